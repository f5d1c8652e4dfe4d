/*
 * A callback for OF_OrderFinishlAct requests whose response needs no handling; onDataReceived
 * drops the data.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;

class EmptyCallback extends ApiCallback {
	final OF_OrderFinishlAct owner;
	
	EmptyCallback(OF_OrderFinishlAct ofOrderFinishlAct, Activity activity) {
		super(activity);
		owner = ofOrderFinishlAct;
	}
	
	@Override
	public void onDataReceived(String s) {
	}

}
