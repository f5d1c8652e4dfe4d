/*
 * Settings menu with five rows, each of which first requires a login. The pay-password rows also
 * need is_open_paycard stored and not "0", and the gesture row also rejects "1"; otherwise a
 * dialog explains what to open. The profile row fetches the profile through WalletHandler, and the
 * reply opens MyWallet_Profile with the raw JSON.
 */
package com.ih.paywallet.frg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.paywallet.act.Center_findPayPsw;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;

public class MyWallet_Settings extends FragmentBase implements HttpCallback {

	WalletHandler mHandler;

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = null;
			int id = v.getId();
			// 查询是否已经开通钱包
			String paycardOpen = SharedPreferencesUtil.getString(getActivity(),"is_open_paycard");
			if (id == R.id.fix_relat) {// 修改密码
				if (!ActUtil.isLogin(MyWallet_Settings.this.getActivity())) {
					return;
				}
				intent = new Intent(getActivity(), Center_ModifyPsw.class);
				// The same activity opens for the pay-password row with "paypassword" instead, so
				// this boolean decides which password it handles.
				intent.putExtra("userpassword", true);
				startActivity(intent);

			} else if (id == R.id.fix_pay_relat) {// 修改支付密码
				if (!ActUtil.isLogin(MyWallet_Settings.this.getActivity())) {
					return;
				}
				// Missing or "0" shows the dialog; any other value, "1" included, opens the
				// pay-password screen.
				if(!paycardOpen.equals("___no_data___")&& !"0".equals(paycardOpen)){
					intent = new Intent(getActivity(),Center_ModifyPsw.class);
					intent.putExtra("paypassword", true);
					startActivity(intent);
				}else{
					PromptUtil.singleButtonDialog(getActivity(), "提示", "请开通钱包或使用已开通的账号登录");
				}

			} else if (id == R.id.reset_relat) {// 找回支付密码
				if (!ActUtil.isLogin(MyWallet_Settings.this.getActivity())) {
					return;
				}
				if(!paycardOpen.equals("___no_data___")&& !"0".equals(paycardOpen)){
					intent = new Intent(getActivity(), Center_findPayPsw.class);
					startActivity(intent);
				}else{
					PromptUtil.singleButtonDialog(getActivity(), "提示", "请开通钱包或使用已开通的账号登录");
				}

			} else if (id == R.id.hand_relat) {// 设置手势密码
				if (!ActUtil.isLogin(MyWallet_Settings.this.getActivity())) {
					return;
				}
				// Stricter than the pay-password rows: "1" is also refused, so for example "2"
				// passes here but "1" only allows the pay-password rows.
				if(!paycardOpen.equals("___no_data___")&& !"0".equals(paycardOpen)&& !"1".equals(paycardOpen)){
					intent = new Intent(getActivity(),MyWallet_RegisterOnlineAct.class);
					// The key is spelled "resetPayPssword" and must match exactly what
					// MyWallet_RegisterOnlineAct reads.
					intent.putExtra("resetPayPssword", true);
					startActivity(intent);
				}else{
					PromptUtil.singleButtonDialog(getActivity(), "提示", "请开通离线支付或使用已开通的账号登录");
				}

			} else if (id == R.id.profile_relat) {// 预留信息
				if (!ActUtil.isLogin(MyWallet_Settings.this.getActivity())) {
					return;
				}
				// The reply comes back through httpCallback, which opens the profile editor.
				mHandler.getProfile();

			}
		}
	};

	private void initView(View v) {
		// 添加按钮监听
		v.findViewById(R.id.fix_relat).setOnClickListener(listener);
		v.findViewById(R.id.fix_pay_relat).setOnClickListener(listener);
		v.findViewById(R.id.reset_relat).setOnClickListener(listener);
		v.findViewById(R.id.hand_relat).setOnClickListener(listener);
		v.findViewById(R.id.profile_relat).setOnClickListener(listener);
	}

	@Override
	public void httpCallback(String method, String t) {
		if (Constantparams.method_getProfile.equals(method)) {
			Bundle bundle = new Bundle();
			bundle.putString("jsonData", t);
			// The reply text is passed under "jsonData", the key MyWallet_Profile.initView
			// requires in its arguments.
			_toNextFragement(new MyWallet_Profile(), bundle);
		} else if (Constantparams.method_setProfile.equals(method)) {
			
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.mywallet_center, container, false);
		// 设置标题
		this._setTitle("设置");
		mHandler = new WalletHandler(getActivity(), this);
		this._setTitleButton(true, false);
		this.initView(v);
		return v;
	}
}
