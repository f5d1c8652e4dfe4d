/*
 * Links a tap in the tag list to the expandable goods list on the ordering screen.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a goods tag: selects it and scrolls the goods list to that tag's group.
 */
class TagItemClickListener implements AdapterView.OnItemClickListener {

	final Guang_GB_MerchantOrderAct orderAct;

	TagItemClickListener(Guang_GB_MerchantOrderAct act) {
		orderAct = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tag is marked through GoodsGroupClickListener.selectTag first, then the goods list
		// jumps to the group with the same index. This relies on tag positions matching group
		// positions.
		GoodsGroupClickListener.selectTag(orderAct, position);
		orderAct.goodsListView.setSelectedGroup(position);
	}
}
