/*
 * Shows the deposit-method screen, with fixed buttons from the layout plus image buttons added at
 * runtime for each pay channel. onCreate runs in a fixed order: it sets the layout, creates
 * mHandler, computes pixel sizes in initData, then calls initView. initView takes the channel list
 * from the "jsonData" extra, or else requests it through mHandler, and that reply reaches
 * httpCallback. Both paths call setPayChannel once per channel. Every button starts a child screen
 * with request code 8, and onActivityResult closes this screen when a child returns result 8.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.bean.PaytypeBean;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.ImageUtil;
import com.ih.paywallet.util.WalletJsonUtil;

import java.util.ArrayList;

/**
 * 充值选择页面
 *
 */
public class MyWallet_ChargeSelector extends WalletAppFrameAct {

	
	/**
	 * Container that setPayChannel appends the channel buttons to, each with a top margin.
	 */
	LinearLayout actionlayout;
	
	//充值方式
	ImageView payWallet, payBank,payAlipayClient,payAlipayWap,quickPay;
	//购买的总价
	TextView totalPrice;
	//购买的信息
	OrderInfoBean infoBean;
	
	/**
	 * Pixel sizes for the runtime buttons. setPayChannel reads them, so initData must run before
	 * any channel is added.
	 */
	int btnwidth,btnheight;
	
	//上下边距
	int marginsTop;
	
	WalletHandler mHandler;
	
	/**
	 * Raw list of PaytypeBean objects. It is empty until a channel list is parsed, and each parse
	 * replaces it whole.
	 */
	ArrayList payChannels=new ArrayList();
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		//根据屏幕适配
		btnwidth = ImageUtil.dip2px(this,250);
		// Sizes are given in dp and converted for this screen's density, so the buttons keep the
		// same physical size on every screen.
		btnheight = ImageUtil.dip2px(this,76);
		marginsTop = ImageUtil.dip2px(this, 25);
	}
	
	private void initView(){
		_setHeaderTitle("选择充值方式");
		actionlayout=(LinearLayout) findViewById(R.id.actionlayout);
		payBank = (ImageView) findViewById(R.id.payBank);
		payWallet = (ImageView) findViewById(R.id.payWallet);
		quickPay= (ImageView) findViewById(R.id.quickPay);
		payAlipayClient=(ImageView) findViewById(R.id.pay_alipay_c);
		payAlipayWap=(ImageView) findViewById(R.id.pay_alipay_w);
		// The fixed buttons share one listener that dispatches on the view id.
		for (View v : new View[] { payBank, payWallet, quickPay, payAlipayClient, payAlipayWap }) {
			v.setOnClickListener(listener);
		}
		// Either source of channels feeds the same setPayChannel loop, so buttons look alike
		// whether the list came from the caller or from the network.
		if(getIntent().hasExtra("jsonData")){
			payChannels=WalletJsonUtil.getPayChannels(getIntent().getStringExtra("jsonData"));
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(((PaytypeBean)payChannels.get(i)).getPaychannel_code());
			}
		}else{
			// Needs mHandler, which is why onCreate creates it before calling initView. The reply
			// arrives in httpCallback.
			mHandler.getDepositChannels();
		}

	}
	
	/**
	 * 根据充值通道添加对应的充值按钮
	 */
	private void setPayChannel(final String payChannel){
		ImageView pay=null;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnwidth, btnheight);
		params.setMargins(0, marginsTop, 0, 0);
		// This is a prefix match, so any code starting with PO_UPMP gives a bank button, and the
		// full code is forwarded as "paychannel". The other codes need an exact match, and an
		// unknown code adds nothing.
		if(payChannel.startsWith("PO_UPMP")){//是否是网银充值
			pay=new ImageView(this);
			pay.setBackgroundResource(R.drawable.paybank);
			actionlayout.addView(pay,params);
			pay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyWallet_ChargeSelector.this,MyWallet_BankCharge.class);
					intent.putExtra("pay_type", "bank");
					intent.putExtra("paychannel", payChannel);
					startActivityForResult(intent, 8);
				}
			});
		}else if(payChannel.equals("PT_PPD")){//是否有预存款充值
			pay=new ImageView(this);
			pay.setBackgroundResource(R.drawable.payment_icon2);
			actionlayout.addView(pay,params);
			pay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyWallet_ChargeSelector.this,MyWallet_ChargeAct.class);
					startActivityForResult(intent, 8);
				}
			});	
		}else if(payChannel.equals("PO_ALIPAY")){//是否有支付宝充值
			pay=new ImageView(this);
			pay.setBackgroundResource(R.drawable.icon_alipay_k);
			actionlayout.addView(pay,params);
			pay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyWallet_ChargeSelector.this,MyWallet_BankCharge.class);
					intent.putExtra("pay_type", "alipay_c");
					startActivityForResult(intent, 8);
				}
			});	
			pay=new ImageView(this);
			pay.setBackgroundResource(R.drawable.icon_alipay_w);
			actionlayout.addView(pay,params);
			pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyWallet_ChargeSelector.this,MyWallet_BankCharge.class);
					intent.putExtra("pay_type", "alipay_w");
					startActivityForResult(intent, 8);
				}
			});	
			
			
		}
	}

	@Override
	public void httpCallback(String method, String result) {		
		// Only the deposit-channel reply is handled here. Each handled reply appends buttons
		// without removing those already added.
		if (Constantparams.method_getDepositChannels.equals(method)) {//获取充值通道
			payChannels=WalletJsonUtil.getPayChannels(result);
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(((PaytypeBean)payChannels.get(i)).getPaychannel_code());
			}
		}
	}
	
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int i = v.getId();
			if (i == R.id.payBank) {// 选择网银充值
				// 进入请求网银充值界面
				Intent intent = new Intent(MyWallet_ChargeSelector.this,MyWallet_BankCharge.class);
				intent.putExtra("pay_type", "bank");
				startActivityForResult(intent, 8);
			} else if (i == R.id.payWallet) {// 选择钱包充值
				Intent intent = new Intent(MyWallet_ChargeSelector.this,MyWallet_ChargeAct.class);
				startActivityForResult(intent, 8);
			} else if (i == R.id.quickPay) {// 签约注册
				// Quick pay starts no screen; it only calls queryPaySgin, and this class's
				// httpCallback takes no action on that reply.
				mHandler.queryPaySgin();
			}else if(i==R.id.pay_alipay_c){//支付宝客户端充值
				Intent intent = new Intent(MyWallet_ChargeSelector.this,MyWallet_BankCharge.class);
				intent.putExtra("pay_type", "alipay_c");
				startActivityForResult(intent, 8);
			}else if(i==R.id.pay_alipay_w){//支付宝wap充值
				Intent intent = new Intent(MyWallet_ChargeSelector.this,MyWallet_BankCharge.class);
				intent.putExtra("pay_type", "alipay_w");
				startActivityForResult(intent, 8);
			}
		}
	};
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every child is launched with request code 8, and only result code 8 counts as done. That
		// sets RefreshVip and closes this screen, while any other result leaves it open.
		if (requestCode == 8 && resultCode ==8) {
			SharedPreferencesUtil.setValue(this, "RefreshVip", true);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywallet_chargeselector);
		mHandler = new WalletHandler(this,this);
		initData();
		initView();
	}

}
