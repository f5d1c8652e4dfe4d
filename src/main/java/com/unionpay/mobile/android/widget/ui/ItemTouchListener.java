/*
 * Click handler bound to one fixed position of an ItemSelectorView: each click logs that position
 * under the uppay tag and, if a select listener is set, reports the position to it.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;

import com.unionpay.mobile.android.utils.LogUtil;

final class ItemTouchListener implements android.view.View.OnClickListener {

	final ItemSelectorView owner;
	final int position;

	ItemTouchListener(ItemSelectorView itemselectorview, int i) {
		owner = itemselectorview;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		LogUtil.log("uppay",
				new StringBuilder(" touched ").append(position).toString());
		if (owner.selectListener != null)
			owner.selectListener.onSelect(position);
	}
}
