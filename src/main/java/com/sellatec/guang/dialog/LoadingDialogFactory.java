package com.sellatec.guang.dialog;

import android.content.Context;

public class LoadingDialogFactory {
	/**
	 * Returns the dialog unshown; the caller must call show().
	 */
	public static LoadingDialog createDialog(Context context, String message) {
		LoadingDialog dialog = new LoadingDialog(context, message);
		return dialog;
	}
}
