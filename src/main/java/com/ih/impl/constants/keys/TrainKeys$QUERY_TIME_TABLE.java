package com.ih.impl.constants.keys;

/**
* 余票查询
*/
public final class TrainKeys$QUERY_TIME_TABLE {
/**
 * These keys have no "orderRequest." prefix, unlike the matching QUERY_TICKET keys.
 */
public static final String REQUEST_KEY_FROM_STATION_TELECODE = "from_station_telecode";
public static final String REQUEST_KEY_TO_STATION_TELECODE = "to_station_telecode";
public static final String REQUEST_KEY_DEPART_DATE = "depart_date";
/**
* G11
*/
public static final String REQUEST_KEY_TRAIN_NO = "train_no";
/**
* queryTimeTable
*/
public static final String REQUEST_KEY_METHOD = "method";
}
