package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class RegisterUuidCallback extends ApiCallback {

    final RegisterFormListener act;

    RegisterUuidCallback(final RegisterFormListener act, final Activity activity) {
        super(activity);
        this.act = act;
    }

    @Override
    public void onDataReceived(String buffer) {
        // The uuid is stored in phoneNumber whatever the current step.
        act.activity.phoneNumber = BeanParser.getJsonString(buffer, "uuid");
        // Only step 1 advances, so a reply that arrives on a later step neither rebuilds the views
        // nor restarts the timer.
        if (act.activity.currentStep == 1) {
            // The container is cleared before showCheckCodeStep adds the new step, and the number
            // typed in phoneEdit is passed to that step.
            act.activity.stepContainer.removeAllViews();
            act.activity.showCheckCodeStep(act.activity.phoneEdit.getText().toString());
            act.activity.stepOneIcon.setImageResource(R.drawable.app_fee_point);
            act.activity.stepOneIcon.setClickable(false);
            act.activity.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
            act.activity.countDownTimer.start();
        }
    }
}
