package com.ih.impl.constants.keys;

/**
* 获取订单
*/
public final class TrainKeys$ORDER_GET {
/**
 * The session id is the only key here. Unlike ORDER_DEL, no order_code is sent.
 */
public static final String REQUEST_KEY_SESSIONID = "sessionid";
}
