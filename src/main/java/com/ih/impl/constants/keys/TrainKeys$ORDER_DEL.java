package com.ih.impl.constants.keys;

/**
* 取消订单
*/
public final class TrainKeys$ORDER_DEL {
/**
* sessionid
*/
public static final String REQUEST_KEY_SESSIONID = "sessionid";
/**
* 提单接口获得的order_code
*/
public static final String REQUEST_KEY_ORDER_CODE = "order_code";
}
