/*
 * Lets the user decide whether to ask for an invoice and enter its type and title. initViews binds
 * the views and sends the type row and the OK button to one ReceiptClickListener, with the slip
 * switch going to an InvoiceSwitchListener. restoreInvoice then pre-fills everything from the
 * intent. receiptCallback is an InvoiceCategoryCallback bound to this activity, and hideKeyboard
 * closes the soft keyboard for the whole window.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.view.MallSlipButton;

public class OF_ReceiptAct extends Guang_Base_FrameAct {
	LinearLayout receiptLayout;
	TextView receiptTxt, invoiceTypeView;
	EditText receiptHeadEdit;
	ApiClient invoiceTask;
	/** 发票开关 */
	private MallSlipButton needReceiptSwitch;
	/** 是否需要发票 */
	boolean hasReceipt = false;

	
	View.OnClickListener receiptClickListener = new ReceiptClickListener(this);

	ApiCallback receiptCallback = new InvoiceCategoryCallback(this, this);

	private void initViews() {
		hideRightButton();
		setHeaderTitle("索要发票");
		receiptLayout = (LinearLayout) findViewById(R.id.need_recepit_layout);
		receiptTxt = (TextView) findViewById(R.id.txt_receipt);
		invoiceTypeView = (TextView) findViewById(R.id.invoiceTypeTxt);
		receiptHeadEdit = (EditText) findViewById(R.id.receipt_head_et);

		findViewById(R.id.invoiceTypeLayout).setOnClickListener(
				receiptClickListener);
		findViewById(R.id.ok_btn).setOnClickListener(receiptClickListener);
		needReceiptSwitch = (MallSlipButton) findViewById(R.id.mallSlipBtn);
		needReceiptSwitch
				.setOnSlipStateListener(new InvoiceSwitchListener(this));
	}

	// 返回预填写的发票信息
	private void restoreInvoice() {
		Intent intent = getIntent();
		// The presence of "invoiceTitle" alone turns the switch on and shows the layout;
		// "invoiceType" is read without its own check.
		if (intent.hasExtra("invoiceTitle")) {
			hasReceipt = true;
			needReceiptSwitch.setNowChoose(true);
			receiptLayout.setVisibility(View.VISIBLE);
			invoiceTypeView.setText(intent.getStringExtra("invoiceType"));
			receiptHeadEdit
					.setText(intent.getStringExtra("invoiceTitle"));
		}
	}
	
	// 隐藏键盘
	public void hideKeyboard() {
		// peekDecorView gives null before the window's decor exists, and in that case there is no
		// token to hide the keyboard from.
		View view = this.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_receipt_act);
		initViews();

		// Must follow initViews, because it writes into needReceiptSwitch, receiptLayout and the
		// text fields that initViews assigns.
		restoreInvoice();
	}
}
