/*
 * Caches one coupon row's name, time, price and status views and its status layout for
 * MyCouponAdapter.
 */
package com.sellatec.guang.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class MyCouponViewHolder {
    TextView nameView;
    TextView timeView;
    TextView priceView;
    TextView statusView;
    LinearLayout statusLayout;
    final MyCouponAdapter owner;

    MyCouponViewHolder(MyCouponAdapter adapter) {
        owner = adapter;
    }
}
