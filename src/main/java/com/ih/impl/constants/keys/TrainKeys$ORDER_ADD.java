package com.ih.impl.constants.keys;

/**
* 下单
*/
public final class TrainKeys$ORDER_ADD {
/**
* sessionid
*/
public static final String REQUEST_KEY_SESSIONID = "sessionid";
/**
* 出发站，短信余票中获取
*/
public static final String REQUEST_KEY_FROM_STATION = "from_station";
/**
* 到达站,短信余票中获取
*/
public static final String REQUEST_KEY_TO_STATION = "to_station";
/**
* 车次,12306
*/
public static final String REQUEST_KEY_TRAIN_CODE = "train_code";
/**
* 1-4|代席类型,座位信息类型
*/
public static final String REQUEST_KEY_SEAT = "seat";
/**
* 2015-09-04||格式,上车时间
*/
public static final String REQUEST_KEY_TRAIN_TIME = "train_time";
/**
* 如果订阅人与乘客数量不一致，那么只处理第一个订阅人信息
*/
public static final String REQUEST_KEY_CONTACT_NAME = "contact_name";
public static final String REQUEST_KEY_CONTACT_PHONE = "contact_phone";
/**
* 1-1|1-2 座位乘客下标，套开重量级参数，两层|(串联),1-1|1-3|1-5|1-7|1-9，1-2|1-4(6-10，座位号指司机座位)
*/
public static final String REQUEST_KEY_PASSENGERS = "passengers";
/**
* 预定渠道，在底层调用虚拟类时已经增加
*/
public static final String REQUEST_KEY_CHANNELID = "channelid";
/**
* 2015-09-01||格式,出发时间
*/
public static final String REQUEST_KEY_TRAIN_DATE = "train_date";
}
