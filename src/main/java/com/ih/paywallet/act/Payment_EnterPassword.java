/*
 * Takes the wallet password for a balance payment of the amount and payment_sn passed in the
 * Intent. Confirm checks the password length and calls WalletHandler.balancepay. The handler's
 * callback then opens PayWallet_PayFinishAct with payStatus 1. Cancel returns to the home screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

/*
 * 钱包支付
 * */
public class Payment_EnterPassword extends WalletAppFrameAct {

	TextView totalPrice;// 总价

	Button confirmPayment,cancelPayment;// 确认支付, 取消支付
	// paywallet(钱包) 需要输入密码
	EditText passwordEt;
	String money = "";
	String payment_sn = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payment);

		money = getIntent().getStringExtra("money");
		payment_sn = getIntent().getStringExtra("payment_sn");
		
		initView();
		initData();
		// app_back and app_home come from WalletAppFrameAct and are hidden, so the user leaves
		// only through the two buttons.
		app_home.setVisibility(View.GONE);
		app_back.setVisibility(View.GONE);
	}

	private void initData() {
		// 展示实付款信息
		totalPrice.setText(money);
	}

	private void initView() {
		_setHeaderTitle("钱包支付");
		totalPrice = (TextView) findViewById(R.id.totalPrice);
		confirmPayment = (Button) findViewById(R.id.confirmPayment);
		cancelPayment = (Button) findViewById(R.id.cancelPayment);
		passwordEt = (EditText) findViewById(R.id.passwordEt);
		confirmPayment.setOnClickListener(listener);
		cancelPayment.setOnClickListener(listener);
	}

	@Override
	public void httpCallback(String requestTag, String responseString) {

	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.confirmPayment) {
				String paypass = passwordEt.getText().toString();
				// Trimming is used only for the length test, and the untrimmed text is what gets
				// sent. For example, "abc   " fails the test, and no upper limit is checked.
				if(paypass == null || paypass.trim().length()<6) {
					PromptUtil.showToast(Payment_EnterPassword.this, "请输入6-12位密码");
					return;
				}
				goodshandler.balancepay(payment_sn, paypass);
			} else if (id == R.id.cancelPayment) {
				// 隐藏此页面,跳转到首页
				ActUtil.showHome(Payment_EnterPassword.this);
			}
		}
	};
	
	/**
	 * Built during construction, before onCreate runs. The callback ignores API and result and
	 * always opens the finish screen as a generic success, without finishing this activity.
	 */
	WalletHandler goodshandler = new WalletHandler(this, new HttpCallback() {
		@Override public void httpCallback(String API, String result) {
			Intent intent = new Intent(Payment_EnterPassword.this, PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", money);
			// This Intent is read with the key orderid, but the value is passed on under orderId,
			// which is the key the finish screen reads.
			intent.putExtra("orderId", getIntent().getStringExtra("orderid"));
			intent.putExtra("payStatus", 1);
			startActivity(intent);
		}
	});
}
