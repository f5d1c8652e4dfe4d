package com.ih.impl.constants.keys;

/**
 * Keys for the queryTicket method. The station, date, time and train keys carry the
 * "orderRequest." prefix and must be sent with it exactly as written.
 */
public final class TrainKeys$QUERY_TICKET {
/**
 * The QUERY_TIME_TABLE keys for the same telecodes have no prefix, so the two key sets are not
 * interchangeable.
 */
public static final String REQUEST_KEY_FROM_STATION_TELECODE = "orderRequest.from_station_telecode";
public static final String REQUEST_KEY_TO_STATION_TELECODE = "orderRequest.to_station_telecode";
public static final String REQUEST_KEY_TRAIN_DATE = "orderRequest.train_date";
/**
* 150819
*/
public static final String REQUEST_KEY_START_TIME_STR = "orderRequest.start_time_str";
/**
* G86/G210
*/
public static final String REQUEST_KEY_TRAIN_NO = "orderRequest.train_no";
/**
* queryTicket
*/
public static final String REQUEST_KEY_METHOD = "method";
/**
* for student 2
*/
public static final String REQUEST_KEY_TRAIN_PASS_TYPE = "trainPassType";
/**
* for class 00
*/
public static final String REQUEST_KEY_TRAIN_CLASS = "trainClass";
/**
* for student N
*/
public static final String REQUEST_KEY_INCLUDE_STUDENT = "includeStudent";
/**
* 1 useless parameter
*/
public static final String REQUEST_KEY_SEAT_TYPE_AND_NUM = "seatTypeAndNum";
}
