/*
 * Holds the price, name and quantity views of one paid-goods row for reuse.
 */
package com.sellatec.guang.activity;

import android.widget.TextView;

final class PayedGoodsViewHolder
{
	TextView priceView;
	TextView nameView;
	TextView numView;
	final PayedGoodsAdapter adapter;

	PayedGoodsViewHolder(PayedGoodsAdapter  owner)
	{
		adapter = owner;
	}
}
