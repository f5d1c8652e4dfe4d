/*
 * Reacts to the like reply by reading the new like count and liked flag, then running a scale
 * animation on the tapped row's icon and count view. The listener on the icon's animation writes
 * the new values as it starts.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class LikeCallback2 extends ApiCallback {
	final Guang_SNS_UserHomePageAct homePageAct;

	LikeCallback2(Guang_SNS_UserHomePageAct aact, Activity activity) {
		super(activity);
		this.homePageAct=aact;
	}

	@Override
	public void onDataReceived(String json) {
		String likeCount = BeanParser.getJsonString(json, "like_num");
		final String isLiked = BeanParser.getJsonString(json, "is_liked");
		Animation scaleBigger = AnimationUtils.loadAnimation(this.homePageAct, R.anim.scale);
		// Each view gets its own Animation instance loaded from the same resource; only the icon's
		// carries the listener, so the values are written once.
		final Animation scaleSmaller = AnimationUtils.loadAnimation(this.homePageAct, R.anim.scale);
		scaleBigger.setAnimationListener(new LikeAnimationListener2(this, isLiked, likeCount));
		this.homePageAct.headerImage.startAnimation(scaleBigger);
		this.homePageAct.infoText.startAnimation(scaleSmaller);
	}

}
