/*
 * Closes the alert shown for update type "3", then finishes the splash screen reached through the
 * owning SplashUpdateCallback.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

/**
 * @ClassName: SplashDialogClickListener
 * @Description: 提示框确定后关闭启动页
 */
class SplashDialogClickListener implements DialogInterface.OnClickListener {
	final SplashUpdateCallback owner;

	SplashDialogClickListener(SplashUpdateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.splashAct.finish();
	}
}
