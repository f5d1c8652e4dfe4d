/*
 * Clears the main activity's exitPending flag for every message it handles, whatever the message
 * holds.
 */
package com.sellatec.guang.activity;

import android.os.Handler;
import android.os.Message;

class MainActHandler extends Handler{

	final Guang_MainAct activity;

	MainActHandler(Guang_MainAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.exitPending=false;
	}

}
