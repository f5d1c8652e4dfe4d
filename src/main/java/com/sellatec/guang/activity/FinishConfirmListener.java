package com.sellatec.guang.activity;

import android.content.DialogInterface;

/**
 * Dialog button on the order finish screen. It only calls showTableDialog there.
 */
class FinishConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final OF_OrderFinishlAct owner;
	
	FinishConfirmListener(OF_OrderFinishlAct ofOrderFinishlAct) {
		super();
		owner = ofOrderFinishlAct;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		owner.showTableDialog();
	}

}
