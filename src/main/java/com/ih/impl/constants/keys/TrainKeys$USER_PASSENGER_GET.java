package com.ih.impl.constants.keys;

/**
* 获取购票人
*/
public final class TrainKeys$USER_PASSENGER_GET {
/**
 * The session id is the only parameter for this lookup.
 */
public static final String REQUEST_KEY_SESSIONID = "sessionid";
}
