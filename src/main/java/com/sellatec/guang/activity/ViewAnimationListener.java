/*
 * Clears the finished animation from the address city screen's content view once the animation
 * ends; the start and repeat events are ignored.
 */
package com.sellatec.guang.activity;

import android.view.animation.Animation;

/**
 * End of the region picker's slide-up: the lists stay where they were laid out, so the finished
 * animation is dropped from them.
 */
class ViewAnimationListener implements Animation.AnimationListener {
	final Guang_Base_AddAddressCityAct addressAct;

	ViewAnimationListener(Guang_Base_AddAddressCityAct addressAct) {
		this.addressAct = addressAct;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If cityContent is unset when the animation ends, nothing is cleared.
		if (addressAct.cityContent != null)
			addressAct.cityContent.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
