/*
 * A tap on a BillResultFragment row queries that order, and detailCallback then opens its detail
 * screen.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.OrderDetailBean;

class DetailItemClickListener implements AdapterView.OnItemClickListener {
	final BillResultFragment owner;
	
	DetailItemClickListener(BillResultFragment billresultfragment) {
		super();
		owner = billresultfragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		owner.request = new ApiClient(owner.getActivity(), owner.detailCallback);
		// Position i maps to orders entry i - 1, so tapping position 1 opens the first order.
		owner.request.queryOrder(((OrderDetailBean) owner.orders.get(i - 1)).getOrder_sn());
	}

}
