/*
 * Renders each TicketOrdersBean in the activity's list as a row. The adapter holds the list by
 * reference, so its count and rows follow whatever the activity appends. Each row shows the order
 * name, the split date parts and the formatted amounts, plus a status label set through
 * Center_OrderListAct.getOrderStatusResID.
 */
package com.ih.paywallet.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.util.ActUtil;

import java.util.ArrayList;

/**
*列表适配器
*/
class OrderListAdapter extends BaseAdapter{
	
	private ArrayList mList;
	private Context mContext;
	final Center_OrderListAct activity;		
	private LayoutInflater mLayoutInflater;
	
	public OrderListAdapter(Center_OrderListAct act, Context context,ArrayList list) {	
		activity=act;
		mContext = context;
		mList = list;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift whenever the list changes.
		return position;
	}

	/**
	 * Inflates a new row on every call and ignores convertView. The holder is not stored as a tag,
	 * so no row is recycled. Passing a null parent means the root layout params in the row layout
	 * are ignored.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = mLayoutInflater.inflate(
				R.layout.ebp_order_list_item,
				null);
		OrderListHolder holder = new OrderListHolder(this);	
		holder.mOrderIDTv = (TextView) convertView.findViewById(R.id.at_order_list_item_tv_orderid); 
		holder.mTimeTv = (TextView) convertView.findViewById(R.id.at_order_list_item_tv_time); 
		holder.mDateTv = (TextView) convertView.findViewById(R.id.at_order_list_item_tv_date); 
		holder.mDayTv = (TextView) convertView.findViewById(R.id.at_order_list_item_tv_day);
		holder.mPriceTv = (TextView) convertView.findViewById(R.id.at_order_list_item_tv_price);
		holder.mStateIv = (TextView) convertView.findViewById(R.id.at_order_list_item_iv_state);
		holder.mPayTv = (TextView) convertView.findViewById(R.id.at_order_list_item_tv_pay);
		
		// Every list element must be a TicketOrdersBean, or this cast throws ClassCastException.
		TicketOrdersBean bean = ((TicketOrdersBean)mList.get(position));
		holder.mOrderIDTv.setText(bean.getOrderName());
		holder.mTimeTv.setText(bean.getTime());
		holder.mDateTv.setText(bean.getDate());
		holder.mDayTv.setText(bean.getDay());
		holder.mPayTv.setText(ActUtil.twoDecimal(bean.getActualPay()));
		holder.mPriceTv.setText(ActUtil.twoDecimal(bean.getPrice()));
		Center_OrderListAct.getOrderStatusResID(bean.getOrderStatu(), holder.mStateIv);
		
		return convertView;
	}

}
