/*
 * Finishes the activity held by the given ApiCallback when the dialog button is clicked.
 */
package com.sellatec.guang.api;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final ApiCallback callback;

	FinishOnClickListener(ApiCallback back) {
		this.callback = back;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		callback.activity.finish();
	}
}
