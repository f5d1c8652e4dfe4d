/*
 * On pull refresh, OF_BillAct reloads its first page of 20 orders through billCallback and stamps
 * the refresh time.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;

class BillRefreshListener implements OnLoadMoreListener2 {

	final OF_BillAct owner;

	BillRefreshListener(OF_BillAct ofbillact) {
		super();
		owner = ofbillact;
	}

	@Override
	public void onRefresh() {
		owner.orderLoader = new ApiClient(owner, owner.billCallback);
		owner.orderLoader.listOrdersByType(owner.orderType, "1", "20");
		// The time is set when the request is sent, before any response.
		owner.listView.setRefreshTime(DateUtils.now());
	}

}
