/*
 * Handles a merchant list response by appending the parsed merchants to the district activity's
 * shared list and telling its adapter to redraw.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

// 商户列表的回调
class DistrictListCallback extends com.sellatec.guang.api.ApiCallback {
    final Guang_GB_DistrictAct activity;

    DistrictListCallback(Guang_GB_DistrictAct districtAct, Activity context) {
        super(context);
        this.activity = districtAct;
    }

    @Override
    public void onDataReceived(String str) {
        ArrayList merchants = BeanParser.parseMerchantBeans(str);
        // The list is never cleared here, so each response adds to what is already shown.
        this.activity.districts.addAll(merchants);
        this.activity.adapter.notifyDataSetChanged();
    }
}
