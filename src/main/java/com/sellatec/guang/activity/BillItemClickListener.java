/*
 * Turns a tap on an OF_BillAct bill row into an order query for that row's order number, answered
 * through the activity's refreshCallback.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.OrderDetailBean;

class BillItemClickListener implements AdapterView.OnItemClickListener {

	final OF_BillAct owner;

	BillItemClickListener(OF_BillAct ofbillact) {
		super();
		owner = ofbillact;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		owner.orderLoader = new ApiClient(owner, owner.refreshCallback);
		// Position i maps to bills entry i - 1, so tapping position 1 queries the first bill.
		owner.orderLoader
				.queryOrder(((OrderDetailBean) owner.bills.get(i - 1))
						.getOrder_sn());
	}

}
