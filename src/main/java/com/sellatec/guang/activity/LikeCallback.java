/*
 * Handles the response to a like request: it reads like_num and is_liked from the returned JSON
 * and plays a scale animation on the header's like icon and count. Only the icon's animation has a
 * listener, and that listener puts in the new icon and count when the animation starts, so both
 * views change as they pulse.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

//点赞结果
class LikeCallback extends ApiCallback{
	
	final Guang_SNS_DynamicListAct dynamicListActivity;

	LikeCallback(Guang_SNS_DynamicListAct dynamicListActivity, Activity self) {
		super(self);
		this.dynamicListActivity = dynamicListActivity;
	}

	@Override
	public void onDataReceived(String data) {
		String likeNum=BeanParser.getJsonString(data, "like_num");
		String isLiked=BeanParser.getJsonString(data, "is_liked");
		Animation likeAnim = AnimationUtils.loadAnimation(dynamicListActivity.getActivity(), R.anim.scale);
		// A separate instance is loaded for the count, so each view runs its own animation.
		Animation numAnim = AnimationUtils.loadAnimation(dynamicListActivity.getActivity(), R.anim.scale);
		likeAnim.setAnimationListener(new LikeAnimationListener(this,isLiked,likeNum));
		dynamicListActivity.topImage.startAnimation(likeAnim);
		dynamicListActivity.titleTab.startAnimation(numAnim);
	}

}
