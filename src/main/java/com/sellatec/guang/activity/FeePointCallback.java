package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;

/**
 * The response body is not read. It clears the fee views, resets the fee, and returns the point
 * image and OK button to their initial state.
 */
class FeePointCallback extends ApiCallback {
	final RegisterFormListener owner;
	
	FeePointCallback(RegisterFormListener registerformlistener, Activity activity) {
		super(activity);
		owner = registerformlistener;
	}

	@Override
	public void onDataReceived(String s) {
		owner.activity.feeLayout.removeAllViews();
		owner.activity.resetFee();
		owner.activity.feePointView.setImageResource(R.drawable.app_fee_point);
		// The point view stops taking clicks after this response.
		owner.activity.feePointView.setClickable(false);
		owner.activity.okButton.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
	}

}
