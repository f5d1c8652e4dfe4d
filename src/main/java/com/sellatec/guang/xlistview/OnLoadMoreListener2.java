/*
 * Callback XListView runs after showing its header as refreshing.
 */
package com.sellatec.guang.xlistview;

/**
 * XListView 下拉超过头部高度并松手时调用
 */
public interface OnLoadMoreListener2 {
	void onRefresh();
}
