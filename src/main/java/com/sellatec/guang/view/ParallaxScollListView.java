/*
 * Hooks two helper objects, both given this list, into ListView's overscroll and touch paths.
 * overScrollBy offers each overscroll to the overscroll callback first and skips ListView's own
 * handling when the callback returns true. onTouchEvent passes every event to the release callback
 * before the normal handling. Both hooks stay idle until an image is set and setViewsBounds has
 * recorded a positive height, so setup must be setParallaxImageView, then layout, then
 * setViewsBounds.
 */
package com.sellatec.guang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * 头部大图可下拉放大的 ListView：在顶部继续下拉时图片变高（最多 maxHeight），松手后缩回 minHeight。
 * setViewsBounds 之前不做缩放。
 */
public class ParallaxScollListView extends ListView {

	/** 图片原高度，setViewsBounds 时取得；-1 表示尚未取得 */
	int minHeight = -1;
	/** 下拉时图片最大高度 */
	int maxHeight = -1;
	/** 被拉伸的图片 */
	View view;

	/**
	 * Both handlers receive this list at construction, so they can reach the package-visible view,
	 * minHeight and maxHeight fields.
	 */
	private final OverScrollCallback overScrollCallback = new ListViewOverScrollHandler(this);
	private final TouchReleaseCallback releaseCallback = new ListViewReleaseHandler(this);

	public ParallaxScollListView(Context context) {
		super(context);
	}

	public ParallaxScollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ParallaxScollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setParallaxImageView(ImageView imageView) {
		view = imageView;
	}

	/**
	 * 以图片当前高度为 minHeight，maxHeight 为它的 zoomRatio 倍。只在第一次取得高度时计算。
	 */
	public void setViewsBounds(double zoomRatio) {
		// Before layout getHeight() is 0, nothing is stored, and a later call can still succeed;
		// once minHeight is set, further calls change nothing. Example: a height of 300 with
		// zoomRatio 1.5 gives maxHeight 450, and the cast truncates any fraction.
		if (minHeight == -1 && view != null && view.getHeight() > 0) {
			minHeight = view.getHeight();
			maxHeight = (int) (minHeight * zoomRatio);
		}
	}

	private boolean hasBounds() {
		// minHeight is only ever written with a positive height, so a value above 0 means
		// setViewsBounds has succeeded.
		return view != null && minHeight > 0;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		if (hasBounds() && overScrollCallback.onOverScroll(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
				scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)) {
			return true;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				maxOverScrollY, isTouchEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (hasBounds()) {
			// Every action is passed, not only ACTION_UP, so the callback must pick the release
			// itself; its result is ignored and normal ListView handling still follows.
			releaseCallback.onTouchUp(ev);
		}
		return super.onTouchEvent(ev);
	}
}
