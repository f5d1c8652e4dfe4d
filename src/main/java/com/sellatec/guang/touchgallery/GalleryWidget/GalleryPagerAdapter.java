/*
 * Pager adapter that creates one black-backed ImageView per URL on demand, loads it through the
 * shared ImageLoader with the given options, and removes it when the pager destroys that page.
 * Each page view is its own key object, and a GestureDetector turns single taps into onViewTap
 * calls.
 */
package com.sellatec.guang.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 按地址列表逐页显示图片，单击图片通知 OnViewTapListener
 */
public class GalleryPagerAdapter extends PagerAdapter {

	private final Context context;
	private final List<String> urls;
	private final DisplayImageOptions options;
	private OnViewTapListener tapListener;

	public GalleryPagerAdapter(Context context, List<String> urls, DisplayImageOptions options) {
		this.context = context;
		this.urls = urls;
		this.options = options;
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		tapListener = listener;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setBackgroundColor(Color.BLACK);
		final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (tapListener != null) {
					// The y coordinate is relative to the image view and is truncated to an int.
					tapListener.onViewTap(imageView, (int) e.getY());
				}
				return true;
			}
		});
		imageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every touch on the image goes to the detector, and its result decides whether
				// the view consumes the event.
				return detector.onTouchEvent(event);
			}
		});
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ImageLoader.getInstance().displayImage(urls.get(position), imageView, options);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
