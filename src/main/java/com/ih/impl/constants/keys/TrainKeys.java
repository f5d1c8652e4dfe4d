/*
 * Holds the request parameter names for train ticket calls as String constants, with one nested
 * class per call: ordering, cancelling and fetching orders, ticket and timetable queries, managing
 * ticket holders, and a remaining-ticket lookup. A caller picks the class for the call it makes
 * and uses its constants as keys when filling the request map. The same literal can appear in
 * several classes, for example sessionid in every order and passenger class, so each class lists
 * the full key set for its own call.
 */
package com.ih.impl.constants.keys;

/**
 * 火车票相关接口请求参数
 */
public class TrainKeys {
	/**
	 * 下单
	 */
	public static final class ORDER_ADD {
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
		/**
		 * The contact phone key, sent with contact_name; like the other ORDER_ADD keys, its string
		 * uses an underscore.
		 */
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

	/**
	 * 取消订单
	 */
	public static final class ORDER_DEL {
		/**
		 * sessionid
		 */
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
		/**
		 * 提单接口获得的order_code
		 */
		public static final String REQUEST_KEY_ORDER_CODE = "order_code";
	}

	/**
	 * 获取订单
	 */
	public static final class ORDER_GET {
		/**
		 * The order lookup takes only the session key, so no order code is passed to fetch orders.
		 */
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
	}

	/**
	 * Parameters for the ticket query; the station, date, time and train keys carry an
	 * orderRequest. prefix, while method, trainPassType and the other flags do not.
	 */
	public static final class QUERY_TICKET {
		/**
		 * Station telecode keys here keep the orderRequest. prefix, unlike the same names in
		 * QUERY_TIME_TABLE.
		 */
		public static final String REQUEST_KEY_FROM_STATION_TELECODE = "orderRequest.from_station_telecode";
		public static final String REQUEST_KEY_TO_STATION_TELECODE = "orderRequest.to_station_telecode";
		/**
		 * The travel date is train_date in this query but depart_date in QUERY_TIME_TABLE.
		 */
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

	/**
	 * 余票查询
	 */
	public static final class QUERY_TIME_TABLE {
		/**
		 * Same station telecode names as QUERY_TICKET but without the orderRequest. prefix, so the
		 * two query key sets are not interchangeable.
		 */
		public static final String REQUEST_KEY_FROM_STATION_TELECODE = "from_station_telecode";
		public static final String REQUEST_KEY_TO_STATION_TELECODE = "to_station_telecode";
		/**
		 * The date key for the timetable query; compare orderRequest.train_date in QUERY_TICKET.
		 */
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

	/**
	 * 添加用户
	 */
	public static final class USER_PASSENGER_ADD {
		/**
		 * Adding a ticket holder sends the session together with the holder's details below.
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

	/**
	 * 删除购票人
	 */
	public static final class USER_PASSENGER_DEL {
		/**
		 * Deleting a ticket holder needs the session and the holder's id.
		 */
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
		/**
		 * The same id key that USER_PASSENGER_MODIFY sends to pick the holder to change.
		 */
		public static final String REQUEST_KEY_ID = "id";
	}

	/**
	 * 获取购票人
	 */
	public static final class USER_PASSENGER_GET {
		/**
		 * Listing ticket holders takes only the session.
		 */
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
	}

	/**
	 * 购票人修改
	 */
	public static final class USER_PASSENGER_MODIFY {
		/**
		 * Modifying repeats every USER_PASSENGER_ADD key and adds id to pick the entry.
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
		/**
		 * 每一条添加的购票用户对应的id索引，修改时有必用
		 */
		public static final String REQUEST_KEY_ID = "id";
	}

	/**
	 * 已有余票查询，采用12306接口，不市由底层直接返回的是他们的list折json
	 */
	public static final class YU_PIAO {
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
}
