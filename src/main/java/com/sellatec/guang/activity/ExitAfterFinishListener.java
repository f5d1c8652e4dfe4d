/*
 * Opens the main screen from the finish activity when its dialog button is pressed, whatever
 * button index arrives.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.util.AppUtils;

class ExitAfterFinishListener implements
		android.content.DialogInterface.OnClickListener {
	final OF_OrderFinishlAct owner;
	ExitAfterFinishListener(OF_OrderFinishlAct ofOrderFinishlAct) {
		super();
		owner = ofOrderFinishlAct;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		AppUtils.openMain(owner);
		
	}

}
