/*
 * Writes the service phone, cooperation phone and contact description from the JSON response into
 * CooperationFragment's text views.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class CooperationInfoCallback extends ApiCallback {

	final CooperationFragment fragment;

	public CooperationInfoCallback(CooperationFragment cooperationFragment,
			Activity activity) {
		super(activity);
		fragment=cooperationFragment;
	}

	@Override
	public void onDataReceived(String content) {
		// Each value is read from the raw content by its key, and each key is looked up
		// separately.
		String serviceTel = BeanParser.getJsonString(content, "service_phone");
		String merchantTel = BeanParser.getJsonString(content,
				"cooperation_phone");
		String contactDesc = BeanParser.getJsonString(content, "contact_desc");

		fragment.serviceTelView.setText(serviceTel);
		fragment.merchantTelView.setText(merchantTel);
		fragment.contactDescView.setText(contactDesc);
	}

}
