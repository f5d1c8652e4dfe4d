/*
 * Load-more handler for Guang_GB_ActivityMyCouponAct. It shows the loading state, increments the
 * page and asks the activity's ApiClient for that page of 20 coupons.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.xlistview.OnLoadMoreListener;

class MyCouponLoadMoreListener implements OnLoadMoreListener {

    final Guang_GB_ActivityMyCouponAct owner;

    MyCouponLoadMoreListener(Guang_GB_ActivityMyCouponAct act) {
        owner = act;
    }

    @Override
    public void onLoadMore() {
        owner.listView.startLoading();
        owner.page++;
        owner.request.listCoupons(owner.page + "", "20");
    }
}
