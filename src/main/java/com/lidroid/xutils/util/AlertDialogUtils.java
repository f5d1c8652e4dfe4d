/*
 * Builds and shows alert dialogs in one call and returns the shown dialog for later dismissal. A
 * null listener gives a button that only closes the dialog.
 */
package com.lidroid.xutils.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示框
 */
public class AlertDialogUtils {

	public static AlertDialog displayAlert(Context context, String title, String message, String button) {
		// Same as the five-argument form, with a null listener.
		return displayAlert(context, title, message, button, null);
	}

	/**
	 * A null listener leaves the button to close the dialog.
	 */
	public static AlertDialog displayAlert(Context context, String title, String message, String button,
			DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(button, listener).show();
	}

	public static AlertDialog displayAlert4Choice(Context context, String title, String message,
			String yes, DialogInterface.OnClickListener yesListener,
			String no, DialogInterface.OnClickListener noListener) {
		// yes is the positive button and no the negative one; each listener may be null to just
		// close the dialog.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(yes, yesListener).setNegativeButton(no, noListener).show();
	}
}
