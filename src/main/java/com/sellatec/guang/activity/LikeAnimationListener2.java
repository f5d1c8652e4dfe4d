/*
 * Swaps the tapped row's like icon and count when the grow animation starts, using the values
 * LikeCallback2 parsed from the like reply; end and repeat events do nothing.
 */
package com.sellatec.guang.activity;

import android.view.animation.Animation;

import com.sellatec.guang.R;

class LikeAnimationListener2 implements Animation.AnimationListener {
	final LikeCallback2 parent;
	final String isLiked;
	final String likeCount;

	LikeAnimationListener2(LikeCallback2 parent, String isLiked, String likeCount) {
		super();
		this.parent = parent;
		this.isLiked = isLiked;
		this.likeCount = likeCount;
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		// "1" selects the liked icon and any other value, null included, the unliked one; the
		// views are whatever LikeClickListener2 last stored in headerImage and infoText.
		if ("1".equals(this.isLiked)) {
			this.parent.homePageAct.headerImage.setImageResource(R.drawable.guang_icon_like_sel);
		} else {
			this.parent.homePageAct.headerImage.setImageResource(R.drawable.guang_icon_like_unsel);
		}
		this.parent.homePageAct.infoText.setText(this.likeCount);
	}

}
