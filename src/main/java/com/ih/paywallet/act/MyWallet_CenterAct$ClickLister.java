/*
 * Handles the three password buttons of MyWallet_CenterAct. On each click it reads the
 * "is_open_paycard" preference. It then acts only when ActUtil.isLogin is true, and it starts the
 * password screen only when the stored state allows it, showing a one-button dialog otherwise.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

class MyWallet_CenterAct$ClickLister implements View.OnClickListener{
	
	MyWallet_CenterAct act;
	
	MyWallet_CenterAct$ClickLister(MyWallet_CenterAct act){
		this.act=act;
	}
	
	/**
	 * 1.修改支付密码 ——> 只能在线支付修改，要求已开通钱包或使用已开通的账号登录
	 * 2.找回在线支付密码 ——> 只能在线支付找回，要求已开通钱包或使用已开通的账号登录
	 * 3.找回离线支付密码 ——> 只能在离线支付找回，要求已开通离线支付或使用已开通的账号登录
	 */
	@Override
	public void onClick(View v) {
		// Read again on every click, so a state stored by another screen is seen at once.
		String is_open_paycard=SharedPreferencesUtil.getString(act, "is_open_paycard");
		int id = v.getId();
		if (id == R.id.changePayPswBtn) { //修改支付密码
			// When ActUtil.isLogin returns false, this method does nothing more.
			if(ActUtil.isLogin(act)){	
				// The "___no_data___" marker and "0" both count as wallet not opened.
				if(is_open_paycard.equals("___no_data___")||"0".equals(is_open_paycard)){
					PromptUtil.singleButtonDialog(act, "提示", "请开通钱包或使用已开通的账号登录");
				}else{
					Intent intent=new Intent(act, Center_ModifyPsw.class);
					intent.putExtra("paypassword", true);
					act.startActivity(intent);
				}
			}
		} else if (id == R.id.findPayPswBtn) { //找回支付密码
			if(ActUtil.isLogin(act)){
				if(is_open_paycard.equals("___no_data___")||"0".equals(is_open_paycard)){
					PromptUtil.singleButtonDialog(act, "提示", "请开通钱包或使用已开通的账号登录");
				}else{
					Intent intent=new Intent(act, Center_findPayPsw.class); 
					act.startActivity(intent);
				}							
			}
			
		} else if (id == R.id.findOffpayPswBtn) { //找回离线支付密码
			if(ActUtil.isLogin(act)){
				// Offline reset also rejects "1", so only values other than the marker, "0" and
				// "1" open the reset screen.
				if(is_open_paycard.equals("___no_data___")||"0".equals(is_open_paycard)
						||"1".equals(is_open_paycard)	){
					PromptUtil.singleButtonDialog(act, "提示", "请开通离线支付或使用已开通的账号登录");
				}else{
					Intent intent=new Intent(act, MyWallet_RegisterOnlineAct.class); 
	            	intent.putExtra("resetPayPssword", true);
	            	act.startActivity(intent);
				}							
			}
			
		}
		
	}
}
