/*
 * Builds a full-screen pager from the intent's URL array, starts at the requested index, and
 * closes on a single tap. Names without a scheme are first turned into full picture paths.
 */
package com.sellatec.guang.image;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sellatec.guang.touchgallery.GalleryWidget.GalleryPagerAdapter;
import com.sellatec.guang.touchgallery.GalleryWidget.GalleryViewPager;
import com.sellatec.guang.touchgallery.GalleryWidget.OnViewTapListener;

import com.sellatec.guang.util.AppUtils;

import java.util.Arrays;

/**
 * 全屏看大图：extras "image_urls"（String[]）从第 "image_index" 张开始，左右翻页，单击关闭。
 */
public class ImagePagerActivity extends Activity implements OnViewTapListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] urls = getIntent().getStringArrayExtra("image_urls");
		int index = getIntent().getIntExtra("image_index", 0);
		// Missing extras give an empty array, so the adapter shows no pages instead of failing on
		// null.
		if (urls == null) {
			urls = new String[0];
		}
		// the server's image names get the picture path in front; web pages hand full addresses
		for (int i = 0; i < urls.length; i++) {
			// Entries without "://" are taken as server image names, for example a bare file name,
			// and are rewritten in place by AppUtils.buildFoodPicPath; full URLs pass through
			// unchanged.
			if (!urls[i].contains("://")) {
				urls[i] = AppUtils.buildFoodPicPath(this, urls[i]);
			}
		}

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		GalleryPagerAdapter adapter = new GalleryPagerAdapter(this, Arrays.asList(urls), options);
		adapter.setOnViewTapListener(this);
		GalleryViewPager pager = new GalleryViewPager(this);
		pager.setAdapter(adapter);
		pager.setCurrentItem(index);
		setContentView(pager);
	}

	@Override
	public void onViewTap(View view, int y) {
		finish();
	}
}
