/*
 * A pager adapter over views built in advance. Each page's key object is the view itself, so
 * isViewFromObject is a plain identity check.
 */
package com.sellatec.guang.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class GoodImagePagerAdapter extends PagerAdapter {

	private List views;
	final Guang_GB_GoodDetailAct activity;

	public GoodImagePagerAdapter(Guang_GB_GoodDetailAct activity2,
			List arrayLists) {
		this.activity = activity2;
		this.views = arrayLists;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object object) {
		return arg0 == object;
	}
}
