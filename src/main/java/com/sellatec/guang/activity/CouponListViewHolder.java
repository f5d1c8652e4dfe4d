/*
 * Caches the child views of one coupon row, so CouponListAdapter looks them up only when the row
 * is first inflated.
 */
package com.sellatec.guang.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class CouponListViewHolder {
	final CouponListAdapter owner;
	TextView nameView;
	TextView timeView;
	TextView priceView;
	TextView statusView;
	LinearLayout statusLayout;
	
	CouponListViewHolder(CouponListAdapter adapter)
	{
		owner = adapter;
	}
}
