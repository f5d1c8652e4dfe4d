/*
 * Counts down the wait before another verification code may be requested. On every tick it
 * rewrites the screen's nextButton and keeps it unclickable; when the time runs out it gives the
 * button its final label and makes it clickable again.
 */
package com.sellatec.guang.activity;

import android.os.CountDownTimer;

/**
 * Locks the resend button of the find-password screen while counting down. l is the total and l1
 * the tick interval, both in milliseconds.
 */
class FindPasswordCountDownTimer extends CountDownTimer {
    final Guang_Auth_FindPasswordAct activity;
    public FindPasswordCountDownTimer(Guang_Auth_FindPasswordAct act, long l, long l1) {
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
        // The remaining milliseconds are shown as whole seconds, rounded down: 59500 ms shows 59.
        String time = (new StringBuilder()).append(millisUntilFinished / 1000L).append("秒后可重新发送验证码").toString();
        activity.nextButton.setText(time);
    }
}
