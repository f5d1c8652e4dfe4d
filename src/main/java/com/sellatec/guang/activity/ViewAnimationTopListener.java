/*
 * Clears the finished animation from the address form's region content layout once the animation
 * ends; the start and repeat events are ignored.
 */
package com.sellatec.guang.activity;

import android.view.animation.Animation;

/**
 * End of the address form's slide-up: the region lists stay where they were laid out, so the
 * finished animation is dropped from them.
 */
class ViewAnimationTopListener implements Animation.AnimationListener {
	final Guang_Base_AddAddressNewAct activity;

	ViewAnimationTopListener(Guang_Base_AddAddressNewAct activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If cityContentLayout is unset when the animation ends, nothing is cleared.
		if (activity.cityContentLayout != null)
			activity.cityContentLayout.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
