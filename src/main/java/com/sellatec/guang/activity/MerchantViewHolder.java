/*
 * Caches the image, name, info and tag views of one merchant row for MerchantListAdapter.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MerchantViewHolder {
    ImageView imageView;
    TextView nameView;
    TextView infoView;
    TextView tagView;
    final MerchantListAdapter owner;

    MerchantViewHolder(MerchantListAdapter adapter) {
        owner = adapter;
    }
}
