/*
 * Receives the goods-detail JSON requested by GoodsChildClickListener and opens
 * Guang_GB_GoodDetailAct with it. A cart built from the ordering screen's merchant and its
 * selected goods goes along.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.util.AppUtils;

/**
 * Details of a tapped goods item: opens the goods detail screen with the current cart. It comes
 * back as request 3, where the cart is rebuilt from the returned foodData.
 */
class CartCallback extends ApiCallback {

	final Guang_GB_MerchantOrderAct orderAct;

	CartCallback(Guang_GB_MerchantOrderAct act, Activity activity) {
		super(activity);
		orderAct = act;
	}

	@Override
	public void onDataReceived(String data) {
		// The cart is a fresh OrderDetailBean holding the screen's selectedGoods list, marked as
		// takeout only when the merchant's entry_type is exactly "takeout".
		OrderDetailBean cart = new OrderDetailBean();
		cart.setOutTake("takeout".equals(orderAct.merchantInfo.getEntry_type()));
		cart.setMerchant_name(orderAct.merchantInfo.getName());
		cart.setGoods_info(orderAct.selectedGoods);
		Intent intent = new Intent(orderAct, Guang_GB_GoodDetailAct.class);
		intent.putExtra("jsonData", data);
		intent.putExtra("img", AppUtils.buildFoodPicPath(orderAct, BeanParser.getJsonString(data, "img")));
		intent.putExtra("foodData", cart);
		intent.putExtra("isOutTake", cart.isOutTake());
		// Request code 3 is how the ordering screen tells this return apart when results come
		// back.
		orderAct.startActivityForResult(intent, 3);
	}
}
