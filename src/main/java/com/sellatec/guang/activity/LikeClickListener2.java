/*
 * Handles a tap on a row's like button. It calls listDynamicLikes for that dynamic through a new
 * ApiClient answered by the activity's likeCallback. It then records on the activity the mode, the
 * tapped row's count view and icon, and the selected dynamic id.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;

class LikeClickListener2 implements View.OnClickListener {
	final DynamicListAdapter2 adapter;
	final Guang_SNS_DynamicBean dynamic;
	final TextView commentView;
	final ImageView likeIcon;

	LikeClickListener2(DynamicListAdapter2 adapter, Guang_SNS_DynamicBean dynamic, TextView commentView, ImageView likeIcon) {
		super();
		this.adapter = adapter;
		this.dynamic = dynamic;
		this.commentView = commentView;
		this.likeIcon = likeIcon;
	}

	public void onClick(View view) {
		this.adapter.activity.api = new ApiClient(this.adapter.activity, this.adapter.activity.likeCallback);
		this.adapter.activity.api.listDynamicLikes(this.dynamic.getDynamic_id());
		this.adapter.activity.mode = LoginAction.LOGIN_LIKE;
		// LikeCallback2 and LikeAnimationListener2 read infoText and headerImage, so these must
		// point at this row's views when the reply is handled.
		this.adapter.activity.infoText = this.commentView;
		this.adapter.activity.headerImage = this.likeIcon;
		this.adapter.activity.selectedDynamicId = this.dynamic.getDynamic_id();
	}
}
