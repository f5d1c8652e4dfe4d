/*
 * On load more, OF_BillAct asks for its next page of 20 orders through billCallback.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.xlistview.OnLoadMoreListener;

class BillLoadMoreListener implements OnLoadMoreListener {

	final OF_BillAct owner;

	BillLoadMoreListener(OF_BillAct ofbillact) {
		super();
		owner = ofbillact;
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, so from page 1 the request asks for "2".
		owner.pageNumber++;
		owner.orderLoader = new ApiClient(owner, owner.billCallback);
		owner.orderLoader.listOrdersByType(owner.orderType,
				owner.pageNumber + "", "20");
		// Called right after the request is sent, not when its response arrives.
		owner.listView.stopLoadMore();
	}

}
