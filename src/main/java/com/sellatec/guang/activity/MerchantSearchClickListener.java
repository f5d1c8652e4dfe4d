/*
 * When search is tapped, slides the nearby merchant list upward over 300 ms.
 * SearchAnimationListener opens the search screen once the slide ends.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;

import com.lidroid.xutils.util.LogUtils;

class MerchantSearchClickListener implements OnClickListener {

	final Guang_GB_MerchantNearListAct activity;

	MerchantSearchClickListener(Guang_GB_MerchantNearListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The list's current y is kept on the activity. Translating by its negative moves the
		// list's top up to the parent's top edge.
		activity.slideOffset = activity.listView.getY();
		LogUtils.i("y = " + activity.slideOffset);
		TranslateAnimation slideOutAnimation = new TranslateAnimation(0.0f,
				0.0f, 0.0f, -activity.slideOffset);
		slideOutAnimation.setDuration(300);
		// Keeps the list at its slid-up position after the animation ends instead of snapping
		// back.
		slideOutAnimation.setFillAfter(true);
		slideOutAnimation
				.setAnimationListener(new SearchAnimationListener(this));
		activity.listView.startAnimation(slideOutAnimation);
	}

}
