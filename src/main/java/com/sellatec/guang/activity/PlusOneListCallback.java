/*
 * Handles the list reply. An empty reply shows a no-data toast and requests recommendations
 * through sumCallback, which only updates the count. Otherwise the parsed items replace the
 * contents of plusOneList, and the detail of the first item is requested by its date.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_PlusOneBean;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

class PlusOneListCallback extends ApiCallback {
	
	final PlusOneFragment fragment;
	
	PlusOneListCallback(PlusOneFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}
	
	@Override
	public void onDataReceived(String data4) {

		if (StringUtils2.isEmpty(data4)) {
			ToastUtils.displayTextShort(fragment.getActivity(), "暂无数据");
			fragment.request = new ApiClient(fragment.getActivity(), fragment.sumCallback);
			fragment.request.listRecommendations();
			return;
		} else {
			ArrayList dataList = (ArrayList) JSON.parseArray(data4, Guang_GB_PlusOneBean.class);
			fragment.plusOneList.clear();
			fragment.plusOneList.addAll(dataList);
		}
		// A non-empty reply can still parse to zero items, and then no detail request is made.
		if (fragment.plusOneList.size() == 0) {
			return;
		}
		fragment.request = new ApiClient(fragment.getActivity(), fragment.detailCallback);
		fragment.request.listByDate(((Guang_GB_PlusOneBean) fragment.plusOneList
				.get(0)).getDate());
	}
}
