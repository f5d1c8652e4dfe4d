package com.sellatec.guang.touchgallery.GalleryWidget;

import android.view.View;

/**
 * 单击画廊里的图片
 */
public interface OnViewTapListener {
	/**
	 * @param view 被点的图片
	 * @param y    点击处在图片里的纵坐标
	 */
	void onViewTap(View view, int y);
}
