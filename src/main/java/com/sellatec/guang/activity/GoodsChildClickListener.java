/*
 * Maps a tapped child of the goods list to its goods item through the ordering screen's tagBeans.
 * That list must be in the same group and child order that the list shows. The item's details are
 * then requested with the screen's cartCallback.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;

/**
 * A tap on a goods item of the ordering screen: loads its details, which CartCallback opens in
 * the goods detail screen.
 */
class GoodsChildClickListener implements ExpandableListView.OnChildClickListener {

	final Guang_GB_MerchantOrderAct orderAct;

	GoodsChildClickListener(Guang_GB_MerchantOrderAct act) {
		orderAct = act;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Guang_GB_GoodsInfoBean goods = (Guang_GB_GoodsInfoBean) ((Guang_GB_GoodsTagBean) orderAct.tagBeans
				.get(groupPosition)).getmGoodsInfoBeans().get(childPosition);
		// A new ApiClient is made on every tap and kept in orderRequest, replacing the previous
		// one.
		orderAct.orderRequest = new ApiClient(orderAct, orderAct.cartCallback);
		orderAct.orderRequest.getGoodsDetail(goods.getId());
		// Returning true marks the click as handled.
		return true;
	}
}
