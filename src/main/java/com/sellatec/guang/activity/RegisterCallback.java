package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;

/**
 * After a successful registration reply, shows a short toast and closes the screen; the reply body
 * is ignored.
 */
class RegisterCallback extends ApiCallback {
	final RegisterFormListener listener;
	
	RegisterCallback(RegisterFormListener formListener, Activity context) {
		super(context);
		listener = formListener;
	}
	
	@Override
	public void onDataReceived(String result) {
		ToastUtils.displayTextShort(listener.activity, "注册成功");
		listener.activity.finish();
	}
}
