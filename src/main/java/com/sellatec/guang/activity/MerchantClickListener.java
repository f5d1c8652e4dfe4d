/*
 * Opens the merchant detail screen for the row a view holder shows. It looks up the merchant id in
 * the district activity's list by the holder's position at click time.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_MerchantBean;
import com.sellatec.guang.util.AppUtils;

// 商户点击监听
class MerchantClickListener implements View.OnClickListener {
    final MerchantViewHolder2 holder;
    final MerchantAdapter adapter;

    MerchantClickListener(MerchantViewHolder2 viewHolder, MerchantAdapter merchantAdapter) {
        this.holder = viewHolder;
        this.adapter = merchantAdapter;
    }

    @Override
    public void onClick(View view) {
        Guang_GB_DistrictAct districtAct = this.holder.adapter.activity;
        // getPosition is read at click time, so the merchant opened follows the holder's current
        // binding, not the one it had when the listener was made.
        String id = ((Guang_MerchantBean)this.holder.adapter.activity.districts.get(this.holder.getPosition())).getId();
        AppUtils.openMerchantDetailById(districtAct, id);
    }
}
