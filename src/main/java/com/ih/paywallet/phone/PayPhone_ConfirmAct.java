/*
 * Shows a recharge order for confirmation and hands payment off to another screen. It expects a
 * PayPhone_OrderDetail in the "bean" extra and a display time in the "time" extra. The pay button
 * loads the pay activity's class by the name XmlParse.getIntentPayAction returns. It then starts
 * that activity with the product code, the amount and the order id.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.ActUtil;

/**
 * 充值确认界面
 *
 */

public class PayPhone_ConfirmAct extends WalletAppFrameAct  {
	
	private TextView phoneNumTv; //手机号
	private TextView contentTv; //充值面额
	private TextView priceTv; //实际支付
	private TextView timeTv; //充值时间
	PayPhone_OrderDetail mBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_confirm_act);
		_setHeaderTitle("充值确认");
		
		// A missing "bean" extra leaves mBean null, and the setText calls below then throw.
		mBean = (PayPhone_OrderDetail)this.getIntent().getSerializableExtra("bean");
		
		phoneNumTv = (TextView) findViewById(R.id.payphone_tv_phonenum);
		contentTv = (TextView) findViewById(R.id.payphone_tv_content);
		priceTv = (TextView) findViewById(R.id.payphone_tv_price);
		timeTv = (TextView) findViewById(R.id.payphone_tv_time);
		
		phoneNumTv.setText(mBean.getBuyerPhone());
		contentTv.setText(ActUtil.twoDecimal(mBean.getPrice()));
		priceTv.setText(ActUtil.twoDecimal(mBean.getActualPay()));
		timeTv.setText(this.getIntent().getStringExtra("time"));
		
		Button payBtn = (Button) findViewById(R.id.payphone_btn_pay);
		payBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//跳转支付
				Class payClass;
				try {
					// The target class is resolved at runtime from a name. A name that does not
					// resolve raises ClassNotFoundException, which is only printed, and no screen
					// opens.
					payClass = PayPhone_ConfirmAct.this.getClassLoader().loadClass(XmlParse.getIntentPayAction(PayPhone_ConfirmAct.this));
					Intent mIntent= new Intent(PayPhone_ConfirmAct.this,payClass);
					mIntent.putExtra("Produce_code", SharedPreferencesUtil.getString(getApplicationContext(), "Produce_code_phone"));
					mIntent.putExtra("Amount", ActUtil.twoDecimal(mBean.getActualPay()));
					mIntent.putExtra("Order", mBean.getId());
					
					PayPhone_ConfirmAct.this.startActivity(mIntent);
					
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
		
	}
}
