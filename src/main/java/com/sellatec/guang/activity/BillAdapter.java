/*
 * Adapts a list of OrderDetailBean orders into bill rows for BillResultFragment or OF_BillAct.
 * Each getView call inflates a fresh row and fills its text views through a BillViewHolder. It
 * hides the table number block unless the order type is "meal". The type comes from billType when
 * the OF_BillAct constructor set it. Otherwise it comes from the owning fragment's orderType at
 * draw time.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.OrderDetailBean;

import java.util.ArrayList;

final class BillAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The caller's list, not a copy. Entries are cast to OrderDetailBean when drawn, so rows the
	 * caller appends appear after notifyDataSetChanged, as BillListCallback does for later pages.
	 */
	private ArrayList orders;
	final BillResultFragment owner;
	/**
	 * The bill screen's order type; null for the fragment's list, which reads its own type.
	 */
	private String billType;
	
	public BillAdapter(BillResultFragment billresultfragment, Context context, ArrayList arraylist) {
		super();
		owner = billresultfragment;
		inflater = LayoutInflater.from(context);
		orders = arraylist;
	}

	/**
	 * owner stays null here, so the type check in getView must read billType, which is copied once
	 * from billAct.orderType when the adapter is built.
	 */
	BillAdapter(OF_BillAct billAct, ArrayList arraylist) {
		this((BillResultFragment) null, billAct, arraylist);
		billType = billAct.orderType;
	}

	@Override
	public int getCount() {
		// Returns the list size, because the guard only maps a non-positive size to 0; an empty
		// list gives 0 rows.
		return orders.size() <= 0 ? 0 : orders.size();
	}

	@Override
	public Object getItem(int i) {
		return orders != null ? orders.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		return 0L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		BillViewHolder holder = new BillViewHolder(this);
		// A new row is inflated on every call and the passed view is not reused, so each row gets
		// a fresh holder and fresh lookups.
		view = inflater.inflate(R.layout.of_bill_result_list_item, null);
		holder.orderId = (TextView) view.findViewById(R.id.tc_bill_result_list_item_orderid);
		holder.merchantName = (TextView) view.findViewById(R.id.tc_bill_result_list_item_name);
		holder.createTime = (TextView) view.findViewById(R.id.tc_bill_result_list_item_time);
		holder.money = (TextView) view.findViewById(R.id.tc_bill_result_list_item_money);
		holder.state = (TextView) view.findViewById(R.id.tc_bill_result_list_item_state);
		holder.statePay = (TextView) view.findViewById(R.id.tc_bill_result_list_item_state_pay);
		holder.number = (TextView) view.findViewById(R.id.tc_bill_result_list_item_number);
		
		holder.orderId.setText(((OrderDetailBean) orders.get(i)).getOrder_sn());
		holder.merchantName.setText(((OrderDetailBean) orders.get(i)).getMerchant_name());
		holder.createTime.setText(((OrderDetailBean) orders.get(i)).getCreate_time());
		// Prefixes the yuan sign to the amount, e.g. an amount of 25.00 shows as "￥25.00".
		holder.money.setText("￥" + ((OrderDetailBean) orders.get(i)).getAmount());
		holder.number.setText(((OrderDetailBean) orders.get(i)).getmTableBean().getName());
		holder.state.setText(((OrderDetailBean) orders.get(i)).getStatus_desc());
		holder.statePay.setText(((OrderDetailBean) orders.get(i)).getPay_statuss_desc());
		
		// Example: with billType null and owner.orderType "takeout", numLayout is hidden; with
		// "meal" it stays visible.
		if (!(billType != null ? billType : owner.orderType).equals("meal")) {
			view.findViewById(R.id.numLayout).setVisibility(View.GONE);
		}
		 
		return view;
	}

}
