/*
 * Ties the goods list's scrolling to the rest of the ordering screen. The group of the first
 * visible row is mapped to its tag, which is selected through GoodsGroupClickListener.selectTag.
 * Any scroll that starts also closes the dish popup opened from the bottom strip.
 */
package com.sellatec.guang.activity;

import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * Scrolling the goods list keeps the tag of the group at the top selected, and closes the dish
 * popup.
 */
class GoodsScrollListener implements AbsListView.OnScrollListener {

	final Guang_GB_MerchantOrderAct orderAct;

	GoodsScrollListener(Guang_GB_MerchantOrderAct act) {
		orderAct = act;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any move out of idle, whether a touch scroll or a fling, closes the popup; the popup may
		// not exist yet, hence the null check.
		if (scrollState != SCROLL_STATE_IDLE && orderAct.popupWindow != null)
			orderAct.popupWindow.dismiss();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount == 0)
			return;
		// The flat first-visible position is turned into a packed group/child position. A row
		// outside the groups gives PACKED_POSITION_VALUE_NULL, and then no tag is changed.
		long packed = orderAct.goodsListView.getExpandableListPosition(firstVisibleItem);
		int group = ExpandableListView.getPackedPositionGroup(packed);
		// Selecting only when the group differs avoids redrawing the tag list on every scroll
		// frame.
		if (packed != ExpandableListView.PACKED_POSITION_VALUE_NULL && group != orderAct.currentTagIndex)
			GoodsGroupClickListener.selectTag(orderAct, group);
	}
}
