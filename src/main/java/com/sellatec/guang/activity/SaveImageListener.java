/*
 * Reports the result of loading an image to save. On success the bitmap is passed to BitmapSaver
 * with the current time in milliseconds, and a saved-to-album toast is shown. A null bitmap or a
 * failed load shows a save-failed toast, and cancelling or starting a load does nothing.
 */
package com.sellatec.guang.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.lidroid.xutils.util.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sellatec.guang.util.BitmapSaver;

class SaveImageListener implements ImageLoadingListener{

	final SaveImageRunnable task;
	
	SaveImageListener(SaveImageRunnable task) {
		this.task = task;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A load that completes without a bitmap is handled the same way as a failure.
		if (loadedImage == null) {
			ToastUtils.displayTextShort(task.activity, "保存图片失败");
		} else {
			BitmapSaver.saveBitmap(task.activity, loadedImage, System.currentTimeMillis());
			ToastUtils.displayTextShort(task.activity, "图片已保存到相册!");
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		ToastUtils.displayTextShort(task.activity,"保存图片失败");
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

}
