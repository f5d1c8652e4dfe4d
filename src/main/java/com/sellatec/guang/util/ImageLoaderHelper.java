/*
 * Wraps the Universal Image Loader singleton behind a lazily created helper. init must run before
 * displayImage, because the static imageLoader stays null until then. init sets a 16 MB LRU memory
 * cache, a 100 MB disk cache with MD5-named files, LIFO task order and 10 threads. displayImage
 * builds the display options again on each call and passes them, with the listener, to the loader.
 */
package com.sellatec.guang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sellatec.guang.R;

/**
 * 加载图片
 */
public class ImageLoaderHelper{
	private static String TAG = ImageLoaderHelper.class.getName();
	private static ImageLoaderHelper instance = null;
	private static ImageLoader imageLoader = null;
	private static DisplayImageOptions displayOptions = null;

	/**
	 * 获取实例
	 */
	public static ImageLoaderHelper getInstance() {
		if (null == instance) {
			synchronized (ImageLoaderHelper.class) {
				// The second check, inside the lock, stops two threads that both saw null from
				// each creating a helper.
				if (null == instance) {
					instance = new ImageLoaderHelper();
				}
			}
		}
		return instance;
		
	}

	// 配置
	public void init(Context context) {
		imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				context.getApplicationContext())
				.memoryCache(new LruMemoryCache(16 * 1024 * 1024))
				.discCacheSize(100 * 1024 * 1024)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.threadPoolSize(10).build();
		try {
			imageLoader.init(configuration);
		} catch (Exception e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
	}
	
	// 展示图片
	public void displayImage(String url, ImageView imageView,int p, ImageLoadingListener listener) {
		try {
			// Stored in a static field, so each call overwrites the options the previous call
			// used.
			displayOptions = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.guang_icon_default) // 设置图片下载期间显示的图片
					.showImageForEmptyUri(R.drawable.guang_icon_default) // 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.guang_icon_default) // 设置图片加载/解码过程中错误时候显示的图片
					.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
					.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT) 		
					.displayer(new SimpleBitmapDisplayer())
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();								
			// If init was never called, imageLoader is null here, and the resulting exception is
			// caught and only logged.
			imageLoader.displayImage(url, imageView, displayOptions, listener);
		} catch (Exception e) {
			LogUtils.e("exception!", e);
		}
	}
}
