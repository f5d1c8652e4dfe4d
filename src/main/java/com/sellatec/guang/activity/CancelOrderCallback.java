/*
 * Handles a successful cancel reply for the order detail screen: when the order's isNewOrder is
 * true the main screen is opened, otherwise the activity returns result code 22 to its caller and
 * finishes. Both paths then show a short success toast.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.util.AppUtils;

class CancelOrderCallback extends ApiCallback
{
    final Guang_GB_OrderDetailAct orderDetailAct;
    
    CancelOrderCallback(Guang_GB_OrderDetailAct act, Activity activity)
    {
        super(activity);
        
        this.orderDetailAct = act;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        if (orderDetailAct.orderDetail.isNewOrder())
        {
            AppUtils.openMain(orderDetailAct);
        }
        else
        {
            orderDetailAct.setResult(22);
            orderDetailAct.finish();
        }
        ToastUtils.displayTextShort(orderDetailAct, "取消订单成功");
    }
}
