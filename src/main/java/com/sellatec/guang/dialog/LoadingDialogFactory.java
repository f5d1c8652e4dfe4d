package com.sellatec.guang.dialog;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialogFactory {
	/**
	 * Returns the dialog unshown; the caller must call show().
	 */
	public static LoadingDialog createDialog(Context context, String message) {
		LoadingDialog dialog = new LoadingDialog(context, message);
		return dialog;
	}

	/**
	 * The form the library's screens call by reflection (see com.ih.impl.xml.XmlParse).
	 */
	public Dialog getProgressDialog(Context context, String message) {
		return createDialog(context, message);
	}
}
