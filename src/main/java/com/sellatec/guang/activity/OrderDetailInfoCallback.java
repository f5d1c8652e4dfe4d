/*
 * On reply, marks the bill history for refresh in shared preferences and fills the order's goods
 * from the reply. It sets the order's amount from the activity's own goods sum, then opens the
 * order info screen with ListType 1.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class OrderDetailInfoCallback extends ApiCallback
{
    final Guang_GB_OrderDetailAct orderDetailAct;
    
    OrderDetailInfoCallback(Guang_GB_OrderDetailAct act, Activity activity)
    {
        super(activity);
        
        this.orderDetailAct = act;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        // 需要更新账单历史
        SharedPreferencesUtils.setParam(orderDetailAct, "BillNeedRefresh", "1");
        Intent intent = new Intent(orderDetailAct, OF_OrderInfoAct.class);
        // With CLEAR_TOP, when the order info screen is already in the task, the screens above it
        // are closed and that instance is brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ListType", 1);
        orderDetailAct.orderDetail.setGoods_info(BeanParser.parseGoodsList(BeanParser.getJsonString(data, "goods_info")));
        orderDetailAct.orderDetail.setBuyer_remark(Guang_GB_OrderDetailAct.defaultText);
        orderDetailAct.orderDetail
                .setAmount(orderDetailAct.sumDishPrice(orderDetailAct.goodsList));
        intent.putExtra("OrderDetail", orderDetailAct.orderDetail);
        orderDetailAct.startActivity(intent);
    }
}
