package com.ih.impl.constants.keys;

/**
 * Parameter names for the remaining-ticket query on the movie order path. Station and date values
 * come from the SMS remaining-ticket lookup.
 */
public final class MovieKeys$ORDER_ADD$YU_PIAO {
/**
* 站点名，由短信查询列车余票得来
*/
public static final String REQUEST_KEY_STARTSTATION = "startStation";
/**
* 站点名，由短信查询列车余票得来
*/
public static final String REQUEST_KEY_ARRIVE_STASTION = "arriveStation";
/**
* 时间，由短信查询列车余票得来
*/
public static final String REQUEST_KEY_DATE = "date";
/**
* 接口名称，为YUPIAO
*/
public static final String REQUEST_KEY_ACT = "act";
}
