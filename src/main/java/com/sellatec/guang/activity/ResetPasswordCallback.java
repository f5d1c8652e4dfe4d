/*
 * After a successful password reset, shows a success toast and closes the find-password activity
 * reached through the listener's findPasswordAct.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;

class ResetPasswordCallback extends ApiCallback {

	final FindPasswordListener listener;

	public ResetPasswordCallback(FindPasswordListener findPasswordAct,
			Activity activity) {
		super(activity);
		listener = findPasswordAct;
	}

	@Override
	public void onDataReceived(String content) {
		ToastUtils.displayTextShort(listener.findPasswordAct, "密码重置成功");
		listener.findPasswordAct.finish();
	}

}
