/*
 * Applies one page of the fragment's order list response. It updates the page count and turns off
 * load more at the last page. Page 1 replaces the list, and later pages are appended to it.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class BillListCallback extends ApiCallback {
	final BillResultFragment owner;
	
	BillListCallback(BillResultFragment billresultfragment, Activity activity) {
		super(activity);
		owner = billresultfragment;
	}

	@Override
	public void onDataReceived(String s) {
		owner.hintView.setVisibility(View.GONE);
		String s1 = BeanParser.getJsonString(s, "page_total");
		// An empty page_total leaves totalPages as it was.
		if (s1.length() > 0)
			owner.totalPages = Integer.valueOf(s1).intValue();
		// E.g. page_total "3" with page 3 disables load more, while page 2 leaves it on.
		if (owner.page == owner.totalPages)
			owner.listView.disableLoadMore();
		if (owner.page == 1) {
			// Page 1 swaps in a new list and a new adapter, so earlier rows are dropped rather
			// than merged.
			owner.orders = BeanParser.parseOrderList(BeanParser
					.getJsonString(s, "order_info"));
			owner.adapter = new BillAdapter(owner, owner.getActivity(),
					owner.orders);
			owner.listView.setAdapter(owner.adapter);
			// 暂无订单
			if (owner.orders.size() == 0) {
				owner.rootView.findViewById(R.id.listHint2).setVisibility(
						View.VISIBLE);
			}
		} else {
			owner.orders.addAll(BeanParser.parseOrderList(BeanParser
					.getJsonString(s, "order_info")));
			owner.adapter.notifyDataSetChanged();
		}
	}

}
