package com.ih.impl.constants.keys;

/**
* 添加用户
*/
public final class TrainKeys$USER_PASSENGER_ADD {
/**
 * Same keys as USER_PASSENGER_MODIFY except id, which only a modify sends.
 */
public static final String REQUEST_KEY_SESSIONID = "sessionid";
/**
* 购票用户名
*/
public static final String REQUEST_KEY_USERNAME = "username";
/**
* 购票用户名对应的证件号
*/
public static final String REQUEST_KEY_ORDER_ID = "orderid";
/**
* 购票用户名对应的证件类型
*/
public static final String REQUEST_KEY_ORDER_ID_TYPE = "orderidtype";
/**
* 购票用户名对应的手机
*/
public static final String REQUEST_KEY_PHONE = "phone";
/**
* 购票用户名对应的邮箱
*/
public static final String REQUEST_KEY_EMAIL = "email";
}
