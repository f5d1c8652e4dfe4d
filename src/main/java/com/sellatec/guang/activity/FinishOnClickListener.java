/*
 * Click handler that ends the message detail screen with result code 1, set before finish so the
 * caller receives it.
 */
package com.sellatec.guang.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

    final Guang_SNS_MessageDetailAct activity;

    FinishOnClickListener(Guang_SNS_MessageDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(1);
        activity.finish();
    }
}
