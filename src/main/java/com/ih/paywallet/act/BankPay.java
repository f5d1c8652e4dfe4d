/*
 * Lets the user confirm a bank-card payment for an order by entering an SMS verification code. The
 * card id, order number, verification flag and bank method arrive as intent extras. The card
 * number is shown split for reading, and the code row is shown only when the flag is "1". Tapping
 * confirm maps the bank method to its matching card method and sends the payment through
 * WalletHandler. A card-method reply opens the finish screen, while a send-code reply restarts the
 * countdown on the code button.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.TimeCount;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.NumberKeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 网络银行支付方式
 *
 */
public class BankPay extends WalletAppFrameAct {
	/**
	 * Holds the code input row; its visibility is set once in initView from verify_flag.
	 */
	private RelativeLayout codeLayout;
	private TextView right1;
	/** 显示卡号的EditText */
	private EditText right2;
	/**输入密码的EditText*/
	EditText goodPsw;
	Button codebtn;
	/**输入验证码的EditText*/
	EditText goodCode;
	/** 需要处理的卡ID*/
	String cardid = "";
	/** 订单号*/
	String payment_sn = "";
	/** 是否需要短信验证标示*/
	private String verify_flag = "";
	Button qrcode;
	/** 获取验证码按钮,确认支付按钮*/
	private Button obtCodeBtn, commitBtn;
	/**
	 * Bank method from the launching intent; the confirm button compares it with six bank
	 * constants to choose the card method sent with the payment.
	 */
	String method = "";
	WalletHandler mHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_ms_enterpassword);
		mHandler = new WalletHandler(this, this);

		initView();
		// A 61000 ms countdown with 1000 ms ticks is tied to the code button as soon as the screen
		// opens, ahead of any send-code reply.
		TimeCount time = TimeCount.getInstance(61000, 1000, obtCodeBtn, getApplicationContext());
		time.start();

	}

	/**
	 * Builds a request id from the current time formatted as yyyyMMddHHmmssSSS (17 digits) with
	 * one random digit 0 to 9 appended, giving 18 characters. Two calls in the same millisecond
	 * differ only if their random digits differ.
	 */
	public static String getTransactionId() {
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date date = new Date(System.currentTimeMillis());
		String str = sf.format(date);
		Random ra = new Random();
		int p = ra.nextInt(10);
		str += p;
		LogUtil.i("TestDemo", "p--->" + p + "--->str---->" + str);
		return str;
	}

	private void initView() {


		Intent intent=getIntent();
		cardid = intent.getStringExtra("cardid");
		payment_sn = intent.getStringExtra("payment_sn");
		verify_flag = intent.getStringExtra("verify_flag");
		method=intent.getStringExtra("method");
		right2 = (EditText) findViewById(R.id.my_wallet_pay_chargemoney);
		// cardid keeps the raw id for the payment call; only the displayed text is split by
		// ActUtil.
		right2.setText(ActUtil.getSplitCard(cardid));


		goodPsw = (EditText) findViewById(R.id.my_wallet_pay_password);
		// The password field stays hidden, yet its text is still read and sent with every payment.
		goodPsw.setVisibility(View.GONE);
		goodCode = (EditText) findViewById(R.id.my_wallet_pay_check_code);
		codeLayout = (RelativeLayout) findViewById(R.id.codeLayout);

		if (verify_flag.equals("1")) {
			codeLayout.setVisibility(View.VISIBLE);
		} else {
			codeLayout.setVisibility(View.GONE);
		}

		commitBtn = ((Button) findViewById(R.id.my_wallet_pay_confirm_btn));
		obtCodeBtn = ((Button) findViewById(R.id.obtCodeBtn));
		obtCodeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mHandler.sendCode(payment_sn);
			}
		});

		commitBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String code = goodCode.getText().toString().trim();
				String password = goodPsw.getText().toString().trim();
				// Only an empty code blocks payment, and this check runs even when the code row is
				// hidden because verify_flag is not "1".
				if (code.length() == 0) {
					Toast.makeText(BankPay.this, "请输入验证码", 500).show();
				} else {
					
					// Each bank method maps to exactly one card method, and that card method is
					// also what httpCallback matches on. A method matching none of the six sends
					// nothing. A new transaction id is made on each tap.
					if (method.equals(Constantparams.method_payMSBank)) {
						mHandler.payMSCard(payment_sn, password, getTransactionId(), code, cardid, Constantparams.method_payMSCard);
					} else if (method.equals(Constantparams.method_payMSabcBank)) {
						mHandler.payMSCard(payment_sn, password, getTransactionId(), code, cardid, Constantparams.method_payMSabcCard);
					} else if (method.equals(Constantparams.method_payMScebBank)) {
						mHandler.payMSCard(payment_sn, password, getTransactionId(), code, cardid, Constantparams.method_payMScebCard);
					} else if (method.equals(Constantparams.method_payMSccbBank)) {
						mHandler.payMSCard(payment_sn, password, getTransactionId(), code, cardid, Constantparams.method_payMSccbCard);
					} else if (method.equals(Constantparams.method_payMSicbcBank)) {
						mHandler.payMSCard(payment_sn, password, getTransactionId(), code, cardid, Constantparams.method_payMSicbcCard);
					} else if (method.equals(Constantparams.method_payMSbocBank)) {
						mHandler.payMSCard(payment_sn, password, getTransactionId(), code, cardid, Constantparams.method_payMSbocCard);
					}


				}
			}
		});

		// Ties the numeric keypad popup to the password field, with commitBtn passed along.
		NumberKeyboardUtil.setPopupWindow(this, goodPsw, R.id.my_wallet_pay_contair, false, commitBtn);


		goodPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());


	}


	@Override
	public void httpCallback(String methodcd, String result) {
		// The superclass sees every reply first; the branches below act only on the six
		// card-payment codes and the send-code code.
		super.httpCallback(methodcd, result);

		// Only a reply for one of the card methods opens the finish screen. "money" and "orderid" are
		// read from this activity's own launching intent.
		if (methodcd.equals(Constantparams.method_payMSCard)
				|| methodcd.equals(Constantparams.method_payMSabcCard)
				|| methodcd.equals(Constantparams.method_payMScebCard)
				|| methodcd.equals(Constantparams.method_payMSccbCard)
				|| methodcd.equals(Constantparams.method_payMSicbcCard)
				|| methodcd.equals(Constantparams.method_payMSbocCard)) {
			Intent in = new Intent(this, PayWallet_PayFinishAct.class);
			in.putExtra("orderAmount", getIntent().getStringExtra("money"));
			in.putExtra("orderId", getIntent().getStringExtra("orderid"));
			in.putExtra("payStatus", 1);
			startActivity(in);
		} else if (methodcd.equals(Constantparams.method_sendMsg)) {
			// A send-code reply asks TimeCount for the same 61000 ms / 1000 ms countdown on the
			// code button and starts it again.
			TimeCount time = TimeCount.getInstance(61000, 1000, obtCodeBtn, getApplicationContext());
			time.start();
		}
	}


}
