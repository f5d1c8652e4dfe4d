/*
 * Closes the alert that UpdateCheckCallback2 shows for update type "3"; the click does nothing
 * else.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements
		android.content.DialogInterface.OnClickListener {
	final UpdateCheckCallback2 owner;
	DismissDialogListener2(UpdateCheckCallback2 updatecheckcallback2) {
		super();
		owner = updatecheckcallback2;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}

}
