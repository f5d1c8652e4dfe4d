/*
 * Moves the guide screen's page indicator to each page the pager settles on. Scrolling and
 * scroll-state changes are ignored, so the indicator jumps once per page and does not follow the
 * finger.
 */
package com.sellatec.guang.activity;

import android.support.v4.view.ViewPager;

/**
 * @ClassName: GuidePageChangeListener
 * @Description: 引导页翻页时移动分页指示器
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final Guang_Base_GuideAct guideAct;

	GuidePageChangeListener(Guang_Base_GuideAct guideAct) {
		this.guideAct = guideAct;
	}

	@Override
	public void onPageSelected(int position) {
		// The indicator is read from the activity on every change, so it must be set before the
		// first page is selected.
		guideAct.indicator.selectPage(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
}
