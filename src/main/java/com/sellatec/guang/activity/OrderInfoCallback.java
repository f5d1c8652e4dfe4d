/*
 * Refills the ordering screen's menu from the server answer. It replaces the activity's tag list,
 * resets the current tag to the first one, refreshes both adapters and opens every goods group.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;

/**
 * The merchant's menu: its goods tags, each with its goods. They fill the tag list and the goods
 * list, the first tag is selected and every group is expanded.
 */
class OrderInfoCallback extends ApiCallback {

	final Guang_GB_MerchantOrderAct orderAct;

	OrderInfoCallback(Guang_GB_MerchantOrderAct act, Activity activity) {
		super(activity);
		orderAct = act;
	}

	@Override
	public void onDataReceived(String data) {
		// Changed in place: the tag adapter and the goods adapter hold this list.
		orderAct.tagBeans.clear();
		orderAct.tagBeans.addAll(BeanParser.parseGoodsTags(data));
		orderAct.currentTagIndex = 0;
		// For an empty menu no tag is marked selected, although currentTagIndex still reads 0.
		if (orderAct.tagBeans.size() > 0)
			((Guang_GB_GoodsTagBean) orderAct.tagBeans.get(0)).setSeclet(true);
		orderAct.tagAdapter.notifyDataSetChanged();
		orderAct.wrapperAdapter.notifyDataSetChanged();
		// The groups are expanded after the adapters are notified, so the goods list already has
		// one group for each tag.
		for (int i = 0; i < orderAct.tagBeans.size(); i++) {
			orderAct.goodsListView.expandGroup(i);
		}
	}
}
