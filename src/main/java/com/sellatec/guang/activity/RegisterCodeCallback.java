/*
 * Handles the reply to a registration code request. The uuid field of the reply is stored in the
 * activity's phoneNumber. If the form is still on step one, it swaps in the check-code step for
 * the entered phone, updates both step icons, makes step one unclickable and starts the countdown.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class RegisterCodeCallback extends ApiCallback
{
	final RegisterFormListener owner;

	RegisterCodeCallback(RegisterFormListener  act, Activity activity)
	{
		super(activity);
		owner = act;
	}

	@Override
	public void onDataReceived(String jsonData)
	{
		owner.activity.phoneNumber = BeanParser.getJsonString(jsonData, "uuid");

		// 只有在第一步时，才正常跳到第二步
		if (owner.activity.currentStep == 1)
		{
			owner.activity.stepContainer.removeAllViews();
			owner.activity.showCheckCodeStep(owner.activity.phoneEdit.getText
					().toString());
			owner.activity.stepOneIcon.setImageResource(R.drawable.app_fee_point);
			owner.activity.stepOneIcon.setClickable(false);
			owner.activity.stepTwoIcon.setImageResource(R.drawable
					.app_fee_next_btn_unpressed);
			owner.activity.countDownTimer.start();
		}
	}
}
