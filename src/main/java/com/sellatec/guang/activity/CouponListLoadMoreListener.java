/*
 * Load-more handler for MyCouponFragment. It shows the loading state, advances the fragment's page
 * counter and asks the fragment's ApiClient for that page of 20 coupons.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.xlistview.OnLoadMoreListener;

/**
 * 点击分页
 */

class CouponListLoadMoreListener implements OnLoadMoreListener {
	final MyCouponFragment owner;
	
	CouponListLoadMoreListener(MyCouponFragment fragment)
	{
		owner = fragment;
	}
	
	@Override
	public void onLoadMore()
	{
		owner.listView.startLoading();
		// The page is incremented before the request, so the first load-more asks for page 2.
		owner.page++;
		owner.requester.listCoupons(owner.page + "", "20");
	}
}
