/*
 * Holds one goods row's views and is kept as that row's tag, so a recycled row can be filled again
 * without new lookups.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.view.Guang_AdvViewPager;

class GoodItemHolder {

	TextView titleView;
	TextView nameView;
	TextView priceView;
	TextView descView;
	ImageView addButton;
	Guang_AdvViewPager picsPager;
	final GoodDetailListAdapter adapter;

	GoodItemHolder(GoodDetailListAdapter adapter) {
		this.adapter = adapter;
	}
}
