/*
 * ViewPager that forwards each page selection to an optional listener of this package's own
 * OnPageChangeListener type.
 */
package com.sellatec.guang.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片画廊的 ViewPager：把当前页告诉 setOnItemClickListener 设的监听者
 */
public class GalleryViewPager extends ViewPager {

	private com.sellatec.guang.touchgallery.GalleryWidget.OnPageChangeListener itemListener;

	public GalleryViewPager(Context context) {
		super(context);
		init();
	}

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (itemListener != null) {
					itemListener.onPageSelected(position);
				}
			}
		});
	}

	/**
	 * 设置后立即报告当前页，之后每次翻页报告新页
	 */
	public void setOnItemClickListener(com.sellatec.guang.touchgallery.GalleryWidget.OnPageChangeListener listener) {
		itemListener = listener;
		// ViewPager does not call onPageSelected for the starting page, so the current item is
		// reported here; with no adapter yet, nothing is reported until the first page change.
		if (listener != null && getAdapter() != null) {
			listener.onPageSelected(getCurrentItem());
		}
	}
}
