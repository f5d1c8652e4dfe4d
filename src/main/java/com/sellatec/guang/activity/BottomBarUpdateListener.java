/*
 * Drives the width animation of the dish just added to the ordering screen's bottom strip. On each
 * animator tick it widens the last entry of dishViews and scrolls the strip to its right end, so
 * the new dish stays in view.
 */
package com.sellatec.guang.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Each value of the ordering screen's strip animation: the newest dish in the bottom strip grows
 * to that width and shows, and the strip keeps its end in view.
 */
class BottomBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final Guang_GB_MerchantOrderAct orderAct;

	BottomBarUpdateListener(Guang_GB_MerchantOrderAct act) {
		orderAct = act;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// With no dish views there is nothing to grow, so the tick is skipped.
		if (orderAct.dishViews.size() == 0)
			return;
		View last = (View) orderAct.dishViews.get(orderAct.dishViews.size() - 1);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) last.getLayoutParams();
		// The animator must produce Integer values, since each is cast and used as the pixel
		// width.
		params.width = (Integer) animation.getAnimatedValue();
		last.setLayoutParams(params);
		last.setVisibility(View.VISIBLE);
		orderAct.tagScrollView.fullScroll(View.FOCUS_RIGHT);
	}
}
