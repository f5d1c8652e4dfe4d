/*
 * Ties a button to a CountDownTimer: each tick shows the whole seconds left and blocks clicks, and
 * onFinish restores the label and clicks. Nothing happens until start() is called.
 */
package com.ih.impl.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时: the button shows the seconds left and can't be pressed until the time is up.
 */
public class TimeCount extends CountDownTimer {
	private final Button button;

	private TimeCount(long millisInFuture, long countDownInterval, Button button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	public static TimeCount getInstance(long millisInFuture, long countDownInterval, Button button, Context context) {
		return new TimeCount(millisInFuture, countDownInterval, button);
	}

	@Override
	public void onFinish() {
		button.setText("获取验证码");
		button.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setClickable(false);
		// Integer division drops the fraction, so 5900 ms left shows "5秒".
		button.setText(millisUntilFinished / 1000 + "秒");
	}
}
