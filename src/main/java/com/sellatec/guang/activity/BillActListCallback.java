/*
 * Merges one page of the bill list answer into OF_BillAct's shared bills list, adapter and
 * pull-to-load list view. The paging state is read from current_page and page_total in the same
 * JSON.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

/**
 * One page of the bill screen's orders: page 1 replaces the list, later pages are appended; the
 * last page ends load-more.
 */
class BillActListCallback extends ApiCallback {
	final OF_BillAct owner;

	BillActListCallback(OF_BillAct billAct, Activity activity) {
		super(activity);
		owner = billAct;
	}

	@Override
	public void onDataReceived(String s) {
		owner.hintView.setVisibility(View.GONE);
		String page = BeanParser.getJsonString(s, "current_page");
		// A first page means a refresh: the page counter is reset and old rows are dropped.
		// Load-more is switched on again with a fresh listener, since an earlier last page may
		// have disabled it.
		if ("1".equals(page)) {
			owner.pageNumber = 1;
			owner.bills.clear();
			owner.listView.setPullLoadEnable(new BillLoadMoreListener(owner));
		}
		owner.bills.addAll(BeanParser.parseOrderList(BeanParser.getJsonString(s, "order_info")));
		owner.adapter.notifyDataSetChanged();
		// For example, current_page "3" with page_total "3" stops further load-more requests.
		if (page.equals(BeanParser.getJsonString(s, "page_total"))) {
			owner.listView.disableLoadMore();
		}
		// 暂无订单
		owner.findViewById(R.id.listHint2).setVisibility(owner.bills.size() == 0 ? View.VISIBLE : View.GONE);
		owner.listView.stopRefresh();
	}
}
