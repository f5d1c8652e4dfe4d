/*
 * Handles coupon-list responses for MyCouponFragment. It parses the page into couponListBean,
 * turns off load-more when the page is empty, appends the coupons and refreshes the adapter.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

class MyCouponListCallback extends ApiCallback {
	final MyCouponFragment owner;
	
	MyCouponListCallback(MyCouponFragment fragment, Activity activity)
	{
		super(activity);
		owner = fragment;
	}
	
	@Override
	public void onDataReceived(String response)
	{
		owner.couponListBean = BeanParser.parseCouponList(response);
		
		ArrayList couponArrayList = owner.couponListBean.getmCouponItemBeans();
		//点击分页后加载的数据为0时，显示没有更多内容了
		if (couponArrayList.size() == 0) {
			owner.listView.disableLoadMore();
		}
		// Items are appended to the list the adapter shares, so each page adds to the earlier
		// ones.
		owner.couponItems.addAll(couponArrayList);
		owner.adapter.notifyDataSetChanged();
	}
}
