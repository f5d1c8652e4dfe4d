/*
 * Holds one find-list row's subviews so FindListAdapter can rebind a recycled row without looking
 * the views up again.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

class FindListViewHolder {

    TextView titleView;
    TextView contentView;
    TextView subjectView;
    TextView countView;
    ImageView imageView;

    final FindListAdapter adapter;

    FindListViewHolder(FindListAdapter adapter) {
        this.adapter = adapter;
    }

}
