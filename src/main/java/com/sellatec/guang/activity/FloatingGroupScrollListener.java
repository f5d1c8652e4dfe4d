/*
 * Fades the floating group header of the ordering screen's goods list in step with how far it has
 * been pushed up.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;

/**
 * The floating group header of the goods list fades out as the next group's header pushes it up.
 */
class FloatingGroupScrollListener implements FloatingGroupExpandableListView.OnScrollFloatingGroupListener {

	final Guang_GB_MerchantOrderAct orderAct;

	FloatingGroupScrollListener(Guang_GB_MerchantOrderAct act) {
		orderAct = act;
	}

	@Override
	public void onScrollFloatingGroupListener(View floatingGroupView, int scrollY) {
		int height = floatingGroupView.getHeight();
		// scrollY is clamped to 0..height, so alpha falls in a straight line from 1 to 0. A
		// 40-pixel header pushed up 10 pixels gets 0.75, and a header not yet measured (height 0)
		// stays opaque.
		float alpha = height > 0 ? 1.0f - Math.min(Math.max(scrollY, 0), height) / (float) height : 1.0f;
		floatingGroupView.setAlpha(alpha);
	}
}
