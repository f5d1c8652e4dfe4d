/*
 * Pages the guide screen's prebuilt guideViews list into a ViewPager. It adds a page's view when
 * the page is created and removes it when the page is destroyed.
 */
package com.sellatec.guang.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * @ClassName: GuidePagerAdapter
 * @Description: 引导页面的PagerAdapter
 */
class GuidePagerAdapter extends PagerAdapter {
    final Guang_Base_GuideAct guideAct;

    GuidePagerAdapter(Guang_Base_GuideAct guideAct) {
        this.guideAct = guideAct;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(guideAct.guideViews.get(position));
    }

    @Override
    public int getCount() {
        return guideAct.guideViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(guideAct.guideViews.get(position));
        // The page key is the view itself, which is why isViewFromObject is a plain identity
        // check.
        return guideAct.guideViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
