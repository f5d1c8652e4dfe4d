/*
 * Caches one event row's image view and four text views; it is stored as the row's tag for reuse.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ActivityListViewHolder {
	ImageView icon;
	TextView title, content, count, time;
    final ActivityListAdapter adapter;
    
	ActivityListViewHolder(ActivityListAdapter adapter) {
		this.adapter = adapter;
	}
}
