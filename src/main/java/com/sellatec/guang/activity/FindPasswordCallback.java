/*
 * Handles the reply to the first password-recovery step. It stores the returned uuid on the
 * activity. If the activity is still on step one, it swaps in the check-code view, updates both
 * step icons and starts the countdown.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class FindPasswordCallback extends ApiCallback {
    final FindPasswordListener owner;

    FindPasswordCallback(FindPasswordListener listener, Activity activity) {
        super(activity);
        owner = listener;
    }

    @Override
    public void onDataReceived(String response)
    {
        // The uuid goes into phoneNumber, and this happens even when the step check below returns
        // early.
        owner.findPasswordAct.phoneNumber = BeanParser.getJsonString(response, "uuid");
        // A reply that arrives after the user has left step one changes no views.
        if (owner.findPasswordAct.currentStep != 1) {
            return;
        }
        owner.findPasswordAct.stepContainer.removeAllViews();
        owner.findPasswordAct.showCheckCodeStep(owner.findPasswordAct.phoneEdit.getText().toString());
        owner.findPasswordAct.stepOneIcon.setImageResource(R.drawable.app_fee_point);
        owner.findPasswordAct.stepOneIcon.setClickable(false);
        owner.findPasswordAct.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
        // The timer starts only after the check-code view has been built.
        owner.findPasswordAct.countDownTimer.start();
    }
}
