/*
 * Pull to refresh for BillResultFragment reloads page 1 through loadCallback and stamps the
 * refresh time.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;

class RefreshListener implements OnLoadMoreListener2 {
	final BillResultFragment owner;
	
	RefreshListener(BillResultFragment billresultfragment) {
		super();
		owner = billresultfragment;
	}

	@Override
	public void onRefresh() {
		// reloading starts again from the first page
		owner.page = 1;
		owner.request = new ApiClient(owner.getActivity(), owner.loadCallback);
		// With page at 1, BillListCallback replaces the list and adapter rather than appending.
		owner.request.listOrdersByType(owner.orderType, "1", "20");
		owner.listView.setRefreshTime(DateUtils.now());
	}

}
