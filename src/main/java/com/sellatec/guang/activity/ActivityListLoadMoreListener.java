/*
 * Fetches the next page when the list asks for more. It shows the loading footer, advances page
 * (for example, 1 to 2) and requests 20 items in the current category; because loading stays
 * false, the callback appends them.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.xlistview.OnLoadMoreListener;

class ActivityListLoadMoreListener implements OnLoadMoreListener {
	final ActivityListCallback owner;

	ActivityListLoadMoreListener(ActivityListCallback caller) {
		owner = caller;
	}

	@Override
	public void onLoadMore() {
		// 添加正在拉取数据的标志
		owner.listAct.listView.startLoading();
		// 获取下一页数据
		owner.listAct.page++;
		owner.listAct.request = new ApiClient(owner.listAct.getActivity(), owner.listAct.callback);
		owner.listAct.request.searchOrders("", owner.listAct.category, owner.listAct.page + "", "20");
	}
}
