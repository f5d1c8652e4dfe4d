/*
 * Writes the service phone, cooperation phone and contact description from the JSON response into
 * the help business screen's text views. Each value is read from the raw content by its own key.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class HelpBusinessCallback extends ApiCallback {

	final Guang_GB_HelpBusinessAct helpBusinessAct;

	public HelpBusinessCallback(Guang_GB_HelpBusinessAct helpBusinessAct,
			Activity activity) {
		super(activity);
		this.helpBusinessAct = helpBusinessAct;
	}

	@Override
	public void onDataReceived(String content) {
		String serviceTel = BeanParser.getJsonString(content, "service_phone");
		String merchantTel = BeanParser.getJsonString(content,
				"cooperation_phone");
		String contactDesc = BeanParser.getJsonString(content, "contact_desc");

		helpBusinessAct.serviceTelView.setText(serviceTel);
		helpBusinessAct.merchantTelView.setText(merchantTel);
		helpBusinessAct.contactDescView.setText(contactDesc);
	}

}
