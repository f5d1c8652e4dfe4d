package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.util.AppUtils;

/**
 * Opens the detail page of the merchant bound at construction, so each merchant needs its own
 * listener instance.
 */
class MerchantMapClickListener implements android.view.View.OnClickListener {
    final RoutePlanDemo activity;
    final Guang_GB_MerchantInfoBean merchantBean;
    MerchantMapClickListener(RoutePlanDemo demo, Guang_GB_MerchantInfoBean guang_gb_merchantinfobean) {
        super();
        activity = demo;
        merchantBean = guang_gb_merchantinfobean;
    }
    @Override
    public void onClick(View view) {
        AppUtils.openMerchantDetailById(activity, merchantBean.getId());
    }
}
