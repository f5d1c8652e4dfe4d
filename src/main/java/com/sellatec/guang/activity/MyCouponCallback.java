/*
 * Handles coupon-list responses for Guang_GB_ActivityMyCouponAct. It parses the page, turns off
 * load-more when the page is empty, appends the coupons to the activity's list and refreshes the
 * adapter.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

class MyCouponCallback extends ApiCallback {
    final Guang_GB_ActivityMyCouponAct owner;

    MyCouponCallback(Guang_GB_ActivityMyCouponAct act, Activity activity) {
        super(activity);
        owner = act;
    }

    @Override
    public void onDataReceived(String response) {
        owner.couponList = BeanParser.parseCouponList(response);
        ArrayList couponArrayList = owner.couponList.getmCouponItemBeans();

        // Only an empty page turns load-more off. A page with any items leaves it as it was.
        if (couponArrayList.size() == 0) {
            owner.listView.disableLoadMore();
        }

        // Pages are appended, so earlier coupons stay in the list.
        owner.coupons.addAll(couponArrayList);
        owner.adapter.notifyDataSetChanged();
    }
}
