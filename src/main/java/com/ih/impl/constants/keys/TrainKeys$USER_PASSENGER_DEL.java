package com.ih.impl.constants.keys;

/**
* 删除购票人
*/
public final class TrainKeys$USER_PASSENGER_DEL {
public static final String REQUEST_KEY_SESSIONID = "sessionid";
/**
 * The entry id, the same value USER_PASSENGER_MODIFY sends under its id key.
 */
public static final String REQUEST_KEY_ID = "id";
}
