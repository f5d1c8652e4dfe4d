/*
 * Shows the wallet's "me" screen. Its three password buttons share one
 * MyWallet_CenterAct$ClickLister, which keeps this activity so it can read preferences, show
 * dialogs and start the screens.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletHandler;

public class MyWallet_CenterAct extends WalletAppFrameAct {
	
	Button toChargeBtn;
	EditText chargenum;
	WalletHandler wallethandler;

	OrderInfoBean infoBean;
	
	/**
	 * Made at field initialization with this, but it is attached to the buttons only in initView,
	 * after setContentView.
	 */
	MyWallet_CenterAct$ClickLister clickListener=new MyWallet_CenterAct$ClickLister(this);
	
	private void initView(){
		
		findViewById(R.id.changePayPswBtn).setOnClickListener(clickListener); //修改支付密码
		findViewById(R.id.findPayPswBtn).setOnClickListener(clickListener); //找回支付密码
		findViewById(R.id.findOffpayPswBtn).setOnClickListener(clickListener); //找回离线支付密码
		 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_wallet_center);
		_setHeaderTitle("我");
		initView();
	}

	/**
	 * Left empty because this screen sends no requests.
	 */
	@Override
	public void httpCallback(String method, String obj) {
		
	}

}
