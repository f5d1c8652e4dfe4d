package com.ih.impl.constants.keys;

/**
* 已有余票查询，采用12306接口，不市由底层直接返回的是他们的list折json
*/
public final class TrainKeys$YU_PIAO {
/**
* 实际下单地址:yuPiao
*/
public static final String REQUEST_KEY_ACT = "act";
/**
* 车次，由短信查询车票里得来
*/
public static final String REQUEST_KEY_TRAIN_NO = "train_no";
/**
* 站点名，由短信查询列车余票得来
*/
public static final String REQUEST_KEY_FROM_STATION = "from_station";
/**
* 站点名，由短信查询列车余票得来
*/
public static final String REQUEST_KEY_TO_STASTION = "to_station";
/**
* 时间，由短信查询列车余票得来
*/
public static final String REQUEST_KEY_DATE = "start_date";
}
