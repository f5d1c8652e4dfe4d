/*
 * Keeps the goods list's groups from collapsing and moves the tag list's selection to the tapped
 * group. selectTag is shared with GoodsScrollListener, so taps and scrolling keep the same state:
 * exactly one selected tag bean, a matching currentTagIndex, and a redrawn tagAdapter.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;

/**
 * A tap on a group header of the goods list: the groups stay expanded, and the group's tag is
 * selected in the tag list.
 */
class GoodsGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final Guang_GB_MerchantOrderAct orderAct;

	GoodsGroupClickListener(Guang_GB_MerchantOrderAct act) {
		orderAct = act;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		selectTag(orderAct, groupPosition);
		// Consumed, so the group does not collapse.
		return true;
	}

	/**
	 * Marks the tag at index as the only selected one and redraws the tag list.
	 */
	static void selectTag(Guang_GB_MerchantOrderAct act, int index) {
		// Out-of-range indexes, -1 included, are ignored and leave the current selection as it
		// was.
		if (index < 0 || index >= act.tagBeans.size())
			return;
		for (int i = 0; i < act.tagBeans.size(); i++) {
			((Guang_GB_GoodsTagBean) act.tagBeans.get(i)).setSeclet(i == index);
		}
		act.currentTagIndex = index;
		act.tagAdapter.notifyDataSetChanged();
	}
}
