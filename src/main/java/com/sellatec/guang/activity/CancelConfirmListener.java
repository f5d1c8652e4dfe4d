/*
 * Handles the confirm button of the cancel-order dialog: it closes the dialog, then sends a
 * getOrderDetail request for the current order number through a new ApiClient whose reply goes to
 * the activity's cancelCallback.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.api.ApiClient;

class CancelConfirmListener implements DialogInterface.OnClickListener
{
	final OrderInfoClickListener parent;

	CancelConfirmListener(OrderInfoClickListener  act)
	{
		parent = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();

		parent.activity.scanBindTask = new ApiClient
				(parent.activity, parent.activity.cancelCallback);
		parent.activity.scanBindTask.getOrderDetail
				(parent.activity.orderDetail.getOrder_sn());

	}
}
