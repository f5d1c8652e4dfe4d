/*
 * Updates the detail activity's order from a server reply: number, amount, type, post amount,
 * status and goods. It attaches the takeout contact info and saves that info to shared
 * preferences, then branches on payType. When payType is "0" it sends an offline-payment request
 * whose reply goes to the activity's addressListener. Any other value opens the order finish
 * screen with request code 3.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;

class OrderDetailRefreshCallback extends ApiCallback
{
    final Guang_GB_OrderDetailAct orderDetailAct;
    
    OrderDetailRefreshCallback(Guang_GB_OrderDetailAct act, Activity activity)
    {
        super(activity);
        
        this.orderDetailAct = act;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        orderDetailAct.memo = BeanParser.getJsonString(data, "order_sn");
        orderDetailAct.orderDetail.setOrder_sn(BeanParser.getJsonString(data, "order_sn"));
        orderDetailAct.orderDetail.setAmount(BeanParser.getJsonString(data, "amount"));
        orderDetailAct.orderDetail.setOrder_type(BeanParser.getJsonString(data, "order_type"));
        orderDetailAct.orderDetail.setPost_amount(BeanParser.getJsonString(data, "post_amount"));
        orderDetailAct.orderDetail.setStatus(BeanParser.getJsonString(data, "status"));
        orderDetailAct.orderDetail.setGoods_info(BeanParser.parseGoodsList(BeanParser.getJsonString(data, "goods_info")));
        orderDetailAct.orderDetail.setTakeBean(orderDetailAct.takeoutInfo);
        // Saved as contact, telephone and address joined by commas, in that order.
        SharedPreferencesUtils.setParam(orderDetailAct,
                "takeoutAddress",
                orderDetailAct.takeoutInfo.getContact() + "," + orderDetailAct.takeoutInfo.getTelephone() + ","
                        + orderDetailAct.takeoutInfo.getAddress());
        // 调用服务器更换支付方式
        if (orderDetailAct.payType.equals("0"))
        {
            // helper is replaced by a new client so the offline payment reply goes to
            // addressListener, not to this callback; memo, set above, supplies the order number.
            orderDetailAct.helper = new ApiClient(orderDetailAct, orderDetailAct.addressListener);
            orderDetailAct.helper.payOrderOffline(orderDetailAct.memo);
        }
        // 跳转到支付页
        else
        {
            Intent intent = new Intent(orderDetailAct, OF_OrderFinishlAct.class);
            intent.putExtra("OrderDetail", orderDetailAct.orderDetail);
            intent.putExtra("ListType", 0);
            orderDetailAct.startActivityForResult(intent, 3);
        }
    }
}
