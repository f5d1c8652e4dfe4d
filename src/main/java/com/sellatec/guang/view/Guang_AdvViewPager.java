/*
 * Keeps sideways swipes inside the pager when it sits in a scrolling parent. On touch down it
 * stores the start point and forbids the parent to intercept. On a move that has gone farther
 * vertically than horizontally, it lets the parent intercept again.
 */
package com.sellatec.guang.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在列表或滚动视图里的图片轮播 ViewPager：横向滑动时不让父视图把触摸抢走。
 */
public class Guang_AdvViewPager extends ViewPager {

	private float downX;
	private float downY;

	public Guang_AdvViewPager(Context context) {
		super(context);
	}

	public Guang_AdvViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// 竖向滑动交还给父视图
			if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
				// Once released, the parent may take over for the rest of the gesture, and only
				// the next ACTION_DOWN forbids it again; e.g. down at (100,100), move to
				// (110,130): 30 > 10, so the parent may scroll.
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
