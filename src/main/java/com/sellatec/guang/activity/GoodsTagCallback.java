/*
 * Stores the parsed goods of one tag in the ordering screen's goodsByTag and copies them into the
 * tag bean at currentTagIndex, then refreshes wrapperAdapter.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;

/**
 * One page of goods of the selected tag: kept in goodsByTag and shown as that tag's goods.
 */
class GoodsTagCallback extends ApiCallback {

	final Guang_GB_MerchantOrderAct orderAct;

	GoodsTagCallback(Guang_GB_MerchantOrderAct act, Activity activity) {
		super(activity);
		orderAct = act;
	}

	@Override
	public void onDataReceived(String data) {
		orderAct.goodsByTag = BeanParser.parseGoodsByTag(data);
		// The goods go to the tag that is current when the answer arrives. If that index is beyond
		// tagBeans, the list is left unchanged and the goods remain only in goodsByTag.
		if (orderAct.currentTagIndex < orderAct.tagBeans.size()) {
			((Guang_GB_GoodsTagBean) orderAct.tagBeans.get(orderAct.currentTagIndex))
					.setmGoodsInfoBeans(orderAct.goodsByTag.getmGoodsInfoBeans());
			orderAct.wrapperAdapter.notifyDataSetChanged();
		}
	}
}
