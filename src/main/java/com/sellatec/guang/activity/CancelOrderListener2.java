package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.api.ApiClient;

/**
 * Positive-button handler of the cancel confirmation dialog.
 */
class CancelOrderListener2 implements android.content.DialogInterface.OnClickListener {
    final TakeAwayClickListener listener;
    CancelOrderListener2(TakeAwayClickListener takeAwayListener) {
        super();
        listener = takeAwayListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A new ApiClient is made per request, and its result goes to the activity's
        // orderCallback.
        listener.activity.orderTask = new ApiClient(listener.activity, listener.activity.orderCallback);
        listener.activity.orderTask.getOrderDetail(listener.activity.orderDetail.getOrder_sn());
    }
}
