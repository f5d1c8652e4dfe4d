/*
 * Handles the token response in the password-recovery flow. It stores the token as the
 * find-password activity's verifyCode, swaps the step container to the password step, and updates
 * the step icons.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.R;
import com.sellatec.guang.api.BeanParser;

// 取得 token 后切换到下一步
class TokenCallback extends com.sellatec.guang.api.ApiCallback {
    final FindPasswordListener fragment;

    TokenCallback(FindPasswordListener listener, Activity context) {
        super(context);
        this.fragment = listener;
    }

    @Override
    public void onDataReceived(String str) {
        this.fragment.findPasswordAct.verifyCode = BeanParser.getJsonString(str, "token");
        // The container is emptied before showPasswordStep so that the previous step's views do
        // not remain.
        this.fragment.findPasswordAct.stepContainer.removeAllViews();
        this.fragment.findPasswordAct.showPasswordStep();
        this.fragment.findPasswordAct.stepTwoIcon.setImageResource(R.drawable.app_fee_point);
        // Step two's icon becomes unclickable, so taps on it no longer react once the token is
        // held.
        this.fragment.findPasswordAct.stepTwoIcon.setClickable(false);
        this.fragment.findPasswordAct.stepThreeIcon.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
    }
}
