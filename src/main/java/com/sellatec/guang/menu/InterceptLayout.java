/*
 * Holds one child view sized to fill this layout and can stop touches from reaching it. While the
 * flag set by setIntercepting is true, onInterceptTouchEvent claims each touch for this layout
 * instead of the child. setChild must be called before measuring or layout, since both use the
 * child without a null check.
 */
package com.sellatec.guang.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class InterceptLayout extends ViewGroup {
	private View child;
	private boolean intercepting = false;

	public InterceptLayout(Context context) {
		this(context, null);
	}

	public InterceptLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Removes the earlier child first, so repeated calls keep one child attached here.
	 */
	public void setChild(View v) {
		if (child != null) {
			removeView(child);
		}

		child = v;
		addView(child);
	}

	void setIntercepting(boolean v) {
		intercepting = v;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return intercepting;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Child coordinates are relative to this view, so the child spans from 0,0 to the width r
		// - l and the height b - t.
		child.layout(0, 0, r - l, b - t);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);

		int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, 0, width);
		int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, 0, height);
		child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
	}

}
