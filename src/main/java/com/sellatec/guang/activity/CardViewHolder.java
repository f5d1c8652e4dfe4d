/*
 * Caches a card row's logo and seal image views so that recycled rows can skip findViewById.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;

class CardViewHolder {
	ImageView logo;
	ImageView seal;
	final CardListAdapter adapter;

	CardViewHolder(CardListAdapter adapter) {
		this.adapter = adapter;
	}
}
