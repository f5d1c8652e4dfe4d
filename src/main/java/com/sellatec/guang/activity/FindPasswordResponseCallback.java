/*
 * Handles the reply to a password-recovery request: it stores the response's uuid field in the
 * activity's phoneNumber, and when the flow is still on step 1 it swaps in the check-code step for
 * the entered phone, updates both step icons and starts the countdown timer.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class FindPasswordResponseCallback extends ApiCallback {

    final FindPasswordListener listener;

    FindPasswordResponseCallback(FindPasswordListener listener, Activity activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onDataReceived(String response) {
        listener.findPasswordAct.phoneNumber = BeanParser.getJsonString(response, "uuid");
        // On any other step only phoneNumber is updated and the screen stays as it is.
        if (listener.findPasswordAct.currentStep == 1) {
            listener.findPasswordAct.stepContainer.removeAllViews();
            listener.findPasswordAct.showCheckCodeStep(listener.findPasswordAct.phoneEdit.getText().toString());
            listener.findPasswordAct.stepOneIcon.setImageResource(R.drawable.app_fee_point);
            listener.findPasswordAct.stepOneIcon.setClickable(false);
            listener.findPasswordAct.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
            listener.findPasswordAct.countDownTimer.start();
        }
    }

}
