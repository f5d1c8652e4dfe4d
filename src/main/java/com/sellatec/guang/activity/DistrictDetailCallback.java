/*
 * Handles the district detail response. It stores the parsed district on the activity, shows its
 * title in the header, and appends its merchants to the shared list before refreshing the adapter.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.BeanParser;

import java.util.List;

// 地区详情的回调
class DistrictDetailCallback extends com.sellatec.guang.api.ApiCallback {
    final Guang_GB_DistrictAct district;

    DistrictDetailCallback(Guang_GB_DistrictAct districtAct, Activity context) {
        super(context);
        this.district = districtAct;
    }

    @Override
    public void onDataReceived(String str) {
        this.district.district = BeanParser.parseDistrict(str);
        this.district.setHeaderTitle(this.district.district.getTitle());
        List merchants = this.district.district.getMerchant_info();
        // The merchants are appended rather than replacing the list, so handling two responses
        // lists the merchants twice.
        this.district.districts.addAll(merchants);
        this.district.adapter.notifyDataSetChanged();
    }
}
