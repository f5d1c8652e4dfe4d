/*
 * Caches one search-result row's subviews so SearchResultAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {

    TextView titleView;
    TextView contentView;
    TextView subjectView;
    TextView countView;
    ImageView imageView;

    final SearchResultAdapter adapter;

    SearchResultViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

}
