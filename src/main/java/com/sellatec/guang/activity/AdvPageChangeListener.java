/*
 * Moves the event list's page indicator to match the banner pager: the pager reports each newly
 * selected page index and the listener passes it to the list screen's tipView, ignoring scroll
 * progress.
 */
package com.sellatec.guang.activity;

import android.support.v4.view.ViewPager;

/**
 * Banner pager of the event list: moves the indicator dot to the page shown.
 */
class AdvPageChangeListener implements ViewPager.OnPageChangeListener {

	final Guang_GB_ActivityListAct listAct;

	AdvPageChangeListener(Guang_GB_ActivityListAct listAct) {
		this.listAct = listAct;
	}

	@Override
	public void onPageSelected(int position) {
		// tipView may not be built yet, so a selection that arrives earlier moves nothing.
		if (listAct.tipView != null)
			listAct.tipView.selectPage(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
}
