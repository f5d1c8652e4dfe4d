/*
 * Lists the dotted method names under gd.for_user that requests use for discovery, districts,
 * merchants, favourites, help, goods, orders, payment, promotions, events and plusone calls. The
 * fields are public static and not final, so a reassignment anywhere changes the value every later
 * reader sees.
 */
package com.sellatec.guang.api;

public class GdApiPaths {
	public static String FIND_LIST	="gd.for_user.find.list"; //发现列表
	public static String FIND_TAG	="gd.for_user.find.tag";//发现标签列表
	public static String FIND_GET_BY_TAG	="gd.for_user.find.getByTag";//发现标签搜获列表getByTag
	public static String FIND_SUBJECT	="gd.for_user.find.subject";//发现主题信息
	public static String FIND_ARTICLE	="gd.for_user.find.article";//发现文章信息

	public static String DISTRICT_VIEW	="gd.for_user.district.view";//行政区详情
	public static String DISTRICT_CITY	="gd.for_user.district.city";//获取城市列表
	public static String DISTRICT_GET_BY_TAG	="gd.for_user.district.getByTag";//查询行政区列表
	public static String DISTRICT_LIST	="gd.for_user.district.list";//行政区列表

	public static String MERCHANT_VIEW	="gd.for_user.merchant.view";//商家信息
	public static String MERCHANT_VIEW_BY_CODE	="gd.for_user.merchant.viewByCode";//按商家编码获取商家信息
	public static String MERCHANT_NEAR	="gd.for_user.merchant.near";//附近商家信息
	public static String MERCHANT_SEARCH	="gd.for_user.merchant.search";//商家搜索

	public static String OPERATION_GET_COLLECT	="gd.for_user.operation.getCollect";//商家或商品是否被收藏
	public static String OPERATION_GET_USER_COLLECT	="gd.for_user.operation.getUserCollect";//用户收藏的所有商家或商品列表
	public static String OPERATION_ADD_COLLECT	="gd.for_user.operation.addCollect";//收藏或取消收藏商家或商品
	public static String OPERATION_GET_COLLECT_USER	="gd.for_user.operation.getCollectUser";//获取商家或商品被收藏次数

	/**
	 * From here to the coupon names no blank line separates the groups; the help, goods, order,
	 * recommend, payment and promotion names sit together.
	 */
	public static String HELP_BUSINESS	="gd.for_user.help.business";//服务区域、商家寄送时间获取
	public static String HELP_CONTACT	="gd.for_user.help.contact";//获取客服信息
	public static String GOODS_TAG	="gd.for_user.goods.tag";//商品分类标签列表
	public static String GOODS_GROUP_BY_TAG	="gd.for_user.goods.groupByTag";//每个标签的推荐商品列表
	public static String GOODS_GET_BY_TAG	="gd.for_user.goods.getByTag";//按标签获取商品列表
	public static String GOODS_VIEW	="gd.for_user.goods.view";//商品信息
	public static String ORDER_SAVE	="gd.for_user.order.save";//创建普通支付订单
	public static String ORDER_RENEW	="gd.for_user.order.renew";//再次购买
	public static String ORDER_CANCEL	="gd.for_user.order.cancel";//取消普通支付订单
	public static String ORDER_BIND	="gd.for_user.order.bind";//生成绑定关系
	public static String ORDER_LIST	="gd.for_user.order.list";//获取用户绑定关系列表(含订单状态)
	public static String ORDER_VIEW	="gd.for_user.order.view";//绑定订单详情
	public static String RECOMMEND_REMARK	="gd.for_user.recommend.remark";//绑定后填写的备注信息
	public static String PAYMENT_OFFPAY	="gd.for_user.payment.offpay";//线下免充值免密支付
	/**
	 * Holds the same string as PAYMENT_OFFPAY, so both send the identical method name, but
	 * reassigning one field leaves the other unchanged.
	 */
	public static String ORDER_PAY_OFFLINE	="gd.for_user.payment.offpay";//线下免充值免密支付(同PAYMENT_OFFPAY)
	/**
	 * Holds the same string as ORDER_BIND, so both constants send the same method name, and
	 * reassigning one does not change the other.
	 */
	public static String ORDER_TABLE	="gd.for_user.order.bind";//生成绑定关系(绑定桌号,同ORDER_BIND)
	public static String ORDER_TAKEOUT	="gd.for_user.order.takeout";//外卖下单
	public static String PROMOTION_GET	="gd.for_user.promotion.get";//获取商户或者商品的优惠信息
	public static String PROMOTION_LUCKY_DRAW	="gd.for_user.promotion.luckyDraw";//抽奖
	public static String PROMOTION_LUCKY_OPEN	="gd.for_user.promotion.luckyOpen";//开奖
	/**
	 * The two coupon names have no comment; they sit in the promotion group and share its
	 * gd.for_user.promotion prefix.
	 */
	public static String PROMOTION_COUPON_USE_OFFLINE	="gd.for_user.promotion.couponUseOffline";
	public static String PROMOTION_COUPON_LIST	="gd.for_user.promotion.couponList";

	public static String ACTIVITY_IMAGE	="gd.for_user.activity.image";//优惠推介界面信息
	public static String EVENT_LIST	="gd.for_user.event.list";//所有优惠分销信息
	public static String EVENT_VIEW	="gd.for_user.event.view";//分销详情
	public static String EVENT_TAG	="gd.for_user.event.tag";//分销标签列表正在进行的分销活动
	public static String EVENT_GET_BY_TAG	="gd.for_user.event.getByTag";//按标签搜索分销列表正在进行的
	public static String PLUSONE_GET	="gd.for_user.plusone.get";//获取分销活动信息
	/**
	 * These share the plusone prefix with PLUSONE_GET, which is the only one described.
	 */
	public static String PLUSONE_SUM	="gd.for_user.plusone.sum";
	public static String PLUSONE_LIST	="gd.for_user.plusone.list";
	public static String PLUSONE_PLUS	="gd.for_user.plusone.plus";
	
	/**
	 * Stands apart from HELP_BUSINESS and HELP_CONTACT, although it shares their gd.for_user.help
	 * prefix.
	 */
	public static String HELP_LAUNCH	="gd.for_user.help.launch";
}
