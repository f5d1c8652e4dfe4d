/*
 * Caches the child views of one goods row so GoodsListAdapter2 can rebind a recycled row without
 * looking the views up again.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class GoodsViewHolder2
{
	ImageView imageView;
	TextView nameView;
	TextView priceView;
	TextView numView;
	LinearLayout editLayout;
	final GoodsListAdapter2 adapter;

	GoodsViewHolder2(GoodsListAdapter2 owner)
	{
		adapter = owner;
	}
}
