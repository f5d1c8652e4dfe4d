/*
 * Handles each response to the event-list request. It refreshes the list rows, decides whether
 * more pages can be loaded and rebuilds the banner pager from the response's banners. It reads and
 * writes the owning Guang_GB_ActivityListAct's fields directly: loading, events, page, advList,
 * hotEvents, and the list and pager views.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_EventBannerBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

class ActivityListCallback extends ApiCallback {
	final Guang_GB_ActivityListAct listAct;

	ActivityListCallback(Guang_GB_ActivityListAct listAct, Activity activity) {
		super(activity);
		this.listAct = listAct;
	}

	@Override
	public void onDataReceived(String result) {
		// loading is set when a tab switch requests page 1, so that response replaces the rows.
		// Load-more responses leave it false, so their items are appended.
		if (listAct.loading) {
			listAct.loading = false;
			listAct.events.clear();
		}
		// 清空轮播items
		listAct.advList.clear();
		listAct.hotEvents.clear();

		listAct.eventList = BeanParser.parseEventPage(result);
		// 如果不够每页20个表示为最后一页
		ArrayList list = listAct.eventList.getEvent_info();
		// A full page holds 20 items, so fewer means this is the last page. For example, 7 items
		// on page 2 disable load-more, while a short first page only hides the footer. A full page
		// installs a listener that fetches the next page.
		if (list.size() < 20) {
			// 通知停止加载到底
			if (listAct.page != 1)
				listAct.listView.disableLoadMore();
			else
				listAct.listView.hideFooter();

		} else {
			listAct.listView.setPullLoadEnable(new ActivityListLoadMoreListener(this));
		}

		listAct.events.addAll(list);
		listAct.adapter.notifyDataSetChanged();

		/**
		 * 处理轮播条 Start
		 */
		listAct.hotEvents.addAll(listAct.eventList.getEvent_banner());
		// Each banner gets its own ImageView, with its image loading and a click listener carrying
		// its type and id, so advList stays index-aligned with hotEvents.
		for (int i = 0; i < listAct.hotEvents.size(); i++) {
			ImageView iv = new ImageView(listAct.getActivity());
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			iv.setBackgroundResource(R.color.image_loading_bg);
			ImageLoader.getInstance().displayImage(
					AppUtils.buildFoodPicPath((Context) listAct.getActivity(),
							((Guang_GB_EventBannerBean) listAct.hotEvents.get(i)).getBanner_image()), iv, listAct.displayOptions,
					new ImageDisplayOptions());

			final String id = ((Guang_GB_EventBannerBean) listAct.hotEvents.get(i)).getEvent_id();
			final String type = ((Guang_GB_EventBannerBean) listAct.hotEvents.get(i)).getEvent_type();
			
			iv.setOnClickListener(new BannerClickListener(this, type, id));
			listAct.advList.add(iv);
		}

		// 广告适配器
		listAct.advPager.setAdapter(new BannerPagerAdapter(listAct));
		// 设置滚动条
		listAct.showTip(listAct.hotEvents.size(), listAct.advPager.getCurrentItem());
		// 设置如果没有banner就不显示
		if (listAct.hotEvents.size() == 0) {
			// The banner header is hidden when the response has no banners.
			listAct.headerLayout.setVisibility(View.GONE);
		} else {
			listAct.headerLayout.setVisibility(View.VISIBLE);
		}
		/**
		 * 处理轮播条 End
		 */
	}
}
