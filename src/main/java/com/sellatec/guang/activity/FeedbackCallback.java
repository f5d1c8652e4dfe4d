/*
 * When a feedback submission reply arrives, shows a short success toast and closes the feedback
 * activity; the reply body is not read.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;

class FeedbackCallback extends ApiCallback {
	final Guang_SNS_UserFeedbackAct feedbackAct;

	FeedbackCallback(Guang_SNS_UserFeedbackAct aact, Activity activity) {
		super(activity);
		this.feedbackAct=aact;
	}

	@Override
	public void onDataReceived(String json) {
		ToastUtils.displayTextShort(this.feedbackAct, "提交成功");
		this.feedbackAct.finish();
	}

}
