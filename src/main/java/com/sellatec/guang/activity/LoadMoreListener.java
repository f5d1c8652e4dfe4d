/*
 * Requests the fragment's next page of 20 orders through loadCallback.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.xlistview.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
	final BillResultFragment owner;
	
	LoadMoreListener(BillResultFragment billresultfragment) {
		super();
		owner = billresultfragment;
	}

	@Override
	public void onLoadMore() {
		// Incremented first, so from page 1 the request asks for "2", and BillListCallback then
		// appends that page.
		owner.page++;
		owner.request = new ApiClient(owner.getActivity(), owner.loadCallback);
		owner.request.listOrdersByType(owner.orderType, owner.page + "", "20");
		// Stops the load-more footer right after the request is sent.
		owner.listView.stopLoadMore();
	}

}
