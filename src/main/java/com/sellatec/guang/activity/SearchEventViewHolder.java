/*
 * Caches the image, title, content, time and count views of one search-result row for
 * SearchEventAdapter.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SearchEventViewHolder {
	final SearchEventAdapter owner;
	ImageView imageView;
	TextView titleView;
	TextView contentView;
	TextView timeView;
	TextView countView;

	SearchEventViewHolder(SearchEventAdapter adapter) {
		owner = adapter;
	}
}
