/*
 * Positive button of the delete prompt: it removes the row at the position held by the
 * DelDishListener, then recomputes the total price and redraws the list so every row rebinds with
 * its new position.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

class DelDishConfirmListener implements DialogInterface.OnClickListener {
	
	final DelDishListener listener;
	
	DelDishConfirmListener(DelDishListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.adapter.activity.goodsList.remove(listener.position);
		listener.adapter.activity.priceText.setText("￥" + listener.adapter.activity.sumDishPrice(listener.adapter.activity.goodsList));
		listener.adapter.activity.adapter.notifyDataSetChanged();
	}
}
