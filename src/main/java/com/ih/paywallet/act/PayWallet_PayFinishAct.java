/*
 * Shows the screen after a payment and sends the user on from it. The message depends on the
 * payStatus extra, and the order amount and id come straight from the launching Intent. Both
 * buttons open their target activity by loading its class name at runtime. The mall button opens
 * the order detail screen. The finish button opens either the lock pattern screen or a home
 * screen, depending on stored preferences. The back key is consumed, so only these buttons leave
 * the screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.util.ActUtil;

/**
 * 
 * 支付完成 
 */
public class PayWallet_PayFinishAct extends WalletAppFrameAct {
	
	LinearLayout storePreferGoods;

	LinearLayout storeAllGoods;

	RelativeLayout storePicLayout;

	ImageView storeGallery; 
	
	private TextView  hintTxt , orderAmount , orderId;
	
	private Button finishBtn , mallBtn;
	
	/**
	 * Read from the payStatus extra, defaulting to 0: 3 shows the booking text, 2 the delivery
	 * text, and anything else the plain success text. The value is also forwarded to the order
	 * detail screen.
	 */
	int status = 0;
	
	/**
	 * Filled in initView from the produce_code_in_wallet preference, which means it is set before
	 * any button can be clicked.
	 */
	String product_code = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywallet_pay_finish);
		_setLeftBackGone();
		_setRightHomeGone();
		//更改标题栏背景
		int headDefault = SharedPreferencesUtil.getInt(PayWallet_PayFinishAct.this, "headDefault", 0);
		// Zero means no header colour is stored, so the frame's default header stays.
		if(headDefault == 0){
			
		}else{
			_setHeaderBackground(headDefault);
		}
		
		status = getIntent().getIntExtra("payStatus", 0);
		
		// initView must come first, because initData writes into the text views that initView
		// looks up.
		initView();
		initData();
	}
	
	private void initData() {
		if(status == 3){
			hintTxt.setText("预定成功，请您尽快到店消费");
		}else if(status == 2){
			hintTxt.setText("订单支付成功! \n 我们将尽快安排为您送货!");
		}else {
			hintTxt.setText("订单支付成功!");
		}
		
		orderAmount.setText("订单金额："+getIntent().getStringExtra("orderAmount"));
		orderId.setText("订单号："+getIntent().getStringExtra("orderId"));
	}

	private void initView() {
		hintTxt = (TextView) findViewById(R.id.hintTxt);
		orderId = (TextView) findViewById(R.id.orderId);
		orderAmount = (TextView) findViewById(R.id.orderAmount);
		finishBtn = (Button) findViewById(R.id.finishBtn);
		finishBtn.setOnClickListener(listener);
		mallBtn = (Button) findViewById(R.id.mallBtn);
		mallBtn.setOnClickListener(listener);
		
		product_code = SharedPreferencesUtil.getString(PayWallet_PayFinishAct.this, "produce_code_in_wallet");
		// The mall button stays visible, and the finish label keeps its layout text, only for
		// these five codes. Any other code relabels the finish button and hides the mall button.
		if(product_code.equals("1042") 
				|| product_code.equals("1067") 
				|| product_code.equals("1077")
				|| product_code.equals("1079")
				|| product_code.equals("1085")){
		} else{
			finishBtn.setText("完        成");
			mallBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void httpCallback(String requestTag, String responseString) {
		
	}
	View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.mallBtn){
				try {
					//订单详情
					Class<?> cls = getClassLoader().loadClass("com.ih.mallstore.act.SC_HarvestOrdersDetailAct");
					Intent intent = new Intent(PayWallet_PayFinishAct.this, cls);
					intent.putExtra("status", status);
					intent.putExtra("query", getIntent().getStringExtra("orderId"));
					
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}else if(id == R.id.finishBtn){
				//判断主界面是哪一个
			    String action = "";
			    
				String modPass = SharedPreferencesUtil.getString(getApplication(), "PayResult");	
				// When PayResult holds any stored value rather than the ___no_data___ marker, both
				// flags are written and the lock pattern screen opens. This screen is not finished
				// on that path.
				if(!modPass.equals("___no_data___"))
				{
					SharedPreferencesUtil.setString(getApplicationContext(), "PayResult","1");
					SharedPreferencesUtil.setString(getApplicationContext(), "ExitTo12333","2");
					Intent intent =	ActUtil.toActivity(PayWallet_PayFinishAct.this, "com.ih.nmmswallet.wallet.LockPatternAct");
					intent.putExtra("ExitTo12333", true);
					startActivity(intent);
				}else{
				    // Code 1079 always goes to MallFirstPage. Every other code uses the home
				    // action that XmlParse returns.
				    if(product_code.equals("1079")){
					    action = "com.ih.mallstore.act.MallFirstPage";
				    }else{
					    action = XmlParse.getIntentHomeAction(PayWallet_PayFinishAct.this);
				     }
				    try {
					   Class<?> cls = getClassLoader().loadClass(action) ;
					   Intent intent = new Intent(PayWallet_PayFinishAct.this,cls);
					   // With CLEAR_TOP, if the target activity is already in the task, the
					   // activities above it are removed instead of a second copy being stacked.
					   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					   // Codes 1042, 1067 and 1077 pass index 2, 3 and 11. Any other code, 1079
					   // included, sends no index.
					   if(product_code.equals("1042")){
						   intent.putExtra("index", 2);
					    }else if(product_code.equals("1067")){
						   intent.putExtra("index", 3);
					    }else if(product_code.equals("1077")){
						   intent.putExtra("index", 11);
					    }
					   startActivity(intent);
					} catch (ClassNotFoundException e) {
											e.printStackTrace();
					}
				    // This runs even when loading the class failed, so the screen closes in either
				    // case.
				    finish();
			 }
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Returning true swallows Back, so the result screen cannot be dismissed without a button.
		if(KeyEvent.KEYCODE_BACK == keyCode)
		{
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
};
