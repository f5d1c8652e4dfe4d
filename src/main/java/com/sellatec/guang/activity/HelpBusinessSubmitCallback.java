/*
 * After a successful help business submit, clears the screen's name and phone fields so the form
 * is empty again. It then shows a confirmation toast, with the activity as the context.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;

class HelpBusinessSubmitCallback extends ApiCallback {

	final Guang_GB_HelpBusinessAct helpBusinessAct;

	public HelpBusinessSubmitCallback(
			Guang_GB_HelpBusinessAct helpBusinessAct, Activity activity) {
		super(activity);
		this.helpBusinessAct = helpBusinessAct;
	}

	@Override
	public void onDataReceived(String content) {
		helpBusinessAct.nameEdit.setText("");
		helpBusinessAct.phoneEdit.setText("");
		ToastUtils.displayTextShort(helpBusinessAct, "提交成功，我们会尽快联系您");
	}

}
