/*
 * Holds one address row's views. The adapter makes a new holder in each getView call and drops it
 * once the row is filled.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class AddressListActViewHolder {
	final AddressListActAdapter adapter;
	AddressListActViewHolder(AddressListActAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView nameView;
	TextView phoneView;
	TextView addressView;
	RelativeLayout editLayout;
	ImageView selectedIcon;
}
