/*
 * Image-loader listener bound to one card bean. Once the card's logo finishes loading, it replaces
 * the shown bitmap with a greyscale copy when the card is not owned. Start, failure and cancel
 * events are ignored, so a failed load changes nothing here.
 */
package com.sellatec.guang.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sellatec.guang.bean.Guang_GB_ActivityCardBean;
import com.sellatec.guang.util.ImageUtils;

/**
 * @ClassName: CardLogoLoadingListener
 * @Description: 卡图片的加载事件
 */
class CardLogoLoadingListener implements ImageLoadingListener {
	final CardListAdapter adapter;

	final Guang_GB_ActivityCardBean bean;
	
	CardLogoLoadingListener(CardListAdapter adapter, Guang_GB_ActivityCardBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Only an is_own value of exactly "0" greys the logo. Any other value, null included,
		// keeps the colour image.
		if ("0".equals(bean.getIs_own())) {			
			ImageView imageView = (ImageView) view;
			imageView.setImageBitmap(ImageUtils.toGrayscale(loadedImage));
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
