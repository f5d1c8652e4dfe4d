/*
 * Passes a row's add-button tap, with that row's view and position, to the activity's
 * onMatchGoodsClick. This happens only when the activity's commitClickListener is set; otherwise
 * the tap does nothing.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

class GoodItemClickListener implements OnClickListener {
	final GoodDetailListAdapter adapter;
	final View view;
	final int position;

	GoodItemClickListener(GoodDetailListAdapter adapter, View view,
			int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.commitClickListener != null) {
			adapter.activity.onMatchGoodsClick(view, position);
		}
	}

}
