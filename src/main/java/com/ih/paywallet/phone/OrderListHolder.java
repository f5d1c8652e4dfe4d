package com.ih.paywallet.phone;

import android.widget.TextView;

/**
*  OrderListAdapter 列表项控件
*/
class OrderListHolder {
	final OrderListAdapter adapter;
	
	TextView mOrderIDTv;//订单号
	TextView mTimeTv;//时分
	TextView mDateTv;//便利贴年月
	TextView mDayTv;//便利贴日
	TextView mPriceTv;//原价
	TextView mStateIv;//状态
	TextView mPayTv;//现价
	TextView mFromCityTv;//出发
	TextView mToCityTv;//到达
	
	/**
	 * A fresh holder is built on every getView call; it is not cached on the row.
	 */
	OrderListHolder(OrderListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
