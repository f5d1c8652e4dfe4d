/*
 * Shows the reply's sum_plus field in the count view; it runs after an empty list reply and
 * changes no other fragment state.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class PlusOneSumCallback extends ApiCallback {
	
	final PlusOneFragment fragment;
	
	PlusOneSumCallback(PlusOneFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}
	
	@Override
	public void onDataReceived(String data) {
		fragment.plusCountView.setText(BeanParser.getJsonString(data, "sum_plus"));
	}
}
