/*
 * Works like the load-more listener built by the callback but reaches the list screen directly: it
 * shows the loading footer, advances page by one and requests the next 20 items of the current
 * category.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.xlistview.OnLoadMoreListener;

class ActivityListPullLoadListener implements OnLoadMoreListener {
	final Guang_GB_ActivityListAct activity;
	
	ActivityListPullLoadListener(Guang_GB_ActivityListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// 添加正在拉取数据的标志
		activity.listView.startLoading();
		// 获取下一页数据
		activity.page++;
		activity.request = new ApiClient(activity.getActivity(), activity.callback);
		activity.request.searchOrders("", activity.category, activity.page + "", "20");
	}
}
