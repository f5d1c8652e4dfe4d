/*
 * Runs after the server replies for an order. It copies the order number, goods, status, amount
 * and order type from the reply into the detail activity's order and sets the buyer remark to the
 * activity's defaultText. It then opens the order finish screen for a result.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class OrderDetailFinishCallback extends ApiCallback
{
    final Guang_GB_OrderDetailAct orderDetailAct;
    
    OrderDetailFinishCallback(Guang_GB_OrderDetailAct act, Activity activity)
    {
        super(activity);
        
        this.orderDetailAct = act;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        // memo and goodsList on the activity are also overwritten, so later code on the activity
        // sees this reply's order number and goods.
        orderDetailAct.memo = BeanParser.getJsonString(data, "order_sn");
        orderDetailAct.orderDetail.setOrder_sn(orderDetailAct.memo);
        orderDetailAct.goodsList = BeanParser.parseGoodsList(BeanParser.getJsonString(data, "goods_info"));
        orderDetailAct.orderDetail.setStatus(BeanParser.getJsonString(data, "status"));
        orderDetailAct.orderDetail.setAmount(BeanParser.getJsonString(data, "amount"));
        orderDetailAct.orderDetail.setOrder_type(BeanParser.getJsonString(data, "order_type"));
        orderDetailAct.orderDetail.setGoods_info(orderDetailAct.goodsList);
        orderDetailAct.orderDetail.setBuyer_remark(Guang_GB_OrderDetailAct.defaultText);
        Intent intent = new Intent(orderDetailAct, OF_OrderFinishlAct.class);
        intent.putExtra("OrderDetail", orderDetailAct.orderDetail);
        intent.putExtra("ListType", 0);
        // Request code 3 is passed back to the activity's onActivityResult when the finish screen
        // closes.
        orderDetailAct.startActivityForResult(intent, 3);
    }
}
