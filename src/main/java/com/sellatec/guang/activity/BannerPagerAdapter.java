/*
 * Pages a ViewPager over the prebuilt banner ImageViews in the list screen's advList. Each view is
 * its own page key, so isViewFromObject is an identity check.
 */
package com.sellatec.guang.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class BannerPagerAdapter extends PagerAdapter {

	final Guang_GB_ActivityListAct activity;
	
	BannerPagerAdapter(Guang_GB_ActivityListAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		// The size check skips removal when a newer response has cleared or shrunk advList before
		// the pager discards its old pages.
		if (activity.advList.size() > position)
			((ViewPager) container).removeView((View) activity.advList.get(position));
	}

	@Override
	public int getCount() {
		return activity.advList.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) activity.advList.get(position));
		return activity.advList.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
