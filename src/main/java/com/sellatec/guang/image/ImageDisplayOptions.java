/*
 * Image loading listener that fades an image in the first time its URI is shown in this process;
 * later loads of the same URI appear without the animation.
 */
package com.sellatec.guang.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载监听：每个地址第一次显示时淡入
 */
public class ImageDisplayOptions extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized: all listener instances share one record of shown URIs, and entries
	 * are only ever added to it.
	 */
	private static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null && view instanceof ImageView && !displayedImages.contains(imageUri)) {
			FadeInBitmapDisplayer.animate(view, 500);
			displayedImages.add(imageUri);
		}
	}
}
