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
	 * Blanks the stored session id, account and password to empty strings rather than removing the
	 * keys. Then it returns to the main screen.
	 */
	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		SharedPreferencesUtils.setParam(owner.getActivity(), "sessionid", "");
		SharedPreferencesUtils.setParam(owner.getActivity(), "account", "");
		SharedPreferencesUtils.setParam(owner.getActivity(), "password", "");
		ToastUtils.displayTextShort(owner.getActivity(), "退出登录成功");
		// Runs after the three preference writes and the toast.
		AppUtils.openMain(owner.getActivity());
	}

}
