// Stand-in for the UnionPay plug-in's PayActivity: a billing stand-in. It returns "pay_result"
// "cancel" (unpaid; "fail" without an order number) to its caller at once, unless a test's own
// call to setNextResultSuccess(true) made the next answer "success"; nothing is charged.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PayActivity extends Activity {
	public static final String EXTRA_TN = "tn";
	public static final String EXTRA_MODE = "mode";
	private static boolean nextResultSuccess = false;

	/** For tests only: the next payment answers "success" (once). */
	public static synchronized void setNextResultSuccess(boolean success) {
		nextResultSuccess = success;
	}

	private static synchronized boolean takeSuccess() {
		boolean success = nextResultSuccess;
		nextResultSuccess = false;
		return success;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String result;
		// No pay screen is shown and the mode extra is never read; the plug-in's own activity runs
		// its payment pages before answering.
		if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TN))) {
			result = "fail";
		} else if (takeSuccess()) {
			result = "success";
		} else {
			result = "cancel";
		}
		Intent data = new Intent();
		data.putExtra("pay_result", result);
		setResult(RESULT_OK, data);
		finish();
	}
}
