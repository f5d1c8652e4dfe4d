/*
 * Handles a version check response for SettingFragment by its update_type. "0" toasts that the app
 * is current, "1" or "2" open AppUpdateAct with the description, url and type, and "3" shows the
 * description in an alert closed by DismissDialogListener2. Any other value does nothing.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.activity.update.AppUpdateAct;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class UpdateCheckCallback2 extends ApiCallback {
	
	final SettingFragment owner;

	UpdateCheckCallback2(SettingFragment settingfragment, Activity activity) {
		super(activity);
		owner = settingfragment;
	}

	@Override
	public void onDataReceived(String s) {
		// Stored on the fragment before branching, so it holds the latest type even when nothing
		// is shown.
		owner.updateType = BeanParser.getJsonString(s, "update_type");
		String s1 = BeanParser.getJsonString(s, "version_desc");
		String s2 = BeanParser.getJsonString(s, "url");
		if ("0".equals(owner.updateType))
			ToastUtils.displayTextShort(owner.getActivity(), "已经是最新版本");
		else if ("1".equals(owner.updateType) || "2".equals(owner.updateType)) {
			Intent intent = new Intent();
			intent.setClass(owner.getActivity(), AppUpdateAct.class);
			intent.putExtra("content", s1);
			intent.putExtra("url", s2);
			intent.putExtra("update_type", owner.updateType);
			// Started from the fragment with request code 0, so the result goes to the fragment's
			// onActivityResult.
			owner.startActivityForResult(intent, 0);
		} else if ("3".equals(owner.updateType))
			AlertDialogUtils.displayAlert(owner.getActivity(), "提示", s1, "确定",
					new DismissDialogListener2(this));
	}

}
