/*
 * Saves the picture now shown on the dynamic detail screen by loading the path at currentPage in
 * picPaths and handing the result to SaveImageListener.
 */
package com.sellatec.guang.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class SaveImageRunnable implements Runnable{

	final Guang_SNS_DynamicDetailAct activity;
	
	SaveImageRunnable(Guang_SNS_DynamicDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 保存图片到相册
		ImageLoader.getInstance().loadImage(
				(String) activity.picPaths.get(activity.currentPage),
				new SaveImageListener(this));
	}

}
