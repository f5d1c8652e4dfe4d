package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.util.AppUtils;

class LogoutConfirmListener2 implements
		android.content.DialogInterface.OnClickListener {

	final SettingFragment owner;

	LogoutConfirmListener2(SettingFragment settingfragment) {
		super();
		owner = settingfragment;
	}

	/**
	 * Blanks the session's settings to empty strings rather than removing the keys. Then it returns
	 * to the main screen.
	 */
	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		for (String key : LogoutConfirmListener.SESSION_KEYS) {
			SharedPreferencesUtils.setParam(owner.getActivity(), key, "");
		}
		ToastUtils.displayTextShort(owner.getActivity(), "退出登录成功");
		// Runs after the preference writes and the toast.
		AppUtils.openMain(owner.getActivity());
	}

}
