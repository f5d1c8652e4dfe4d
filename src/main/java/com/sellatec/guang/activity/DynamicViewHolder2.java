package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one row's child views so findViewById runs once per inflated row.
 */
class DynamicViewHolder2 {

    final UserDynamicAdapter adapter;
    ImageView picView;
    ImageView likeIconView;
    TextView picNumView;
    TextView storeNameView;

    TextView descriptionView;
    TextView commentCountView;
    TextView likeNumView;
    LinearLayout commentLayout;
    LinearLayout likeLayout;
    LinearLayout shareLayout;

    DynamicViewHolder2(UserDynamicAdapter adapter) {
        this.adapter = adapter;
    }
}
