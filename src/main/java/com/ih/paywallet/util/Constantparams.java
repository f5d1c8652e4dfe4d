/*
 * Holds the names of remote API methods. Each name joins a module prefix such as ih.user. or
 * ih.boss. to a method path, so method_getFlightList becomes ih.airticket.flight.getList. The
 * class also holds a few app-wide values and two local storage paths. The prefixes are
 * compile-time constants, so every name is fixed when the class is initialised. The method_
 * fields, SESSION_ID and PRODUCT_ID are public and not final, so any code can reassign them and
 * every later reader sees the new value.
 */
package com.ih.paywallet.util;

import android.os.Environment;

/**
 * Declares only static members and no constructor, so callers use it through its fields; Java
 * still supplies a public no-argument constructor.
 */
public class Constantparams {
	/**
	 * Like the other final fields set from literals, this is a compile-time constant. Readers get
	 * the value inlined, so reading it does not run this class's static initialisation, unlike
	 * reading SAVEPIC_PATH or any method_ field.
	 */
	public final static int EXIT_APPLICATION = 9;
	/**
	 * Each prefix ends with a dot, so appending a path such as sys.init yields ih.base.sys.init. A
	 * path appended to a prefix should therefore not start with its own dot.
	 */
	public final static String API_BASE = "ih.base.";//基础功能
	public final static String API_USER = "ih.user.";//用户信息
	public final static String API_CARD = "ih.cardcenter.";//卡账户系统
	public final static String API_BOSS = "ih.boss.";// 支付模块
	public final static String API_EBP = "ih.ebp.";	//兴业渠道
	public final static String API_SX = "ih.sxbank.";//生信上线
	/**
	 * Private, like API_MAIL and API_CMAIL, so other classes reach these prefixes only through the
	 * method_ names already built from them, e.g. method_checkVersion resolves to
	 * ih.cbsticket.base.checkVersion.
	 */
	private final static String API_PERFIX = "ih.cbsticket.";
	private final static String API_MAIL = "ih.mall.";//个人电商模块
	private final static String API_CMAIL = "ih.cmall.";//商家电商模块
	public final static String API_PERAIR = "ih.airticket.";//个人机票模块

	// ///////////////////////////////////////////////////////////////// 用于存放全局变量
	public static String SESSION_ID = "临时写死";
	public static final String APPCHANNEL = "10002";
	public static final String VERSION_CODE = "1";
	/**
	 * Starts as an empty string rather than null, so string methods can be called on it before
	 * anything assigns it.
	 */
	public static String PRODUCT_ID = "";
	/**
	 * Computed by Environment.getExternalStorageDirectory() when the class is initialised, so it
	 * keeps that first value. With a storage root of /sdcard it is /sdcard/CBSwallet/img/, and the
	 * trailing slash lets a file name be appended directly.
	 */
	public final static String SAVEPIC_PATH = Environment.getExternalStorageDirectory().toString() + "/CBSwallet/img/";
	/**
	 * Unlike SAVEPIC_PATH, this uses getAbsolutePath() and has no trailing slash, so callers must
	 * add a separator before a file name, e.g. /sdcard/CBSbank plus /a.png.
	 */
	public final static String BANK_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CBSbank";
	// ///////////////////////////////////////////////////////////////// 门票模块

	public static String method_getCommonInfo = API_PERFIX + "base.init";
	/**
	 * Like method_getCommonInfo, these base.* names go through API_PERFIX, so they resolve under
	 * ih.cbsticket. and not under API_BASE.
	 */
	public static String method_checkVersion = API_PERFIX + "base.checkVersion";
	public static String method_sysNotice = API_PERFIX + "base.sysNotice";// 获取公告列表接口
	/**
	 * The flight, passenger, contact and order names in this block all use API_PERAIR. Several
	 * path endings also occur under other prefixes, so only the prefix tells such names apart.
	 */
	public static String method_getFlightList = API_PERAIR+ "flight.getList";// 根据起点站、终点站、起飞日期，查询航班列表接口
	public static String method_getFlightDetail = API_PERAIR + "flight.getDetail";// 获取航班舱位价格接口
	public static String method_getInsure = API_PERAIR + "flight.getInsure";// 获取保险明细
	public static String method_buyInsure = API_PERAIR + "flight.buyInsure";// 购买保险接口
	public static String method_book = API_PERAIR + "flight.book";// 锁定预订接口
	public static String method_getShippingFee = API_PERAIR + "flight.getShippingFee";// 获取配送费接口

	public static String method_getPassenger = API_PERAIR + "passenger.getList";// 获取乘机人列表
	public static String method_addPassenger = API_PERAIR + "passenger.add";// 添加乘机人
	public static String method_modifyPassenger = API_PERAIR+ "passenger.modify";// 修改乘机人
	public static String method_delPassenger = API_PERAIR + "passenger.del";// 批量删除乘机人信息
	public static String method_getContact = API_PERAIR + "contact.getList";// 获取联系人列表
	public static String method_addContact = API_PERAIR + "contact.add";// 添加联系人
	public static String method_modifyContact = API_PERAIR+ "contact.modify";// 修改联系人
	public static String method_delContact = API_PERAIR + "contact.del";// 批量删除联系人信息

	public static String method_getPlaneOrderList = API_PERAIR + "order.getList";// 机票订单列表
	/**
	 * Resolves to ih.airticket.order.getDetail, while method_getDetail further down resolves to
	 * ih.cbsticket.order.getDetail; the two differ only in their prefix.
	 */
	public static String method_getPlaneOrderDetail = API_PERAIR + "order.getDetail";// 机票订单详情
	public static String method_modifyOrderPassenger = API_PERAIR + "order.modifyPassenger";// 修改订单乘机人接口
	public static String method_delOrderPassenger = API_PERAIR + "order.delPassenger";// 删除订单乘机人接口
	public static String method_modifyOrderPassengerInsure = API_PERAIR + "order.modifyPassengerInsure";// 修改订单保险接口
	public static String method_delOrderPassengerInsure = API_PERAIR + "order.delPassengerInsure";// 删除订单保险接口
	public static String method_modifyOrderContact = API_PERAIR + "order.modifyContact";// 修改订单联系人接口
	public static String method_modifyOrderShipping = API_PERAIR + "order.modifyShipping";// 修改订单配送信息接口
	public static String method_delOrder = API_PERAIR + "order.del";// 删除订单接口

	/**
	 * Resolves to ih.airticket.pay.pay. Ticket payment uses a separate name, method_pay, which
	 * goes to ih.boss.unionpay.submit.
	 */
	public static String method_airticket_pay =  API_PERAIR + "pay.pay";// 支付接口
	public static String method_getScenicArea = API_PERFIX + "info.getScenicArea";// 获取景区列表
	public static String method_getScenicAreaPath = API_PERFIX+ "info.getScenicAreaPath";// 获取景区列表地址
	public static String method_getPlaceInfo = API_PERFIX + "info.getPlaceInfo";// 获取景点信息
	public static String method_getPlaceSite = API_PERFIX + "info.getPlaceSite";// 获取景点门票
	public static String method_getBookingTip = API_PERFIX + "info.getBookingTip";// 取得必须预定的日期
	public static String method_getSiteTypeDetail = API_PERFIX + "info.getSiteTypeDetail";// 景点门票类型详情
	public static String method_getOtherPlaceInfo = API_PERFIX+ "info.getOtherPlaceInfo";// 获取其它景点信息
	public static String method_getTicketInfo = API_PERFIX + "info.getTicketInfo";// 根据场地与景点属性列表获取门票信息
	public static String method_submit = API_PERFIX + "order.submit";// 提交门票订单
	public static String method_getDetail = API_PERFIX+ "order.getDetail";// 订单详情
	public static String method_getOrders = API_PERFIX + "user.getOrders";// 取得门票订单列表
	public static String method_getTickets = API_PERFIX+ "user.getTickets";// 根据订单号取得电子票（用于现场核销）
	public static String method_getTicketsForRefund = API_PERFIX + "user.getTicketsForRefund";// 根据订单号取得电子票（用于申请退款）
	public static String method_refund = API_PERFIX + "user.refund";// 提交退款申请
	/**
	 * Unlike the ticket names around it, this uses API_BOSS and gives ih.boss.unionpay.submit.
	 * method_pay_voucher on the next line stays under ih.cbsticket.
	 */
	public static String method_pay = API_BOSS+ "unionpay.submit";// 银联支付
	public static String method_pay_voucher = API_PERFIX + "promotion.pay";// 提交门票订单结果
	public static String method_cancel = API_PERFIX + "order.cancel";// 取消门票订单
	/**
	 * The auth.* names use API_USER and resolve under ih.user., e.g. ih.user.auth.login for
	 * method_auth.
	 */
	public static String method_register = API_USER + "auth.register";// 注册
	public static String method_auth = API_USER + "auth.login";// 登录
	public static String method_logout = API_USER + "auth.logout";// 退出
	public static String method_modifyPassword = API_USER+ "auth.modifyPassword";// 通过原密码修改登录密码
	public static String method_getSmsAuthCode = API_USER+ "auth.getSmsAuthCode";// 获取短信验证码
	public static String method_checkSmsAuthCode = API_USER+ "auth.checkSmsAuthCode";// 验证短信验证码
	public static String method_setPassword = API_USER+ "auth.setPassword";// 修改登录密码
	public static String method_pollingTicketStatus = API_PERFIX+ "user.pollingTicketStatus";// 轮询门票状态
	public static String method_getPlaceSiteWithSound = API_PERFIX+ "info.getPlaceSiteWithSound";// 获取有语音导览的景点门票
	public static String method_setProfile = API_USER + "auth.setProfile";// 修改个人信息
	public static String method_getProfile = API_USER + "auth.getProfile";// 获取个人信息
	/**
	 * method_initMall holds the same string, ih.base.sys.init. The two fields are separate, so
	 * reassigning one leaves the other unchanged.
	 */
	public static String method_init = API_BASE + "sys.init";// 系统初始化接口
	/**
	 * 特卖电商传参
	 */
	public static String method_initMall = API_BASE + "sys.init";// 特卖电商系统初始化接口
	/**
	 * The mall names use the private API_MAIL prefix, e.g. ih.mall.goods.getGoodsList.
	 */
	public static String method_getTopList = API_MAIL + "gcategory.getTopList";// 获取所有父级类别下没有子类别列表
	public static String method_getSubList = API_MAIL + "gcategory.getSubList";// 根据父类id获取子类别列表
	public static String method_getBrandSubList = API_MAIL + "brand.getCategoryList";// 货号切换季节品牌分类
	public static String method_getBrandList = API_MAIL + "brand.getList";// 品牌
	public static String method_getGoodsList = API_MAIL + "goods.getGoodsList";// 请求商品列表
	public static String method_getGoodsByIdList = API_MAIL + "goods.getGoodsByIdList";// 根据ID集合获取商品列表
	public static String method_getGoods = API_MAIL + "goods.getGoods";// 通过货号或SKU获取商品
	public static String method_getGoodsDetail = API_MAIL + "goods.getGoodsDetail";// 通过商品id获取商品详情
	public static String method_getDesignerInfo = API_MAIL + "designer.getInfo";// 通过设计师id获取设计师详情
	public static String method_submitOrder = API_MAIL + "order.submitOrder";// 提交订单
	public static String method_getOrderList = API_MAIL + "order.getOrderList";// 获取订单列表
	public static String method_getOrderListByType = API_MAIL + "order.getOrderListByType";// 根据订单状态分页获取列表数据
	public static String method_getOrderDetail = API_MAIL + "order.getOrderDetail";// 订单详情
	public static String method_cancelOrder = API_MAIL + "order.cancelOrder";// 取消订单
	public static String method_addCollect = API_MAIL + "operation.addCollect";// 我的收藏
	public static String method_getCollect = API_MAIL + "operation.getCollect";// 获取收藏信息
	public static String method_addLike = API_MAIL + "ation.addLike";// 我的喜爱
	/**
	 * The plain address names use API_BASE, giving ih.base.shipping.getMailingAddress. Each
	 * ForDesigner twin uses API_MAIL, giving ih.mall.shipping.getMailingAddress. Any change to an
	 * endpoint has to be made in both fields of the pair.
	 */
	public static String method_getMailingAddress = API_BASE + "shipping.getMailingAddress";// 获取收货地址
	public static String method_getMailingAddressForDesigner = API_MAIL +"shipping.getMailingAddress";// 获取收货地址
	public static String method_addMailingAddress = API_BASE + "shipping.addMailingAddress";// 添加收货地址
	public static String method_addMailingAddressForDesigner = API_MAIL+ "shipping.addMailingAddress";// 添加收货地址
	public static String method_modifyMailingAddress = API_BASE + "shipping.modifyMailingAddress";// 修改收货地址
	public static String method_modifyMailingAddressForDesigner = API_MAIL + "shipping.modifyMailingAddress";// 修改收货地址
	public static String method_delMailingAddress = API_BASE+ "shipping.delMailingAddress";// 删除收货地址
	public static String method_delMailingAddressForDesigner = API_MAIL + "shipping.delMailingAddress";// 删除收货地址
	public static String method_setDefaultMailingAddress = API_BASE + "shipping.setDefaultMailingAddress";// 设置默认地址
	public static String method_setDefaultMailingAddressForDesigner = API_MAIL + "shipping.setDefaultMailingAddress";// 设置默认地址
	/**
	 * These invoice names resolve under ih.base.; the same endings under ih.mall. appear later as
	 * method_addInvoice, method_delInvoice, method_getInvoice and method_setDefaultInvoice.
	 */
	public static String method_setInvoicedefault = API_BASE+ "invoice.default";// 设置默认发票
	/**
	 * The short names method_get, method_modify, method_add and method_del all point at invoice
	 * endpoints, e.g. method_get resolves to ih.base.invoice.get.
	 */
	public static String method_get = API_BASE + "invoice.get";// 获取默认发票
	public static String method_modify = API_BASE + "invoice.modify";// 修改发票
	public static String method_add = API_BASE + "invoice.add";// 增加发票
	public static String method_del = API_BASE + "invoice.del";// 删除发票
	public static String method_getProvinceList = API_BASE + "area.getProvinceList";// 取得所有的省级地区
	/**
	 * Each area level pairs an API_BASE name with a ForDesigner name under API_MAIL, e.g.
	 * ih.base.area.getProvinceList and ih.mall.area.getProvinceList.
	 */
	public static String method_getProvinceListForDesigner = API_MAIL + "area.getProvinceList";// 取得所有的省级地区
	public static String method_getCityList = API_BASE + "area.getCityList";// 根据省级地区id取得市级地区
	public static String method_getCityListForDesigner = API_MAIL+ "area.getCityList";// 根据省级地区id取得市级地区
	public static String method_getDistrictList = API_BASE+ "area.getDistrictList";// 根据市级地区id取得镇级地区
	public static String method_getDistrictListForDesigner = API_MAIL+ "area.getDistrictList";// 根据市级地区id取得镇级地区
	/**
	 * method_submitPayment and method_balancePay resolve under ih.boss., whereas
	 * method_submitDesignerPayment stays under the mall prefix as ih.mall.payment.getOrderInfo.
	 */
	public static String method_submitPayment = API_BOSS+ "smtpay.submit";// 支付提交 商品限时特价（加总特）
	public static String method_submitDesignerPayment = API_MAIL + "payment.getOrderInfo";// 支付提交 设计师
	public static String method_balancePay = API_BOSS + "smtpay.balancepay";//余额支付
	/**
	 * The SX address names resolve under ih.sxbank.. Only get and add keep the getMailingAddress
	 * and addMailingAddress endings; the others use shipping.modify, shipping.del and
	 * shipping.setDefault.
	 */
	public static String method_getShippingList = API_SX+ "shipping.getMailingAddress";//获取收货地址列表
	public static String method_addShipping = API_SX+ "shipping.addMailingAddress";//SX添加收货地址
	public static String method_modifyShipping = API_SX+ "shipping.modify";//SX修改收货地址
	public static String method_delShipping = API_SX+ "shipping.del";//SX删除收货地址
	public static String method_defaultShipping = API_SX+"shipping.setDefault";//设置默认地址
	public static String method_addInvoice = API_MAIL + "invoice.add";// 增加发票
	public static String method_delInvoice = API_MAIL + "invoice.del";// 删除发票
	public static String method_getInvoice = API_MAIL + "invoice.get";// 获取发票
	public static String method_setDefaultInvoice = API_MAIL + "invoice.default";// 默认发票
	/**
	 * Path endings are sent exactly as written here, giving ih.mall.goods.getTuiguang and
	 * ih.mall.goods.getTGFenZu.
	 */
	public static String method_getActivity =API_MAIL + "goods.getTuiguang" ;//获取假分组商品列表
	public static String method_getActivityDetail =API_MAIL + "goods.getTGFenZu" ;//获取假分组下商品列表

	// 广告相关
	public static String method_getAdsList = API_CMAIL + "activity.getList";// 获取图片列表
	/**
	 * The advertising and merchant store names use the private API_CMAIL prefix, e.g.
	 * ih.cmall.activity.getDetail.
	 */
	public static String method_getAdsListData = API_CMAIL + "activity.getDetail";// 从服务器获取图片
	// 店铺相关-->商家电商部分
	public static String method_getTopList_Store = API_CMAIL+ "gcategory.getTopList";// 获取所有父级类别下没有子类别列表
	/**
	 * Most _Store names mirror a mall name with the same path ending and differ only by API_CMAIL
	 * versus API_MAIL, e.g. ih.cmall.gcategory.getSubList against ih.mall.gcategory.getSubList.
	 */
	public static String method_getSubList_Store = API_CMAIL+ "gcategory.getSubList";// 根据父类id获取子类别列表
	public static String method_getBrandSubList_Store = API_CMAIL+ "brand.getCategoryList";// 货号切换季节品牌分类
	public static String method_getBrandList_Store = API_CMAIL+ "brand.getList";// 品牌
	public static String method_getGoodsList_Store = API_CMAIL+ "goods.getGoodsList";// 商品列表
	/**
	 * Recommendation, search, store-wide counts and store info exist only under ih.cmall. and have
	 * no API_MAIL counterpart in this class.
	 */
	public static String method_getRecommendGoodsList_Store = API_CMAIL+ "goods.getRecommendGoodsList";// 猜你喜欢列表
	public static String method_searchGoods_Store = API_CMAIL
			+ "search.searchGoods";// 关键词查询商品列表
	public static String method_getStoreAllGoodsList_Store = API_CMAIL
			+ "goods.getStoreAllGoodsList";// 数量统计列表
	public static String method_getHotSearchList_Store = API_CMAIL
			+ "search.getHotSearchList";// 获取热点搜索
	public static String method_getGoodsByIdList_Store = API_CMAIL+ "goods.getGoodsByIdList";// 根据ID集合获取商品列表
	public static String method_getGoodsDetail_Store = API_CMAIL+ "goods.getGoodsDetail";// 通过商品id获取商品详情
	public static String method_getDesignerInfo_Store = API_CMAIL
			+ "designer.getInfo";// 通过设计师id获取设计师详情
	public static String method_getStoreInfo_Store = API_CMAIL+ "store.getStoreInfo";// 获取店铺详情
	/**
	 * Resolves to ih.cmall.shipping.shippingTrace, the only logistics lookup in this class.
	 */
	public static String method_getShippingTrace = API_CMAIL+ "shipping.shippingTrace";// 查询物流信息

	// 电商部分订单
	public static String method_submitOrder_Store = API_CMAIL+ "order.submitOrder";// 提交订单
	/**
	 * The store order names repeat the mall order endings under ih.cmall., so order.submitOrder
	 * gives ih.cmall.order.submitOrder here and ih.mall.order.submitOrder for method_submitOrder.
	 */
	public static String method_getOrderList_Store = API_CMAIL+ "order.getOrderList";// 获取订单列表
	public static String method_getOrderListByType_Store = API_CMAIL
			+ "order.getOrderListByType";// 根据订单状态分页获取列表数据
	public static String method_getOrderDetail_Store = API_CMAIL+ "order.getOrderDetail";// 订单详情
	public static String method_cancelOrder_Store = API_CMAIL+ "order.cancelOrder";// 取消订单
	public static String method_addCollect_Store = API_CMAIL
			+ "operation.addCollect";// 我的收藏
	public static String method_getCollect_Store = API_CMAIL
			+ "operation.getCollect";// 获取收藏信息
	public static String method_addLike_Store = API_CMAIL + "ation.addLike";// 我的喜爱

	// 充值账户模块

	public static String method_paycard_getVirtualBalance = API_PERFIX
			+ "account.getBalance";// 查询虚拟账户余额
	/**
	 * These account.* names use API_PERFIX, giving ih.cbsticket.account.recharge. The card-account
	 * names below use API_CARD under ih.cardcenter. instead.
	 */
	public static String method_paycard_virtualRecharge = API_PERFIX
			+ "account.recharge";// 虚拟账户余额充值
	public static String method_paycard_getHistoryRecord = API_PERFIX
			+ "account.getHistoryRecord";// 查询交易记录
	public static String method_checkId = API_USER + "wallet.checkId";// 验证身份证号码
	public static String method_registerOnline = API_USER + "wallet.registerOnline";// 线上注册
	/**
	 * Holds the same string as method_modifyPassword, ih.user.auth.modifyPassword, but in a
	 * separate field, so reassigning one does not change the other.
	 */
	public static String method_modifyAcountPassword = API_USER
			+ "auth.modifyPassword";// 修改密码
	/**
	 * The deposit names use API_BOSS, e.g. ih.boss.deposit.prepaidcard.
	 */
	public static String method_prepaidcard = API_BOSS + "deposit.prepaidcard";// 账户充值
	public static String method_getDepositChannels = API_BOSS + "info.getDepositChannels";// 请求获取充值渠道接口

	/**
	 * The card.* names resolve under ih.cardcenter.. Their password endpoints are distinct from
	 * the login-password ones under ih.user.auth.
	 */
	public static String method_lockOffPassword = API_CARD + "card.lockOffPassword";// 锁定脱机密码接口
	public static String method_resetPayPwd = API_CARD + "card.resetPayPwd";// 重置支付密码
	public static String method_setOffPassword = API_CARD + "card.setOffPassword";// 设置脱机密码接口
	public static String method_checkPayPassword = API_CARD + "card.checkPayPassword";// 账户充值进来验证密码
	public static String method_getCardBalance = API_CARD + "card.getCardBalance";// 查询卡账户余额
	public static String method_getCardLogs = API_CARD + "card.getCardLogs";// 查询交易记录
	public static String method_changePayPwd = API_CARD + "card.changePayPwd";// 修改卡支付密码接口
	public static String method_getSmsAuthCodeForWallet = API_CARD + "card.getSmsAuthCode";// 获取短信验证码
	public static String method_checkSmsAuthCodeForWallet = API_CARD + "card.checkSmsAuthCode";// 校验短信验证码
	public static String method_checkUserInfo = API_CARD + "card.checkUserInfo";// 注销用户信息检查
	/**
	 * Resolves to ih.boss.deposit.debitcard.submit; method_chargeConfirm gives
	 * ih.boss.deposit.debitcard.confirm. Both carry the debitcard segment that
	 * method_payChargeSubmit and method_payChargeConfirm lack.
	 */
	public static String method_submitCharge = API_BOSS + "deposit.debitcard.submit";// 提交充值
	public static String method_chargeConfirm = API_BOSS + "deposit.debitcard.confirm";// 提交充值确认交易
	public static String method_changeOffPassword = API_CARD + "card.changeOffPassword";// 修改脱机密码接口

	/**
	 * method_chargeByBank gives ih.boss.deposit.upmp.submit. method_chargeByAlipay gives
	 * ih.boss.deposit.submit, the same string as method_payChargeSubmit.
	 */
	public static String method_chargeByBank = API_BOSS+ "deposit.upmp.submit";
	public static String method_chargeByAlipay = API_BOSS+ "deposit.submit";
	public static String method_upmpSubmit = API_BOSS + "upmp.submit";

	/**
	 * Resolves to ih.boss.pay.submit, the same string as method_payQuickSubmit, so both fields
	 * need changing if that endpoint moves.
	 */
	public static String method_alipaySubmit = API_BOSS + "pay.submit";

	public static String method_getPayChannels = API_BOSS+ "info.getPayChannels";
	/**
	 * Written as a full literal instead of prefix plus path, so it follows none of the prefix
	 * constants; it resolves to ih.filmticket.pay.getOrderStatus.
	 */
	public static String method_getResultForFilm = "ih.filmticket.pay.getOrderStatus";// 自定义flag值-->影票支付结果查询

	/**
	 * Unlike the payment names around it, this uses API_USER and gives
	 * ih.user.wallet.getPayeeByPhone.
	 */
	public static String method_queryContactByPhone = API_USER + "wallet.getPayeeByPhone";//  兴业支付模块 获得电子钱包收款人
	public static String method_replaceApply = API_BOSS + "pay.replace_apply";// 兴业代付接口
	public static String method_payUserSgin = API_BOSS + "ojlbank.sign";// 兴业支付用户登入签约
	public static String method_payUserTerminate = API_BOSS + "ojlbank.terminate";// 兴业支付用户解约
	/**
	 * The ojlbank.* names for sign, terminate and querySignList all resolve under ih.boss..
	 */
	public static String method_QueryPaySgin = API_BOSS + "ojlbank.querySignList";// 查询支付用户签约银行
	/**
	 * Resolves to ih.boss.deposit.confirm; the next field gives ih.boss.deposit.submit, which
	 * equals method_chargeByAlipay.
	 */
	public static String method_payChargeConfirm = API_BOSS+ "deposit.confirm";// 提交充值确认交易
	public static String method_payChargeSubmit = API_BOSS+ "deposit.submit";// 提交充值订单
	public static String method_payQuickSubmit = API_BOSS+ "pay.submit";// 提交订单
	/**
	 * Ends in pay.payConfirm under ih.boss., next to method_payQuickSubmit's pay.submit.
	 */
	public static String method_payQuickConfirm = API_BOSS+"pay.payConfirm";// 提交充值确认交易

	/**
	 * Each bank name has the same shape: ih.boss., then a channel segment, then submit or pay,
	 * e.g. ih.boss.ms_ccb.submit and ih.boss.ms_ccb.pay.
	 */
	public static String method_payABCBank = API_BOSS+"abc.submit";//农行一键支付
	public static String method_payMSBank = API_BOSS+"mspay.submit";//民生一键银行支付
	public static String method_payMScebBank = API_BOSS+"ms_ceb.submit";//民生 光大
	public static String method_payMSabcBank = API_BOSS+"ms_abc.submit";//民生 农行
	public static String method_payMSccbBank = API_BOSS+"ms_ccb.submit";//民生 建行
	public static String method_payMSicbcBank = API_BOSS+"ms_icbc.submit";//民生 工行
	public static String method_payMSbocBank = API_BOSS+"ms_boc.submit";//民生 中国
	/**
	 * The .pay names mirror the .submit names above one for one, e.g. method_payMSicbcCard is
	 * ih.boss.ms_icbc.pay and method_payMSicbcBank is ih.boss.ms_icbc.submit.
	 */
	public static String method_payMSCard = API_BOSS+"mspay.pay";//民生银行扫卡
	public static String method_payMScebCard = API_BOSS+"ms_ceb.pay";//民生银行扫卡
	public static String method_payMSabcCard = API_BOSS+"ms_abc.pay";//民生银行扫卡
	public static String method_payMSccbCard = API_BOSS+"ms_ccb.pay";//民生银行扫卡
	public static String method_payMSicbcCard = API_BOSS+"ms_icbc.pay";//民生银行扫卡
	public static String method_payMSbocCard = API_BOSS+"ms_boc.pay";//民生银行扫卡

	/**
	 * A single-segment path, giving ih.boss.resendotp.
	 */
	public static String method_sendMsg = API_BOSS + "resendotp";// 验证码发送


	/**
	 * The _phone names use API_EBP: query.* for lookups and pay.* for ordering, e.g.
	 * ih.ebp.pay.submitOrder.
	 */
	public static String method_getProductList_phone = API_EBP+ "query.getProductList";//  获取话费列表
	public static String method_getOrderList_phone = API_EBP + "query.getOrderList";// 获取订单列表
	public static String method_getOrderDetails_phone = API_EBP + "query.getOrderDetails";// 获取订单详情
	public static String method_submitOrder_phone = API_EBP + "pay.submitOrder";// 提交订单
	/**
	 * Resolves to ih.ebp.pay.getOrderStatus; method_getResultForFilm uses the same
	 * pay.getOrderStatus ending under a different prefix.
	 */
	public static String method_getOrderStatus_phone = API_EBP+ "pay.getOrderStatus";  // 查询订单状态
}
