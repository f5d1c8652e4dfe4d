/*
 * Closes the finish screen with result code 4 for the activity that started it.
 */
package com.sellatec.guang.activity;

import android.view.View;

class FinishResultListener implements View.OnClickListener {
	final OF_OrderFinishlAct owner;
	
	FinishResultListener(OF_OrderFinishlAct ofOrderFinishlAct) {
		super();
		owner = ofOrderFinishlAct;
	}

	@Override
	public void onClick(View view) {
		owner.setResult(4);
		owner.finish();
	}

}
