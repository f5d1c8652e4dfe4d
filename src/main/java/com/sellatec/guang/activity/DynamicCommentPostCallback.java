/*
 * Runs after a comment is posted: it sets result code 1 on the comment screen and closes it, so a
 * caller that started the screen for a result can tell the post succeeded.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;

class DynamicCommentPostCallback extends ApiCallback{

	final Guang_SNS_DynamicCommentAct commentActivity;
	
	DynamicCommentPostCallback(Guang_SNS_DynamicCommentAct commentActivity,Activity activity) {
		super(activity);
		this.commentActivity = commentActivity;
	}

	@Override
	public void onDataReceived(String data) {
		//发布评论成功设置成功码返回
		commentActivity.setResult(1);
		commentActivity.finish();
	}

}
