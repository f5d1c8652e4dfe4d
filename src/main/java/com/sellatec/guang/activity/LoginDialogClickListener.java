/*
 * Dialog handler on the home page that reacts the same way to any button: it calls
 * listDynamicPraises for selectedDynamicId through a new ApiClient answered by deleteCallback,
 * then sets mode to LOGIN_DELETE.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.api.ApiClient;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
	final Guang_SNS_UserHomePageAct activity;

	LoginDialogClickListener(Guang_SNS_UserHomePageAct aact) {
		super();
		this.activity=aact;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.activity.api = new ApiClient(this.activity, this.activity.deleteCallback);
		this.activity.api.listDynamicPraises(this.activity.selectedDynamicId);
		this.activity.mode = LoginAction.LOGIN_DELETE;
	}

}
