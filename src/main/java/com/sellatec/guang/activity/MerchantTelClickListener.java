package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;

/**
 * Dials the phone number of the merchant bean captured when this listener was created.
 */
class MerchantTelClickListener implements View.OnClickListener {
    final MerchantListAdapter owner;
    final Guang_GB_MerchantInfoBean bean;

    MerchantTelClickListener(MerchantListAdapter adapter, Guang_GB_MerchantInfoBean bean) {
        this.owner = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The number is stored on the activity as well as passed to showCallDialog.
        this.owner.activity.phone = this.bean.getLink_tel();
        this.owner.activity.showCallDialog(this.owner.activity.phone, this.owner.activity);
    }
}
