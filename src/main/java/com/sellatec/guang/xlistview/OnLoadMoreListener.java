/*
 * Callback XListView runs after switching its footer to loading.
 */
package com.sellatec.guang.xlistview;

/**
 * XListView 滑到底部（或点击底部"查看更多"）时调用
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
