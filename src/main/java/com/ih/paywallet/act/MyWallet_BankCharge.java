/*
 * Lets the user top up the wallet by typing an amount and paying by bank or Alipay. The "pay_type"
 * extra of the launching intent chooses the channel. A click checks the amount and sends a charge
 * request through wallethandler. Its callback then takes one of three paths: it passes the bank
 * pay info to InitTask, runs the Alipay SDK on a worker thread and reports back through mHandler,
 * or opens PayWeb with a URL. Each success path (Alipay status 9000, PayWeb result 2, or a
 * "success" pay_result) sets result code 8 and finishes.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alipay.android.app.sdk.AliPay;
import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

public class MyWallet_BankCharge extends WalletAppFrameAct {
	
	Button toChargeBtn;
	EditText chargenum;

	OrderInfoBean infoBean;
	public MyWallet_BankCharge() {
	}
	
	private void initView(){
		_setHeaderTitle("充值");
		chargenum=(EditText)findViewById(R.id.chargenum);
		toChargeBtn=(Button)findViewById(R.id.toChargeBtn);
		toChargeBtn.setOnClickListener(listener);		
	}
	
	 
	 /**
	  * Nothing is sent unless ActUtil.isNum accepts the amount; a missing or unknown pay_type
	  * makes the click do nothing.
	  */
	 View.OnClickListener listener = new View.OnClickListener() {
		 
		@Override
		public void onClick(View arg0) { 
			int id = arg0.getId();
			if (id == R.id.toChargeBtn) {
				
				String amount=chargenum.getText().toString();
				if(ActUtil.isNum(amount,MyWallet_BankCharge.this)){
					if("bank".equals(getIntent().getStringExtra("pay_type"))){				
						// The amount goes through ActUtil.formatMoney before sending, and the bank
						// channel comes from the "paychannel" intent extra.
						wallethandler.chargeByBank(ActUtil.formatMoney(amount), getIntent().getStringExtra("paychannel"));
					}else if("alipay_c".equals(getIntent().getStringExtra("pay_type"))){
						wallethandler.chargeByAlipay("secured", ActUtil.formatMoney(amount), "", "test", "test");
					}else if("alipay_w".equals(getIntent().getStringExtra("pay_type"))){
						wallethandler.chargeByAlipay("wap", ActUtil.formatMoney(amount), "sellatec", "test", "test");
					}
				}				
			} else if (id == R.id.payWallet) {
			}
		}


	};
	
	 
	private static final int RQF_PAY = 1;
	public static final String 	R_SUCCESS = "success";
	public static final String 	R_FAIL = "fail";
    public static final String 	R_CANCEL = "cancel";


	
	/**
	 * Built in a field initializer while the activity is created, so it handles messages on that
	 * thread; the Alipay worker thread only posts to it.
	 */
	Handler mHandler =  new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String strRet = (String) msg.obj;
			switch (msg.what) {

			case RQF_PAY: 
				try {  
					// For a result such as "resultStatus={9000};memo={...}", the code starts 14
					// characters ("resultStatus={") past the marker and stops at "};memo=", giving
					// "9000". If either marker is missing, substring throws and the catch only
					// prints the trace, so no toast is shown.
					int start=strRet.indexOf("resultStatus=");
					int end="resultStatus={".length();
					String result=strRet.substring(start+end, strRet.indexOf("};memo="));

					if(result.equals("9000")){
						PromptUtil.showToast(MyWallet_BankCharge.this, "充值成功");
						setResult(8);
						finish();
					}else{
						PromptUtil.showToast(MyWallet_BankCharge.this, "充值失败,交易状态码为:"+result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
	
	/**
	 * The server's responses to the charge requests arrive here; the activity's own httpCallback
	 * is left empty.
	 */
	WalletHandler wallethandler=new WalletHandler(this, new HttpCallback() {
		
		@Override
		public void httpCallback(String method, String obj) {
			if (method.equals(Constantparams.method_chargeByBank)) {
				String string=WalletJsonUtil.getPayInfo(obj);
				// A null or empty pay info stops the bank path silently.
				if(string!=null&&!string.equals("")){
					new InitTask(MyWallet_BankCharge.this).execute(string);
				}
			}else if(method.equals(Constantparams.method_chargeByAlipay)){
				
				// Only a JSON code of "0" goes on; any other code shows nothing.
				if("0".equals(WalletJsonUtil.getJSONCode(obj))){
					String string=WalletJsonUtil.getJSONData(obj);
					final String contentString=WalletJsonUtil.getString(string, "securitypay_string");
					
					// AliPay.pay runs on a new thread, and its result comes back as an RQF_PAY
					// message.
					if (!"".equals(contentString)) { 
						Thread thread=new Thread(){
							public void run() {
								AliPay alipay = new AliPay(MyWallet_BankCharge.this, mHandler);
								String result=alipay.pay(contentString);
								Log.i("alipay", "result = "+result);
								Message msg = new Message();
								msg.what = RQF_PAY;
								msg.obj = result;
								mHandler.sendMessage(msg); 
							}}; 
						thread.start();
					} 
					//手机网站
					else{
						// With no securitypay_string, the submit_url is opened in PayWeb under
						// request code 2, which onActivityResult checks.
						String submit_url=WalletJsonUtil.getString(string, "submit_url");
						Intent intent=new Intent(MyWallet_BankCharge.this, PayWeb.class);
						intent.putExtra("url", submit_url);
						startActivityForResult(intent, 2);
					}					
				}				
			}
		
		}
	});
  
    
	@Override
	public void httpCallback(String method, String obj) {  
		
	}
   

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {    
    	LogUtil.i("PayWeb", "requestCode = "+requestCode+" resultCode = "+resultCode); 
    	// Request code 2 with result code 2 is PayWeb's success; every other pair is treated as a
    	// return from the UnionPay control.
    	if(requestCode==2&&resultCode==2){
			setResult(8);
			finish();
		}else{
			/*************************************************
			 * 处理银联手机支付控件返回的支付结果
			 ************************************************/
			Log.e("uppay", "onActivityResult() +++");
			if (data == null) {
				return;
			}

			/*
			 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
			 */
			String str1 = data.getExtras().getString("pay_result"); 
			if (str1.equalsIgnoreCase(R_SUCCESS)) {
				setResult(8);
				finish();
			} else if (str1.equalsIgnoreCase(R_FAIL)) {
				// 支付失败
			} else if (str1.equalsIgnoreCase(R_CANCEL)) {
				// 用户取消了支付
			} 
		}

	 
    }

	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywallet_bankcharge);
		initView();
	}
}
