/*
 * Handles the order detail response for the bill fragment. It parses the body into an
 * OrderDetailBean and opens the matching detail screen from the fragment's activity.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.OrderDetailBean;

class BillDetailCallback extends ApiCallback {
	final BillResultFragment owner;
	
	BillDetailCallback(BillResultFragment billresultfragment, Activity activity) {
		super(activity);
		owner = billresultfragment;
	}

	@Override
	public void onDataReceived(String s) {
		OrderDetailBean orderdetailbean = BeanParser.parseOrderDetail(s);

		// "takeout" opens OF_TakeAwayAct. Every other type opens OF_OrderInfoAct. Either way the
		// order is marked as not new. Both use request code 21, the code handleActivityResult checks.
		if ("takeout".equals(owner.orderType)) {
			Intent intent = new Intent(owner.getActivity(),
					OF_TakeAwayAct.class);
			orderdetailbean.setNewOrder(false);
			intent.putExtra("OrderDetail", orderdetailbean);
			owner.getActivity().startActivityForResult(intent, 21);
		} else {
			Intent intent = new Intent(owner.getActivity(),
					OF_OrderInfoAct.class);

			orderdetailbean.setNewOrder(false);
			intent.putExtra("OrderDetail", orderdetailbean);
			// Status picks the ListType extra. "0", "20" or "11" give 2, "10" gives 1, and any
			// other status sends no ListType at all; e.g. status "20" gives ListType 2.
			if (orderdetailbean.getStatus().equals("0")
					|| orderdetailbean.getStatus().equals("20")
					|| orderdetailbean.getStatus().equals("11"))
				intent.putExtra("ListType", 2);
			else if (orderdetailbean.getStatus().equals("10"))
				intent.putExtra("ListType", 1);
			owner.getActivity().startActivityForResult(intent, 21);
		}
	}

}
