/*
 * Callback that GalleryViewPager uses to report the selected page index.
 */
package com.sellatec.guang.touchgallery.GalleryWidget;

/**
 * 画廊当前页变化（从 0 起）
 */
public interface OnPageChangeListener {
	void onPageSelected(int position);
}
