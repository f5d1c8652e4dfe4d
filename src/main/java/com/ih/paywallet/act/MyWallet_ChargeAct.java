/*
 * Tops up the wallet with a prepaid card. The user scans a QR code in WalletCaptureActivity; a
 * result code of 1 stores its "id" extra and swaps the scan layout for the password layout. Submit
 * keeps the part after the last '/', needs at least 3 characters in both the code and the
 * password, and calls prepaidcard. The server reply reaches httpCallback, which shows the amount
 * and finishes with result code 8. The back button goes from the password layout back to the scan
 * layout, or finishes when the scan layout is showing.
 */
package com.ih.paywallet.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ih.impl.util.JsonUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

public class MyWallet_ChargeAct extends WalletAppFrameAct {

	LinearLayout pswLayout;
	LinearLayout codeLayout;
	// btn
	private Button qrcode;
	private Button codebtn;

	// dialog 
	private Dialog dialog;

	/**
	 * Both start empty, so submitting before any scan fails the length check.
	 */
	String password = "";
	String qrcodetxt = "";

	// 密码
	EditText goodCode;

	/**
	 * Gets this activity as its callback, so replies reach httpCallback below.
	 */
	WalletHandler mHandler = new WalletHandler(this, this);

	private void initView() {

		codeLayout = (LinearLayout) findViewById(R.id.fragment_goods_scan_code_layout);
		pswLayout = (LinearLayout) findViewById(R.id.fragment_goods_scan_code_psw_layout);
		qrcode = (Button) findViewById(R.id.fragment_goods_scan_code_btn);
		qrcode.setOnClickListener(listener);
		
		goodCode = (EditText) findViewById(R.id.fragment_goods_scan_code_psw_et);
		codebtn = (Button) findViewById(R.id.fragment_goods_scan_code_psw_btn);
		codebtn.setOnClickListener(listener);
		_setLeftBackListener(listener);

	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			int id = arg0.getId();
			if (id == R.id.fragment_goods_scan_code_btn) { // 调取二维码
				Intent getdata = new Intent(MyWallet_ChargeAct.this,
						WalletCaptureActivity.class);
				startActivityForResult(getdata, 0);

			} else if (id == R.id.fragment_goods_scan_code_psw_btn) {

				password = goodCode.getText().toString();
				String tempqrcodetxt;
				// For example, "a/b/CARD01" becomes "CARD01", while text without '/' is used
				// whole.
				if (qrcodetxt.contains("/")) {
					tempqrcodetxt = qrcodetxt.substring(qrcodetxt
							.lastIndexOf("/") + 1);
				} else {
					tempqrcodetxt = qrcodetxt;
				}

				if (password.length() >= 3 && tempqrcodetxt.length() >= 3) {
					mHandler.prepaidcard(tempqrcodetxt, password);

				} else {
					PromptUtil.showToast(MyWallet_ChargeAct.this, "请输入完整信息");
				}

			} else if (id == R.id.mallstore_app_back_imagebtn) {
				// Back is a two-step exit: first from the password step to scanning, then out of
				// the activity.
				if(codeLayout.getVisibility() == View.VISIBLE){
			finish();	
			}else{
			codeLayout.setVisibility(View.VISIBLE);
			pswLayout.setVisibility(View.GONE);	
				
				}
			}

		}
	};
	
	public void KeyBoardCancle() {
		// 隐藏软键盘
		View view = getWindow().peekDecorView();
		// peekDecorView can return null before the window has a decor view, and then there is no
		// token to hide the keyboard with.
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
    @Override
	public void httpCallback(String method, String obj) {
		
		super.httpCallback(method, obj);
		// Stops a dialog from being opened on an activity that is already closing.
		if (isFinishing()) {
			return;
		}		
		// The "amount" from the reply data goes through ActUtil.formatDivide and gets a currency
		// sign. Closing the dialog sets result code 8 for the caller.
		PromptUtil.singleButtonDialog(this, "提示",
				"已成功充值："+"\uffe5"+
			ActUtil.formatDivide(JsonUtil.getString(JsonUtil.getJSONData(obj),"amount")),	new View.OnClickListener() { 
					
					@Override
					public void onClick(View arg0) {
						PromptUtil.dialogClose();
						setResult(8);
						finish();
					}
				});	
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 1 from the scanner is handled; a cancelled scan or any other code
		// leaves the scan layout showing.
		switch (resultCode) {
		case 0x1:

			qrcodetxt = data.getStringExtra("id");
			codeLayout.setVisibility(View.GONE);
			pswLayout.setVisibility(View.VISIBLE);

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_goods_scan_code);
		initView();

	}
	
	@Override
	protected void onPause() {

		super.onPause();
		// Hides the soft keyboard each time the activity pauses.
		KeyBoardCancle();

	}

}
