/*
 * Binds coupon beans to the rows of MyCouponFragment's list using a view holder. A row is inflated
 * once, its child views are cached in a CouponListViewHolder stored as the row's tag, and a
 * recycled row reads the holder back. The status code decides the row background and which date is
 * shown.
 */
package com.sellatec.guang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_LotteryCouponItemBean;

import java.util.ArrayList;

/**
 * 优惠券列表适配器
 */

class CouponListAdapter extends BaseAdapter {
	final MyCouponFragment owner;
	/**
	 * This is the same list object as the fragment's couponItems, so coupons the callback appends
	 * show after notifyDataSetChanged.
	 */
	private ArrayList couponList;
	
	public CouponListAdapter(MyCouponFragment fragment, ArrayList l) {
		this.owner = fragment;
		this.couponList = l;
	}

	@Override
	public int getCount() {
		return this.couponList.size();
	}

	@Override
	public Object getItem(int position) {
		return couponList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		CouponListViewHolder holder;
		// Only a fresh row is inflated and searched for its views, because a recycled row already
		// carries its holder as its tag.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.guang_gb_activity_lottery_coupon_item, null);
			holder = new CouponListViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.guang_gb_activity_coupon_item_tv_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.guang_gb_activity_coupon_item_tv_price);
			holder.timeView = (TextView) convertView.findViewById(R.id.guang_gb_activity_coupon_item_tv_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.guang_gb_activity_coupon_item_tv_status);
			holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.guang_gb_activity_coupon_item_ll_status);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (CouponListViewHolder) convertView.getTag();
		}
		Guang_GB_LotteryCouponItemBean item = (Guang_GB_LotteryCouponItemBean)this.couponList.get(position);
		holder.nameView.setText(item.getPromotion_name());
		// The amount is shown exactly as returned, prefixed with a yuan sign.
		holder.priceView.setText("￥" + item.getAmount());
		// Status "2" gets the blue background with the expiry date, "5" gets gray with the used
		// date, and "7" gets gray with the expiry date.
		if ("2".equals(item.getStatus())) {
			holder.statusLayout.setBackgroundResource(R.drawable.guang_gb_activity_lottery_my_coupon_blue);
			holder.timeView.setText("有效期至：" + item.getExpire_time());
		} else if ("5".equals(item.getStatus())) {
			holder.statusLayout
					.setBackgroundResource(R.drawable.guang_gb_activity_lottery_my_coupon_gray);
			holder.timeView.setText("使用日期：" + item.getUsed_time());
		} else if ("7".equals(item.getStatus())) {
			holder.statusLayout
					.setBackgroundResource(R.drawable.guang_gb_activity_lottery_my_coupon_gray);
			holder.timeView.setText("有效期至：" + item.getExpire_time());
		}
		// The status label comes from the server description for every status, including codes not
		// matched above.
		holder.statusView.setText(item.getStatus_desc());
		return convertView;
	}
}
