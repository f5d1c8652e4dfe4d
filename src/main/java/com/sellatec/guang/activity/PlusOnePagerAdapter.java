/*
 * Builds one ViewPager page per bean in the list. Each page gets a title, a date, a read count, an
 * HTML body in a JavaScript-enabled WebView bridged to the host's activity, and an image when one
 * is set. The page view itself is returned as the pager's key, and pages are recreated whenever
 * the adapter is notified of a change.
 */
package com.sellatec.guang.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_PlusOneBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.js.JsBridge;
import com.sellatec.guang.js.JsWebViewClient;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

class PlusOnePagerAdapter extends PagerAdapter{

	/**
	 * Held by reference to the caller's list, with elements cast to the bean type when a page is
	 * built.
	 */
	private ArrayList items;

	final PlusOneFragment host;
	
	public PlusOnePagerAdapter(PlusOneFragment host,ArrayList items) {
		this.host = host;
		this.items = items;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
		// so list edits always show.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Guang_GB_PlusOneBean item = (Guang_GB_PlusOneBean)items.get(position);
		View view = LayoutInflater.from(host.getActivity()).inflate(R.layout.guang_gb_readadd_item, null);
		TextView titleTV=(TextView)view.findViewById(R.id.guang_gb_plusone_tv_title);
		WebView contentTV=(WebView)view.findViewById(R.id.guang_gb_plusone_tv_content);
		TextView dateTV=(TextView)view.findViewById(R.id.guang_gb_plusone_tv_date);
		TextView viewTV=(TextView)view.findViewById(R.id.guang_gb_plusone_tv_views);
		ImageView picIV=(ImageView)view.findViewById(R.id.guang_gb_plusone_iv);
		
		contentTV.getSettings().setJavaScriptEnabled(true);
        contentTV.loadDataWithBaseURL("", item.getContent(), "text/html", "utf-8", "");
        JsBridge.addTo(contentTV, host.getActivity());
        contentTV.setWebViewClient(new JsWebViewClient());
		dateTV.setText(item.getDate());
		titleTV.setText(item.getTitle());
		int views=0;
		int fakes=0;
		// fakes is parsed first, so if only views fails the sum keeps fakes; "5" and "x" show 阅读5.
		try{
			fakes=Integer.parseInt(item.getFakes());
			views=Integer.parseInt(item.getViews());
		}catch(Exception e){
			LogUtils.e(e.getMessage(),e.getCause());
		}
		// Displayed count is the sum, e.g. views 120 plus fakes 30 shows 阅读150.
		viewTV.setText("阅读"+(views+fakes));
		if(StringUtils2.isNotEmpty(item.getImage())){
			ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(host.getActivity(), item.getImage()), picIV, host.displayOptions, new ImageDisplayOptions());
		}
		
		((ViewPager)container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the inflated view itself as the key.
		return view==object;
	}

}
