/*
 * Builds and sends this app's server requests. Each public method fills a new string map with the
 * arguments it was given, often adding a session id, an app key or the stored city code, and
 * passes the map to post under an API method name. post signs the map through RequestUtils and
 * sends it as one POST to a single base URL. Every request from an instance therefore shares that
 * URL, the HttpUtils object and the callback given to the constructor. The base URL and city code
 * are read from shared preferences once, when the instance is built. No method returns a result;
 * outcomes reach the caller only through the callback.
 */
package com.sellatec.guang.api;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DisplayUtils;
import com.sellatec.guang.util.RequestParams;
import com.sellatec.guang.util.RequestUtils;
import com.sellatec.guang.util.StringUtils2;

import java.util.HashMap;

/**
 * One instance is bound to one callback for its whole life, so a screen that wants its responses
 * handled apart from another screen's needs its own ApiClient.
 */
public class ApiClient {
	
	/**
	 * Created once in the constructor and reused by every post, so all requests from this instance
	 * share its settings, including its timeout.
	 */
	private HttpUtils httpUtils = null;
	private Context context = null;
	/**
	 * Set only in the constructor and passed to every send, so responses to all the request
	 * methods here arrive at this same object.
	 */
	private ApiCallback callback = null;
	/**
	 * Every request is sent to this one URL; the apiMethod name given to post reaches only
	 * RequestUtils.sign, never the send call itself.
	 */
	private String baseUrl = "";
	private String appChannel = "";
	private String channelCode = "";
	/**
	 * The initializer value is overwritten in the constructor, whose preference default is the
	 * same string. Because it is read only there, a later change to the CITY_CODE preference does
	 * not reach an existing instance.
	 */
	private String cityCode = "LZ";
	
	/**
	 * Preferences are read once here. The casts require each stored value to be a String; a value
	 * stored under one of these keys as another type would make the cast throw ClassCastException.
	 */
	public ApiClient(Context context, ApiCallback callback) {
		this.context = context;
		this.callback = callback;
		this.baseUrl = (String) SharedPreferencesUtils.getParam(context, "API_URL", "https://api.example/platform/api");
		appChannel = (String) SharedPreferencesUtils.getParam(context, "APP_CHANNEL", "");
		channelCode = (String) SharedPreferencesUtils.getParam(context, "CHANNEL_CODE", "");
		cityCode = (String) SharedPreferencesUtils.getParam(context, "CITY_CODE", "LZ");
		// 2 * 60 * 1000 evaluates to 120000, which is given to HttpUtils as its timeout: two
		// minutes when read as milliseconds.
		httpUtils = new HttpUtils(2 * 60 * 1000);
	}

	/**
	 * Sends the user agent and the screen size. Either one is left out when putIfValid rejects it,
	 * so the server may receive both, one or neither.
	 */
	public void initSystem() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "ua", RequestUtils.getUserAgent(context));
		// Each dimension is cast to int before concatenation, which drops any fraction. A width of
		// 1080.0 and a height of 1920.0 give "1080x1920", and a width of 720.9 would be sent as
		// 720.
		String pixel = (int)DisplayUtils.getScreenWidth() + "x" + (int)DisplayUtils.getScreenHeight();
		putIfValid(params, "pixel", pixel);
		post("ih.base.sys.init", params);
	}
	
	/**
	 * versionCode is passed through as text; an empty value means the request carries no
	 * version_code at all.
	 */
	public void checkVersion(String versionCode) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "version_code", versionCode);
		post("ih.base.sys.checkVersion", params);
	}
	
	/**
	 * Every request method in this class ends here. The map it receives is both signed and sent,
	 * so a map is meant for one call only.
	 */
	public void post(String apiMethod, HashMap<String, String> params) {
		// Signing runs before RequestParams.build reads the map, so any entry sign adds to params
		// becomes part of the body. Swapping the two lines would build the body before signing had
		// touched the map.
		RequestUtils.sign(context, baseUrl, apiMethod, params);
		// post returns nothing itself; success or failure is delivered only through callback.
		httpUtils.send(HttpRequest.HttpMethod.POST, baseUrl, RequestParams.build(params), callback);
	}
	
	/**
	 * A pair is stored only when StringUtils2.isNotEmpty accepts both the key and the value.
	 * Passing an empty string is therefore how a caller leaves a parameter out: putIfValid(params,
	 * "page", "") leaves params unchanged. Because params is a HashMap, a second call with the
	 * same key replaces the earlier value.
	 */
	public void putIfValid(HashMap<String, String> params, String key, String value) {
		if(StringUtils2.isNotEmpty(key)
				&& StringUtils2.isNotEmpty(value)) {
			params.put(key, value);
		}
	}
	
	/**
	 * Sends an empty map with no session id, so the body holds only whatever RequestUtils.sign
	 * adds.
	 */
	public void getProvinces() {
		HashMap<String,String> params = new HashMap<String,String>();
		post("ih.base.area.getProvinceList", params);
	}
	
	/**
	 * With an empty provinceId the request is sent with no province_id key at all.
	 */
	public void getCities(String provinceId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "province_id", provinceId);
		post("ih.base.area.getCityList", params);
	}
	
	/**
	 * Same shape as getCities, one level down and keyed by city_id.
	 */
	public void getDistricts(String cityId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "city_id", cityId);
		post("ih.base.area.getDistrictList", params);
	}
	
	/**
	 * The session id and all ten fields go through putIfValid, so empty fields are omitted rather
	 * than sent blank. isDefault is passed as a string exactly as given.
	 */
	public void addMailingAddress(String username, String provinceId,
			String cityId, String districtId, String address,
			String zipcode, String tel, String phone,
			String email, String isDefault) {
		HashMap<String,String> params = new HashMap<String,String>();
		// The session id is fetched from AppUtils on each call rather than cached here, so each
		// request carries whatever AppUtils returns at that moment.
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "username", username);
		putIfValid(params, "province_id", provinceId);
		putIfValid(params, "city_id", cityId);
		putIfValid(params, "district_id", districtId);
		putIfValid(params, "address", address);
		putIfValid(params, "zipcode", zipcode);
		putIfValid(params, "tel", tel);
		putIfValid(params, "phone", phone);
		putIfValid(params, "email", email);
		putIfValid(params, "is_default", isDefault);
		post("ih.base.shipping.addMailingAddress", params);
	}
	
	/**
	 * Takes the same fields as addMailingAddress plus id. Empty values are skipped, so this call
	 * cannot clear a stored field by passing an empty string; the field is simply not sent.
	 */
	public void modifyMailingAddress(String id, String username, String provinceId,
			String cityId, String districtId, String address,
			String zipcode, String tel, String phone,
			String email, String isDefault) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "id", id);
		putIfValid(params, "username", username);
		putIfValid(params, "province_id", provinceId);
		putIfValid(params, "city_id", cityId);
		putIfValid(params, "district_id", districtId);
		putIfValid(params, "address", address);
		putIfValid(params, "zipcode", zipcode);
		putIfValid(params, "tel", tel);
		putIfValid(params, "phone", phone);
		putIfValid(params, "email", email);
		putIfValid(params, "is_default", isDefault);
		post("ih.base.shipping.modifyMailingAddress", params);
	}
	
	/**
	 * Sends only the session id.
	 */
	public void getMailingAddresses() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		post("ih.base.shipping.getMailingAddress", params);
	}
	
	/**
	 * Differs from setDefaultMailingAddress only in the method name. With an empty id, neither
	 * request contains an id key.
	 */
	public void deleteMailingAddress(String id) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "id", id);
		post("ih.base.shipping.delMailingAddress", params);
	}
	
	public void setDefaultMailingAddress(String id) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "id", id);
		post("ih.base.shipping.setDefaultMailingAddress", params);
	}
	
	/**
	 * Like getProvinces, this sends no arguments and no session id.
	 */
	public void getInvoiceCategories() {
		HashMap<String,String> params = new HashMap<String,String>();
		post("ih.base.invoice.getCategory", params);
	}
	
	/**
	 * The goods and order calls add the app key alongside the session id; both are fetched from
	 * AppUtils on every call.
	 */
	public void getGoodsDetail(String goodsId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "goods_id", goodsId);
		post(GdApiPaths.GOODS_VIEW, params);
	}

	
	/**
	 * Sends only the app key and session id, with no filter arguments.
	 */
	public void getCoupons() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		post(GdApiPaths.GOODS_TAG, params);
	}
	
	/**
	 * cityCode is added from the instance, not from the caller, so every call made through one
	 * ApiClient uses the same city.
	 */
	public void listMerchantsByDistrict(String districtId, String tagId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "district_id", districtId);
		putIfValid(params, "tag_id", tagId);
		putIfValid(params, "city_code", cityCode);
		post(GdApiPaths.DISTRICT_GET_BY_TAG, params);
	}
	
	
	/**
	 * Sends only the session id and the stored city code.
	 */
	public void listCategories() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "city_code", cityCode);
		post(GdApiPaths.DISTRICT_CITY, params);
	}
	
	/**
	 * merchantId is sent under the key district_id, the same key listMerchantsByDistrict uses.
	 */
	public void listMerchantsByTag(String merchantId, String tagId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "district_id", merchantId);
		putIfValid(params, "tag_id", tagId);
		post(GdApiPaths.DISTRICT_VIEW, params);
	}
	
	/**
	 * isMeal and isTakeout are strings, sent as is_meal and is_takeout only when they are not
	 * empty.
	 */
	public void listMerchantsByType(String merchantId, String isMeal, String isTakeout) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "merchant_id", merchantId);
		putIfValid(params, "is_meal", isMeal);
		putIfValid(params, "is_takeout", isTakeout);
		post(GdApiPaths.GOODS_GET_BY_TAG, params);
	}
	
	/**
	 * page and pageSize are strings. When both are empty, the request contains no paging keys.
	 */
	public void searchGoods(String keyWord, String isMeal, String isTakeout, String page, String pageSize) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "key_word", keyWord);
		putIfValid(params, "is_meal", isMeal);
		putIfValid(params, "is_takeout", isTakeout);
		putIfValid(params, "city_code", cityCode);
		putIfValid(params, "page", page);
		putIfValid(params, "page_size", pageSize);
		post(GdApiPaths.MERCHANT_SEARCH, params);
	}
	
	/**
	 * Sends only the session id.
	 */
	public void listRecommendations() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		post(GdApiPaths.RECOMMEND_REMARK, params);
	}
	

	/**
	 * goodsIds travels as one string, so any joining of several ids must happen before this call.
	 */
	public void createInvoicedOrder(String goodsIds, String payType,
			String invoiceInfo, String invoiceContent, String remark) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "goods_ids", goodsIds);
		putIfValid(params, "pay_type", payType);
		putIfValid(params, "invoice_info", invoiceInfo);
		putIfValid(params, "invoice_content", invoiceContent);
		putIfValid(params, "remark", remark);
		post(GdApiPaths.ORDER_RENEW, params);
	}
	
	/**
	 * Sends order_sn with the app key and session id.
	 */
	public void getOrderDetail(String orderSn) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "order_sn", orderSn);
		post(GdApiPaths.ORDER_CANCEL, params);
	}
	
	/**
	 * Takes only the order number; the payment details are filled in below.
	 */
	public void payOrderOffline(String orderSn) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "order_sn", orderSn);
		// payment_code is a fixed constant, so every call sends the same payment code whatever the
		// order.
		putIfValid(params, "payment_code", "OFL_CASH");
		post(GdApiPaths.ORDER_PAY_OFFLINE, params);
	}
	
	/**
	 * Here page_size is put before page, and elsewhere the reverse. A HashMap keeps no insertion
	 * order, so the order of these calls has no effect on the map.
	 */
	public void listOrdersByType(String orderType, String page, String pageSize) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "order_type", orderType);
		putIfValid(params, "page_size", pageSize);
		putIfValid(params, "page", page);
		post(GdApiPaths.ORDER_LIST, params);
	}
	
	public void queryOrder(String orderSn) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "order_sn", orderSn);
		post(GdApiPaths.ORDER_VIEW, params);
	}
	
	/**
	 * tableCode is optional; when it is empty, only the order number identifies the request.
	 */
	public void getOrderTable(String orderSn, String tableCode) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "order_sn", orderSn);
		putIfValid(params, "table_code", tableCode);
		post(GdApiPaths.ORDER_TABLE, params);
	}
	
	/**
	 * Sends only the app key and session id, with no user argument.
	 */
	public void getUserProfile() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		post(GdApiPaths.FIND_TAG, params);
	}
	
	/**
	 * orderSn is put after the invoice fields, which makes no difference to the unordered map.
	 */
	public void submitInvoice(String goodsIds, String orderSn,
			String invoiceInfo, String invoiceContent) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "goods_ids", goodsIds);
		putIfValid(params, "invoice_info", invoiceInfo);
		putIfValid(params, "invoice_content", invoiceContent);
		putIfValid(params, "order_sn", orderSn);
		post(GdApiPaths.ORDER_TAKEOUT, params);
	}

	
	/**
	 * Takes nine optional fields. Contact, address, invoice and appointment keys are absent from
	 * the request whenever the matching argument is empty.
	 */
	public void submitOrder(String goodsIds, String payType,
			String remark, String contact, String telephone, String address,
			String invoiceInfo, String invoiceContent, String appointment) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "goods_ids", goodsIds);
		putIfValid(params, "pay_type", payType);
		putIfValid(params, "remark", remark);
		putIfValid(params, "contact", contact);
		putIfValid(params, "telephone", telephone);
		putIfValid(params, "address", address);
		putIfValid(params, "invoice_info", invoiceInfo);
		putIfValid(params, "invoice_content", invoiceContent);
		putIfValid(params, "appointment", appointment);
		post(GdApiPaths.ORDER_SAVE, params);
	}
	
	/**
	 * Sends the user agent with the credentials but no session id.
	 */
	public void login(String username, String password) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "ua", RequestUtils.getUserAgent(context));
		putIfValid(params, "username", username);
		putIfValid(params, "password", password);
		post(SnsApiPaths.LOGIN, params);
	}
	
	/**
	 * The type key is fixed to the string "2". The caller's type argument is sent as username and
	 * token as password.
	 */
	public void loginByType(String type, String token) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "ua", RequestUtils.getUserAgent(context));
		putIfValid(params, "type", "2");
		putIfValid(params, "username", type);
		putIfValid(params, "password", token);
		post(AuthApiPaths.AUTH_REGISTER, params);
	}
	
	/**
	 * Sends neither a user agent nor a session id. type, token and openId fill the username,
	 * password and token keys.
	 */
	public void loginWithToken(String type, String token, String openId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "username", type);
		putIfValid(params, "password", token);
		putIfValid(params, "token", openId);
		post(AuthApiPaths.AUTH_SET_PASSWORD, params);
	}
	
	/**
	 * goodsId is sent under merchant_code.
	 */
	public void getCouponDetail(String couponCode, String goodsId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "coupon_code", couponCode);
		putIfValid(params, "merchant_code", goodsId);
		post(GdApiPaths.PROMOTION_COUPON_USE_OFFLINE, params);
	}
	
	
	/**
	 * Sends the session id with subject_id.
	 */
	public void getSubjectDetail(String subjectId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "subject_id", subjectId);
		post(GdApiPaths.FIND_SUBJECT, params);
	}
	
	/**
	 * Sends the session id with article_id.
	 */
	public void getArticle(String articleId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "article_id", articleId);
		post(GdApiPaths.FIND_ARTICLE, params);
	}
	
	/**
	 * Only non-empty fields are included, so on the client side this acts as a partial update:
	 * fields left empty are never sent.
	 */
	public void updateProfile(String alias, String gender, String birthday,
			String personalSignature, String interest, String personal,
			String constellation, String avatarPath, String email) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "alias", alias);
		putIfValid(params, "gender", gender);
		putIfValid(params, "birthday", birthday);
		putIfValid(params, "personal_signature", personalSignature);
		putIfValid(params, "interest", interest);
		putIfValid(params, "personal", personal);
		putIfValid(params, "constellation", constellation);
		putIfValid(params, "avatar_path", avatarPath);
		putIfValid(params, "email", email);
		post(SnsApiPaths.USER_MODIFY, params);
	}
	
	/**
	 * Needs no session. userType is sent under the key use_type.
	 */
	public void sendSmsCode(String phone, String userType) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "phone", phone);
		putIfValid(params, "use_type", userType);
		post(AuthApiPaths.AUTH_GET_SMS_CODE, params);
	}
	
	/**
	 * Needs no session id. The phone argument is sent under the key uuid.
	 */
	public void verifyAuthCode(String phone, String authCode) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "uuid", phone);
		putIfValid(params, "auth_code", authCode);
		post(AuthApiPaths.AUTH_CHECK_SMS_CODE, params);
	}

	
	/**
	 * Sends no session id or app key. The suggestion is sent under remark.
	 */
	public void submitFeedback(String name, String phone, String suggestion) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "name", name);
		putIfValid(params, "phone", phone);
		putIfValid(params, "remark", suggestion);
		post(GdApiPaths.HELP_CONTACT, params);
	}
	
	/**
	 * Sends the session id with promotion_code.
	 */
	public void checkPromotion(String promotionCode) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "promotion_code", promotionCode);
		post(GdApiPaths.PROMOTION_LUCKY_DRAW, params);
	}
	
	/**
	 * Sends only the session id.
	 */
	public void listSubscriptions() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		post(SnsApiPaths.USER_SUBSCRIPTION_LIST, params);
	}
	
	/**
	 * userId is sent under usercode, the key the social and messaging calls below also use for a
	 * user.
	 */
	public void getUserProfileById(String userId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", userId);
		post(SnsApiPaths.USER_INFO, params);
	}
	
	/**
	 * Pages by page and page_size, both omitted when empty.
	 */
	public void listNotifications(String page, String pageSize) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "page", page);
		putIfValid(params, "page_size", pageSize);
		post(SnsApiPaths.MESSAGE_GET_LIST, params);
	}
	
	/**
	 * The from argument is sent as time_type, and cityCode is added from the instance.
	 */
	public void searchOrders(String keyword, String from, String page,
			String pageSize) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "key_word", keyword);
		putIfValid(params, "time_type", from);
		putIfValid(params, "city_code", cityCode);
		putIfValid(params, "page_size", pageSize);
		putIfValid(params, "page", page);
		post(GdApiPaths.EVENT_LIST, params);
	}

	
	/**
	 * Sends an empty map, like getProvinces.
	 */
	public void getBanners() {
		HashMap<String,String> params = new HashMap<String,String>();
		post(GdApiPaths.HELP_BUSINESS, params);
	}

	/**
	 * Arguments map by position: discount goes to is_meal, isMeal to is_takeout, and userLocation
	 * to location.
	 */
	public void listMerchants(String discount, String isMeal, String userLocation, String page, String pageSize) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "is_meal", discount);
		putIfValid(params, "is_takeout", isMeal);
		putIfValid(params, "page", page);
		putIfValid(params, "page_size", pageSize);
		putIfValid(params, "location", userLocation);
		putIfValid(params, "city_code", cityCode);
		post(GdApiPaths.MERCHANT_NEAR, params);
	}
	
	/**
	 * objType and objId name the target object, actionStr is sent as act_type, and comment as
	 * remark.
	 */
	public void reportObjectAction(String objType, String objId, String actionStr, String comment) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "obj_type", objType);
		putIfValid(params, "obj_id", objId);
		putIfValid(params, "act_type", actionStr);
		putIfValid(params, "remark", comment);
		post(GdApiPaths.OPERATION_ADD_COLLECT, params);
	}
	
	/**
	 * Shares its path with listObjectsByType. This one sends a usercode and no session id; the
	 * other sends a session id and no usercode. lastTime is sent as page and limit as page_size.
	 */
	public void listObjectComments(String userId, String objType, String lastTime, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "usercode", userId);
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "obj_type", objType);
		putIfValid(params, "page_size", limit);
		putIfValid(params, "page", lastTime);
		post(GdApiPaths.OPERATION_GET_USER_COLLECT, params);
	}
	
	/**
	 * actionStr is sent as obj_type. Paging follows listObjectComments.
	 */
	public void listObjectsByType(String actionStr, String lastTime, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "obj_type", actionStr);
		putIfValid(params, "page_size", limit);
		putIfValid(params, "page", lastTime);
		post(GdApiPaths.OPERATION_GET_USER_COLLECT, params);
	}
	
	/**
	 * bizName and bizId become obj_type and obj_id, and the paging keys follow listObjectComments.
	 */
	public void listComments(String bizName, String bizId, String lastTime, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "obj_type", bizName);
		putIfValid(params, "obj_id", bizId);
		putIfValid(params, "page_size", limit);
		putIfValid(params, "page", lastTime);
		post(GdApiPaths.OPERATION_GET_COLLECT_USER, params);
	}
	
	/**
	 * startTime and endTime are passed through as start_date and end_date without any check of
	 * their order or format.
	 */
	public void getSalesReport(String startTime, String endTime) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "start_date", startTime);
		putIfValid(params, "end_date", endTime);
		post(GdApiPaths.PLUSONE_LIST, params);
	}
	
	/**
	 * lastTime is sent as page and limit as page_size.
	 */
	public void listCoupons(String lastTime, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "page", lastTime);
		putIfValid(params, "page_size", limit);
		post(GdApiPaths.PROMOTION_COUPON_LIST, params);
	}
	
	/**
	 * Sends only the app key and session id.
	 */
	public void getHomeFeed() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		post(GdApiPaths.EVENT_TAG, params);
	}
	
	/**
	 * distId is sent as merchant_id, and userLocation as location.
	 */
	public void listMerchantsByLocation(String distId, String userLocation) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "merchant_id", distId);
		putIfValid(params, "location", userLocation);
		post(GdApiPaths.MERCHANT_VIEW, params);
	}
	
	/**
	 * Same as listMerchantsByLocation but keyed by merchant_code.
	 */
	public void listMerchantsByCode(String merchantCode, String userLocation) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "merchant_code", merchantCode);
		putIfValid(params, "location", userLocation);
		post(GdApiPaths.MERCHANT_VIEW_BY_CODE, params);
	}
	
	/**
	 * onlineCode is sent as coupon_code.
	 */
	public void useCoupon(String onlineCode) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "coupon_code", onlineCode);
		post(GdApiPaths.PROMOTION_LUCKY_OPEN, params);
	}
	
	/**
	 * cityCode is added from the instance, and lastTime and limit become page and page_size.
	 */
	public void searchMerchantsByTag(String tagId, String lastTime, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "tag_id", tagId);
		putIfValid(params, "city_code", cityCode);
		putIfValid(params, "page", lastTime);
		putIfValid(params, "page_size", limit);
		post(GdApiPaths.EVENT_GET_BY_TAG, params);
	}
	
	
	/**
	 * Sends only the session id and the stored city code.
	 */
	public void listHotSearches() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "city_code", cityCode);
		post(GdApiPaths.PROMOTION_GET, params);
	}
	
	/**
	 * Differs from getMerchantMenu only in the method name; both send merchant_code.
	 */
	public void getMerchantInfo(String merchantCode) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "merchant_code", merchantCode);
		post(SnsApiPaths.USER_FEEDBACK, params);
	}
	
	public void getMerchantMenu(String merchantCode) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "merchant_code", merchantCode);
		post(SnsApiPaths.USER_FETCH_CHK, params);
	}
	
	/**
	 * lastTime and limit are sent as obj_type and find_type, not as paging keys.
	 */
	public void findByTag(String tagId, String lastTime, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "tag_id", tagId);
		putIfValid(params, "city_code", cityCode);
		putIfValid(params, "obj_type", lastTime);
		putIfValid(params, "find_type", limit);
		post(GdApiPaths.FIND_GET_BY_TAG, params);
	}
	
	/**
	 * Sends the app key, the session id and event_id.
	 */
	public void getEventDetail(String eventId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "appkey", AppUtils.getAppKey(context));
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "event_id", eventId);
		post(GdApiPaths.EVENT_VIEW, params);
	}
	
	/**
	 * goodsId is sent as plusone_id.
	 */
	public void getPlusOne(String goodsId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "plusone_id", goodsId);
		post(GdApiPaths.PLUSONE_PLUS, params);
	}
	
	/**
	 * date is passed through as text without any format check.
	 */
	public void listByDate(String date) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "date", date);
		post(GdApiPaths.PLUSONE_GET, params);
	}
	
	/**
	 * Sends only the session id.
	 */
	public void getUnreadCount() {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		post(SnsApiPaths.USER_USE_CHK, params);
	}
	
	/**
	 * Pages by last_id and limit rather than page and page_size. An empty lastId leaves last_id
	 * out.
	 */
	public void listUserDynamics(String userId, String lastId, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", userId);
		putIfValid(params, "last_id", lastId);
		putIfValid(params, "limit", limit);
		post(SnsApiPaths.DYNAMIC_GET_LAST, params);
	}
	
	/**
	 * Pages by page and page_size, unlike listUserDynamics.
	 */
	public void getHotDynamicList(String page, String pageSize) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "page", page);
		putIfValid(params, "page_size", pageSize);
		post(SnsApiPaths.DYNAMIC_GET_LAST_HOT, params);
	}
	
	/**
	 * replyTo is sent as comment_id. When it is empty, the request has no comment_id key.
	 */
	public void addComment(String userId, String dynamicId, String replyTo, String content) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", userId);
		putIfValid(params, "dynamic_id", dynamicId);
		putIfValid(params, "comment_id", replyTo);
		putIfValid(params, "content", content);
		post(SnsApiPaths.DYNAMIC_COMMENT, params);
	}
	
	/**
	 * Sends the session id with dynamic_id.
	 */
	public void listDynamicLikes(String dynamicId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "dynamic_id", dynamicId);
		post(SnsApiPaths.DYNAMIC_LIKE, params);
	}
	
	/**
	 * Uses the same method name as listFriendMessages, but sends page and page_size and no
	 * usercode.
	 */
	public void listMessages(String lastTime, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "page", lastTime);
		putIfValid(params, "page_size", limit);
		post(SnsApiPaths.MESSAGE_GET_FRIEND_MSGS, params);
	}
	
	/**
	 * The messages with one user before lastId ("" for the latest), up to limit.
	 */
	public void listFriendMessages(String userId, String lastId, String limit) {
		// Fills the same user, last_id and limit keys that listUserDynamics uses.
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", userId);
		putIfValid(params, "last_id", lastId);
		putIfValid(params, "limit", limit);
		post(SnsApiPaths.MESSAGE_GET_FRIEND_MSGS, params);
	}
	
	/**
	 * The messages with one user after lastId.
	 */
	public void refreshFriendMessages(String userId, String lastId) {
		// Sends no limit key, unlike listFriendMessages.
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", userId);
		putIfValid(params, "last_id", lastId);
		post(SnsApiPaths.MESSAGE_REFRESH_FRIEND_MSGS, params);
	}
	
	/**
	 * Pages by last_id and limit, like listUserDynamics.
	 */
	public void listFollowers(String userId, String lastId, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", userId);
		putIfValid(params, "last_id", lastId);
		putIfValid(params, "limit", limit);
		post(SnsApiPaths.USER_BADGE_GET_LIST, params);
	}
	
	/**
	 * userCodeList is sent as a single string under usercode_list; any joining of codes happens
	 * before this call.
	 */
	public void listUsersByCode(String userCodeList) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode_list", userCodeList);
		post(SnsApiPaths.USER_LIST_INFO, params);
	}
	
	/**
	 * bizName is sent as usercode and bizId as key_word, and cityCode is added from the instance.
	 */
	public void searchUsers(String bizName, String bizId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", bizName);
		putIfValid(params, "city_code", cityCode);
		putIfValid(params, "key_word", bizId);
		post(GdApiPaths.FIND_LIST, params);
	}
	
	/**
	 * Sends no session id, only the dynamic id and the paging keys.
	 */
	public void listDynamicComments(String dynamicId, String lastId, String limit) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "dynamic_id", dynamicId);
		putIfValid(params, "last_id", lastId);
		putIfValid(params, "limit", limit);
		post(SnsApiPaths.DYNAMIC_GET_COMMENT_LAST, params);
	}
	
	/**
	 * Sends the session id with dynamic_id.
	 */
	public void listDynamicPraises(String dynamicId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "dynamic_id", dynamicId);
		post(SnsApiPaths.DYNAMIC_DELETE, params);
	}
	
	/**
	 * Sends no limit key, only usercode and last_id.
	 */
	public void listFollowing(String userId, String lastId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", userId);
		putIfValid(params, "last_id", lastId);
		post(SnsApiPaths.USER_BADGE_GATHER, params);
	}
	
	/**
	 * Sends the session id with message.
	 */
	public void sendChatMessage(String message) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "message", message);
		post(SnsApiPaths.MESSAGE_DELETE, params);
	}
	
	/**
	 * lastId travels with the message under last_id, and userId is sent as usercode.
	 */
	public void sendUserMessage(String userId, String msg, String lastId) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "usercode", userId);
		putIfValid(params, "msg", msg);
		putIfValid(params, "last_id", lastId);
		post(SnsApiPaths.MESSAGE_SEND, params);
	}
	
	
	/**
	 * atMerchant is sent as store_name, dynamicContent as description, imageIds as one string
	 * under pics, and droppedPos as extra_param.
	 */
	public void publishDynamic(String dynamicType, String atMerchant, String dynamicContent,
			String imageIds, String droppedPos) {
		HashMap<String,String> params = new HashMap<String,String>();
		putIfValid(params, "sessionid", AppUtils.getSessionId(context));
		putIfValid(params, "dynamic_type", dynamicType);
		putIfValid(params, "store_name", atMerchant);
		putIfValid(params, "description", dynamicContent);
		putIfValid(params, "pics", imageIds);
		putIfValid(params, "extra_param", droppedPos);
		post(SnsApiPaths.DYNAMIC_PUBLISH, params);
	}
	
}
