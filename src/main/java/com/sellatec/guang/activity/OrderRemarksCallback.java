/*
 * Opens the remarks screen with the raw server reply as its "tag" extra, plus the current memo
 * text when the order already has a comment. It waits for a result under the activity's
 * commentRequest code.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellatec.guang.api.ApiCallback;

class OrderRemarksCallback extends ApiCallback
{
    final Guang_GB_OrderDetailAct orderDetailAct;
    
    OrderRemarksCallback(Guang_GB_OrderDetailAct act, Activity activity)
    {
        super(activity);
        
        this.orderDetailAct = act;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        Intent intent = new Intent(orderDetailAct, OF_RemarksAct.class);
        intent.putExtra("tag", data);
        // 点击之前的备注
        if (orderDetailAct.hasComment)
            intent.putExtra("comment", orderDetailAct.memoText.getText());
        orderDetailAct.startActivityForResult(intent, orderDetailAct.commentRequest);
    }
}
