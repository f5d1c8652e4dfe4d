/*
 * Positive button of the dialog shown when the edited order has no dishes left. It closes the
 * dialog and sends the order's serial to getOrderDetail through a new ApiClient, whose reply goes
 * to payListener.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.api.ApiClient;

class CancelOrderListener implements DialogInterface.OnClickListener {
	
	final OrderDetailClickListener listener;
	
	CancelOrderListener(OrderDetailClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.activity.helper = new ApiClient(listener.activity, listener.activity.payListener);
		listener.activity.helper.getOrderDetail(listener.activity.orderDetail.getOrder_sn());//取消订单
	}
}
