/*
 * On confirmation, dismisses the dialog and requests the order detail for the activity's order
 * number, handled by its pickupCallback.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.api.ApiClient;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
	final CancelOrderClickListener owner;
	
	CancelOrderConfirmListener(CancelOrderClickListener cancelorderclicklistener) {
		super();
		owner = cancelorderclicklistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {

		dialoginterface.dismiss();
		// owner.owner is the OF_OrderFinishlAct reached through CancelOrderClickListener.
		owner.owner.orderLoader = new ApiClient(owner.owner, owner.owner.pickupCallback);
		owner.owner.orderLoader.getOrderDetail(owner.owner.orderDetail.getOrder_sn());
	}

}
