/*
 * Listener that restarts the dialog's loadAnim on its icon whenever an animation it listens to
 * ends, which makes the loop endless; start and repeat events are ignored.
 */
package com.sellatec.guang.dialog;

import android.view.animation.Animation;

class RepeatAnimationListener implements Animation.AnimationListener {
	final LoadingDialog dialog;

	RepeatAnimationListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.iconView.startAnimation(dialog.loadAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
