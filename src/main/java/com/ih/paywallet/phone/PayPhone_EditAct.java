/*
 * Shows a phone-number field with an optional contacts picker and hands a valid number back to the
 * caller. A preset number is shown only if it passes ActUtil.isCellphone. A contact pick fills the
 * field through onActivityResult, and confirming validates the field before finishing.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

/**
 * 手机号码输入: edits the "phoneNum" extra (typed or picked from the contacts) and returns it
 * under "phoneNum" with result code 1.
 */
public class PayPhone_EditAct extends WalletAppFrameAct {

	/**
	 * Request code for the contacts picker, matched in onActivityResult.
	 */
	private static final int REQUEST_CONTACTS = 4;

	EditText mPhoneNumEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_edit_act);
		_setHeaderTitle("手机号码");
		mPhoneNumEt = (EditText) findViewById(R.id.payphone_et_phonenum);
		String phoneNum = getIntent().getStringExtra("phoneNum");
		if (phoneNum != null && ActUtil.isCellphone(phoneNum)) {
			mPhoneNumEt.setText(phoneNum);
		}
		findViewById(R.id.payphone_imagebutton_contacts).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActUtil.getSysPhone(PayPhone_EditAct.this, REQUEST_CONTACTS);
			}
		});
		findViewById(R.id.useBtn2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Spaces are removed before validating, so a number typed or pasted as "138 0000
				// 0000" still passes.
				String phone = mPhoneNumEt.getText().toString().replace(" ", "");
				if (!ActUtil.isCellphone(phone)) {
					PromptUtil.showToast(PayPhone_EditAct.this, "手机号码格式不正确");
					return;
				}
				Intent data = new Intent();
				data.putExtra("phoneNum", phone);
				// Result code 1 rather than RESULT_OK, so the caller must test for 1.
				setResult(1, data);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode isn't checked; a null data, as a cancelled pick would usually give, leaves
		// the field unchanged.
		if (requestCode == REQUEST_CONTACTS && data != null) {
			// Dashes and spaces that contact entries often carry are stripped. The user still
			// confirms the number, so it is validated at that point.
			mPhoneNumEt.setText(ActUtil.getSysPhonenum(data, this).replace("-", "").replace(" ", ""));
		}
	}
}
