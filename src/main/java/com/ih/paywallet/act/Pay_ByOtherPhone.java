/*
 * Finds a payee by phone number and asks them to pay the order. The send button checks the number
 * and asks WalletHandler to look it up; this activity is the handler's callback, so httpCallback
 * receives both answers and tells them apart by the method tag. The lookup answer leads to a
 * confirm dialog whose button sends replaceApply, and that answer shows a final dialog that closes
 * the screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

import java.util.ArrayList;

/**
 * 找人代付: the order ("社区参数bean") is handed to another wallet user, found by phone number
 * (typed or picked from the contacts), who then pays it.
 */
public class Pay_ByOtherPhone extends WalletAppFrameAct {

	private static final int REQUEST_CONTACTS = 4;

	OrderInfoBean infoBean;
	EditText phoneEt;
	TextView hintTv;
	WalletHandler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_by_others);
		_setHeaderTitle("找人代付");
		// The extra is required: without it infoBean is null and the next lines throw.
		infoBean = (OrderInfoBean) getIntent().getSerializableExtra("社区参数bean");
		mHandler = new WalletHandler(this, this);

		((TextView) findViewById(R.id.totalPrice)).setText(getResources().getString(R.string.money) + infoBean.getAmount());
		phoneEt = (EditText) findViewById(R.id.b2_in_money_phone_num_et);
		hintTv = (TextView) findViewById(R.id.txthint);
		findViewById(R.id.b2_in_money_phone_toContacelayout).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActUtil.getSysPhone(Pay_ByOtherPhone.this, REQUEST_CONTACTS);
			}
		});
		findViewById(R.id.useBtn1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Spaces are stripped so a number typed with spaces is checked and sent without
				// them.
				String phone = phoneEt.getText().toString().replace(" ", "");
				if (!ActUtil.isCellphone(phone)) {
					PromptUtil.showToast(Pay_ByOtherPhone.this, "手机号码格式不正确");
					return;
				}
				mHandler.queryContactByPhone(phone);
			}
		});
		findViewById(R.id.b2_in_money_phone_cancelBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void httpCallback(String method, String result) {
		if (Constantparams.method_queryContactByPhone.equals(method)) {
			ArrayList<PayWalletNameBean> payees = WalletJsonUtil.getContactByPhone(result);
			// With no match the flow stops at the hint; with several matches only the first is
			// used.
			if (payees.size() == 0) {
				hintTv.setText("该手机号码尚未开通钱包");
				return;
			}
			final PayWalletNameBean payee = payees.get(0);
			hintTv.setText("代付人：" + payee.getName() + " " + payee.getPhone());
			PromptUtil.customDialog(this, "提示", "确定请" + payee.getName() + "代付"
					+ getResources().getString(R.string.money) + infoBean.getAmount() + "？", new OnClickListener() {
				@Override
				public void onClick(View v) {
					PromptUtil.dialogClose();
					// The product code, order code and amount come from the order extra; the
					// payee's user code and phone come from the lookup.
					mHandler.replaceApply(infoBean.getProduce_code(), infoBean.getCode(), infoBean.getAmount(),
							payee.getUsercode(), payee.getPhone());
				}
			});
		} else if (Constantparams.method_replaceApply.equals(method)) {
			PromptUtil.singleButtonDialog(this, "提示", "代付申请已发出，请等待对方支付", new OnClickListener() {
				@Override
				public void onClick(View v) {
					PromptUtil.dialogClose();
					finish();
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the contacts request is handled, and only when the picker returned data.
		if (requestCode == REQUEST_CONTACTS && data != null) {
			// Contact numbers also lose hyphens and spaces, so "138-0000 0000" becomes
			// "13800000000", the form the send button checks.
			phoneEt.setText(ActUtil.getSysPhonenum(data, this).replace("-", "").replace(" ", ""));
		}
	}
}
