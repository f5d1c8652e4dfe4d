package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a city row's views and is stored as the row's tag.
 */
class CityViewHolder2 {
    ImageView iconView;
    TextView nameView;
    final CityListAdapter adapter;
    CityViewHolder2(CityListAdapter listAdapter) {
        super();
    	adapter = listAdapter;
    }
}
