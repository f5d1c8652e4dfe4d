/*
 * Base fragment that inflates a layout chosen by a subclass and sets up the shared image loader
 * with default placeholder images. onCreateView inflates only when getLayoutId returns non-zero,
 * then always calls the onContentCreated hook. A subclass therefore either returns a layout id or
 * builds contentView itself in that hook; otherwise the fragment returns a null view. On resume, a
 * stored "is_start" preference equal to "1" triggers the start hook and a log line.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.sellatec.guang.R;

public class BaseImageFragment extends Fragment implements
		View.OnClickListener {
	public DisplayImageOptions displayOptions;
	protected View contentView;

	private void onAppStarted() {

	}

	/**
	 * Zero means no layout to inflate; subclasses override this to return a layout resource.
	 */
	protected int getLayoutId() {
		return 0;
	}

	/**
	 * Must run before displayOptions is read. It initialises the global ImageLoader singleton with
	 * the default configuration and builds options that show the default icon while loading, for
	 * empty URIs and on failure. The options also cache on disk and decode in RGB_565.
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(context);
		ImageLoader.getInstance().init(config);

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.guang_icon_default)
				.showStubImage(R.drawable.guang_icon_default)
				.showImageForEmptyUri(R.drawable.guang_icon_default)
				.showImageOnFail(R.drawable.guang_icon_default)
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new SimpleBitmapDisplayer())
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	protected void onContentCreated() {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getLayoutId() != 0)
			contentView = inflater.inflate(getLayoutId(), container, false);
		onContentCreated();
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The preference defaults to an empty string, so a missing key counts as not started.
		if (((String) SharedPreferencesUtils.getParam(getActivity(), "is_start",
				"")).equals("1")) {
			onAppStarted();
			LogUtils.i("FragmentMallBase small is_start");

		}
	}
}
