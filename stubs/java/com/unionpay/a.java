// Stand-in for the UnionPay plug-in's entry class (shrunk name com.unionpay.a): a(...) opens the
// plug-in's pay screen for the order number tn, for the caller's result.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class a {
	public static final int REQUEST_CODE = 10;

	public static void a(final Activity activity, Class<?> payActivity, String spId,
			String sysProvider, String tn, String mode) {
		final Intent intent = new Intent(activity, payActivity);
		intent.putExtra(PayActivity.EXTRA_TN, tn);
		intent.putExtra(PayActivity.EXTRA_MODE, mode);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivityForResult(intent, REQUEST_CODE);
			}
		});
	}
}
