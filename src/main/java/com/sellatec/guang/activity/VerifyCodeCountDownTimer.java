package com.sellatec.guang.activity;

import android.os.CountDownTimer;

/**
 * Locks the verification-code button while counting down. l is the total and l1 the tick interval,
 * both in milliseconds.
 */
class VerifyCodeCountDownTimer extends CountDownTimer {
    final Guang_Auth_RegisterAct activity;
    public VerifyCodeCountDownTimer(Guang_Auth_RegisterAct act, long l, long l1) {
        super(l, l1);
        activity = act;
    }
    @Override
    public void onFinish() {
        activity.nextButton.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
        activity.nextButton.setClickable(true);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        activity.nextButton.setClickable(false);
        // Integer division truncates, so 59999 ms shows 59.
        String time = (new StringBuilder()).append(millisUntilFinished / 1000L).append("秒后可重新发送验证码").toString();
        activity.nextButton.setText(time);
    }
}
