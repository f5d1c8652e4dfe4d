/*
 * Shows the like result on the dynamic list screen's header when the like animation starts. The
 * icon becomes selected when the returned state is "1" and unselected otherwise, and the count
 * text is set to the returned number.
 */
package com.sellatec.guang.activity;

import android.view.animation.Animation;

import com.sellatec.guang.R;

//点赞动画
class LikeAnimationListener implements Animation.AnimationListener{
	
	final LikeCallback owner;
	final String likedState;
	final String likeNum;

	LikeAnimationListener(LikeCallback owner,String likedState,String likeNum) {
		this.owner = owner;
		this.likedState=likedState;
		this.likeNum=likeNum;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		//根据点赞状态设置图片及数目
		if("1".equals(likedState)){
			owner.dynamicListActivity.topImage.setImageResource(R.drawable.guang_icon_like_sel);
		}else{
			// Any value other than "1", including null, shows the unselected icon.
			owner.dynamicListActivity.topImage.setImageResource(R.drawable.guang_icon_like_unsel);
		}
		owner.dynamicListActivity.titleTab.setText(likeNum);
	}

}
