/*
 * After the registration form request succeeds, replaces the step container with the password step
 * and updates the step icons. Step two shows the fee point image and stops taking clicks, and step
 * three shows the unpressed button.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;

class FeePointCallback extends ApiCallback {
	final RegisterFormListener owner;
	
	FeePointCallback(RegisterFormListener registerformlistener, Activity activity) {
		super(activity);
		owner = registerformlistener;
	}

	@Override
	public void onDataReceived(String s) {
		owner.activity.stepContainer.removeAllViews();
		owner.activity.showPasswordStep();
		owner.activity.stepTwoIcon.setImageResource(R.drawable.app_fee_point);
		owner.activity.stepTwoIcon.setClickable(false);
		owner.activity.stepThreeIcon.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
	}

}
