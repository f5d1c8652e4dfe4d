/*
 * Opens the order finish screen for the detail activity's current order once the server replies,
 * ignoring the reply body. The activity gets request code 3 back when that screen closes.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellatec.guang.api.ApiCallback;

class OrderFinishCallback extends ApiCallback
{
    final Guang_GB_OrderDetailAct orderDetailAct;
    
    OrderFinishCallback(Guang_GB_OrderDetailAct act, Activity activity)
    {
        super(activity);
        
        this.orderDetailAct = act;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        Intent intent = new Intent(orderDetailAct, OF_OrderFinishlAct.class);
        intent.putExtra("OrderDetail", orderDetailAct.orderDetail);
        intent.putExtra("ListType", 0);
        orderDetailAct.startActivityForResult(intent, 3);
    }
}
