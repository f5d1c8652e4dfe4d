/*
 * Collects the request parameter names for movie ticket ordering as String constants, grouped
 * under nested classes so a caller writes MovieKeys.ORDER_ADD.REQUEST_KEY_X when filling a request
 * map. The key strings mix camelCase names such as sessionid, userId and seatNo with snake_case
 * names such as payment_sn, product_code and order_code, so each must be copied exactly as written
 * here. Being compile-time literals, their values are inlined into callers, and changing one means
 * recompiling the code that uses it.
 */
package com.ih.impl.constants.keys;

/**
 * 电影相关接口请求参数
 */
public class MovieKeys {
	/**
	 * 电影下单
	 */
	public static final class ORDER_ADD {
		/**
		 * sessionid
		 */
		public static final String REQUEST_KEY_SESSIONID = "sessionid";
		/**
		 * 用户唯一id
		 */
		public static final String REQUEST_KEY_USERID = "userId";
		/**
		 * 姓名
		 */
		public static final String REQUEST_KEY_REASON = "reason";
		/**
		 * 证件号
		 */
		public static final String REQUEST_KEY_CERTID = "certId";
		/**
		 * 联系手机号
		 */
		public static final String REQUEST_KEY_HANDPHONE = "handPhone";
		/**
		 * 座位
		 */
		public static final String REQUEST_KEY_SEATNO = "seatNo";
		/**
		 * 电影专用信息：用来判断该场次是否是5D
		 */
		public static final String REQUEST_KEY_FILMID = "filmId";
		/**
		 * 电影专用信息：用来判断是否是可出售或修改座位
		 */
		public static final String REQUEST_KEY_PASSWORD = "password";
		/**
		 * 购票数量
		 */
		public static final String REQUEST_KEY_COUNT = "count";
		/**
		 * 影院据图座位信息
		 */
		public static final String REQUEST_KEY_WAITNO = "waitNo";
		/**
		 * 支付方式: 0:在线支付 ， 1:网银支付
		 */
		public static final String REQUEST_KEY_PAYWAY = "payWay";
		/**
		 * 城市名称
		 */
		public static final String REQUEST_KEY_CITYNAME = "cityName";
		/**
		 * 影院名称
		 */
		public static final String REQUEST_KEY_CINEMAID = "cinemaId";
		/**
		 * 城市id
		 */
		public static final String REQUEST_KEY_CITYID = "cityId";
		/**
		 * 电话号码
		 */
		public static final String REQUEST_KEY_TELPHONE = "telPhone";
		/**
		 * 动啊真实下单订单号
		 */
		public static final String REQUEST_KEY_ORDERID = "orderId";
		/**
		 * 单价
		 */
		public static final String REQUEST_KEY_PRICE = "price";
		/**
		 * 底层真实下单订单的付款订单编号(orderId)
		 */
		public static final String REQUEST_KEY_PAYMENT_SN = "payment_sn";
		/**
		 * 电影票价格(totalPrice)
		 */
		public static final String REQUEST_KEY_PRODUCT_CODE = "product_code";
		/**
		 * 币付(2)
		 */
		public static final String REQUEST_KEY_PAY_CHANNEL = "pay_channel";
		/**
		 * ios(1) 和 Android(2) 都是2
		 */
		public static final String REQUEST_KEY_CHANNEAL_CODE = "channel_code";
		/**
		 * 动啊真实下单订单号(orderId)
		 */
		public static final String REQUEST_KEY_ORDERCODE = "order_code";

		/**
		 * Nested inside ORDER_ADD, so its constants are reached as MovieKeys.ORDER_ADD.YU_PIAO.X.
		 * Its station and date keys (startStation, arriveStation, date) are spelled differently
		 * from those in TrainKeys.YU_PIAO (from_station, to_station, start_date), so the two sets
		 * cannot be swapped for one another.
		 */
		public static final class YU_PIAO {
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
	}
}
