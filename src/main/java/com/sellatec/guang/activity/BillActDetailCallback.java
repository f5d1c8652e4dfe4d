/*
 * Handles the order-detail answer for an order tapped on the bill screen. The JSON is parsed into
 * an order and marked as not new. The order then goes to the screen that matches the bill's
 * orderType, with a ListType extra chosen from the order's status.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.OrderDetailBean;

/**
 * An order tapped on the bill screen: a takeout order opens OF_TakeAwayAct, any other
 * OF_OrderInfoAct. Orders of the bill are not new, so their cancel comes back to the bill.
 */
class BillActDetailCallback extends ApiCallback {
	final OF_BillAct owner;

	BillActDetailCallback(OF_BillAct billAct, Activity activity) {
		super(activity);
		owner = billAct;
	}

	@Override
	public void onDataReceived(String s) {
		OrderDetailBean order = BeanParser.parseOrderDetail(s);
		order.setNewOrder(false);
		Intent intent = new Intent(owner, "takeout".equals(owner.orderType) ? OF_TakeAwayAct.class : OF_OrderInfoAct.class);
		intent.putExtra("OrderDetail", order);
		// Status "0", "20" or "11" gives ListType 2 and "10" gives 1; any other status sends no
		// ListType extra at all.
		if (order.getStatus().equals("0") || order.getStatus().equals("20") || order.getStatus().equals("11"))
			intent.putExtra("ListType", 2);
		else if (order.getStatus().equals("10"))
			intent.putExtra("ListType", 1);
		owner.startActivity(intent);
	}
}
