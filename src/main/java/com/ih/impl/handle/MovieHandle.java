/*
 * Turns film-ticket operations into parameter maps and passes each map to a request method
 * inherited from Handle. No method returns anything, and the CallBack given to the constructor
 * goes straight to the superclass. Methods such as submitOrder and getOrders put caller-supplied
 * values, including the sessionid, into a map and send it under a dotted operation name. The ".do"
 * methods run SignatureUtil.encode over their map, log a URL, and call the four-argument request
 * with a base URL read from the "URL_Movie" preference through the inherited mContext.
 */
package com.ih.impl.handle;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;
import com.ih.impl.constants.Urls.API_MOVIE;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.util.SignatureUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own: every method reads mContext from Handle and builds a fresh HashMap
 * per call, so no two calls share parameters.
 */
public class MovieHandle extends Handle {
	
    public MovieHandle(Context context, CallBack callBack) {
        super(context, callBack);
    }

    /**
     * Joins seven fields with "^" in a fixed order: brand, model, the literal "Android", OS
     * release, the telephony device id, the subscriber id and the literal "30". For brand B, model
     * M and release 9, the result starts "B^M^Android^9^". It is static and takes the Context
     * explicitly, and auth passes it mContext. StringBuilder.append writes a null id as the text
     * "null" rather than failing.
     */
    public static String getUA(Context mContext)
    {
    	StringBuilder builder = new StringBuilder();
    	TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); 
    	builder.append(Build.BRAND).append("^").append(Build.MODEL).append("^").append("Android").append("^").append(Build.VERSION.RELEASE)
    	.append("^").append(tm.getDeviceId()).append("^").append(tm.getSubscriberId()).append("^").append("30");
    	return builder.toString();
    }
    
	/**
	 * Sends a login under API_MOVIE.METHOD_LOGIN with a user agent computed by getUA rather than
	 * passed in by the caller. Unlike the ".do" methods, the map does not go through
	 * SignatureUtil.encode.
	 */
	public void auth(String username, String password) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ua", getUA(mContext));
		params.put("username", username);
		params.put("password", password);
		// uuid and captcha are put on every call as empty strings, so the map always carries five
		// keys.
		params.put("uuid", "");
		params.put("captcha", "");
		request(API_MOVIE.METHOD_LOGIN, params);
	}
	
	/**
	 * Takes no input, so SignatureUtil.encode runs over an empty map, and any entries encode puts
	 * into it are the only parameters sent. The preference is read twice, once for the log line
	 * and once for the request.
	 */
	public void getHotCityList() {
		Map<String, String> params = new HashMap<String, String>();
		SignatureUtil.encode(params);
		LogUtil.i("train", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getHotCityList.do?");
		// With a "URL_Movie" value of base/, the URL becomes base/getHotCityList.do?, and the bare
		// operation name goes as the second argument. The last argument is null for every ".do"
		// call in this class.
		request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getHotCityList" + ".do?", "getHotCityList", params, null);
	}

	/**
	 * Same shape as getHotCityList, for the getHotFilms operation.
	 */
	public void getHotFilms() {
		Map<String, String> params = new HashMap<String, String>();
		SignatureUtil.encode(params);
		LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getHotFilms.do?");
		request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getHotFilms" + ".do?", "getHotFilms", params, null);
	}

	/**
	 * Same shape as getHotCityList, for the getWillFilms operation.
	 */
	public void getWillFilms() {
		Map<String, String> params = new HashMap<String, String>();
		SignatureUtil.encode(params);
		LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getWillFilms.do?");
		request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getWillFilms" + ".do?", "getWillFilms", params, null);
	}

	/**
	 * The cinema id is put before encoding, so encode sees it. The logged query is built from
	 * params.get after encode, so it shows the map's values as encode left them, which may differ
	 * from the raw argument.
	 */
	public void getCoinCertificateList(String cinemaId) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("cinemaId", cinemaId);
		SignatureUtil.encode(params);
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("cinemaId=");
		sBuffer.append(params.get("cinemaId"));
		LogUtil.i("train", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getCoinCertificateList.do?" + sBuffer.toString());
		request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getCoinCertificateList" + ".do?", "getCoinCertificateList", params, null);
	}

    /**
     * Like every method-name call in this class, sent without SignatureUtil.encode: the POST
     * encodes the form itself. Only the ".do" GETs encode their map.
     */
    public void bookCoupon(String sessionid, String userId, String certId, String count, String telPhone, String channel_code) {
        // All six keys come from the caller; nothing is read from preferences, so sessionid and
        // userId must be supplied on each call.
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("userId", userId);

        params.put("certId", certId);
        params.put("count", count);
        params.put("telPhone", telPhone);
        params.put("channel_code", channel_code);

        request("ih.filmticket.pay.bookCoupon", params);
    }

    /**
     * Sends eight caller values as given, with no encoding and no log line. price and payWay
     * travel as strings, so any formatting of the amount is left to the caller.
     */
    public void submitOrder(String sessionid, String userId, String seatNo, String waitNo, String telPhone, String channel_code, String price, String payWay) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("userId", userId);

        params.put("seatNo", seatNo);
        params.put("waitNo", waitNo);
        params.put("telPhone", telPhone);
        params.put("channel_code", channel_code);
        
        params.put("price", price);
        params.put("payWay", payWay);
        
        request("ih.filmticket.pay.submitOrder", params);
    }

    /**
     * The operation name sent is "ih.filmticket.pay.cancelOrder". Server-side names therefore read
     * cancelOrder, while Java callers use canceOrder.
     */
    public void canceOrder(String sessionid, String userId, String orderId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("userId", userId);
        params.put("orderId", orderId);

        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("sessionid=");
        sBuffer.append(params.get("sessionid"));
        sBuffer.append("&userId=");
        sBuffer.append(params.get("userId"));

        request("ih.filmticket.pay.cancelOrder", params);
    }

    /**
     * Needs only the session and order ids; no userId is sent.
     */
    public void getOrderStatus(String sessionid, String orderId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("orderId", orderId);

        request("ih.filmticket.pay.getOrderStatus", params);
    }

    /**
     * channel_code is the third key, and this call goes to the query namespace rather than pay.
     */
    public void getCoupons(String sessionid, String userId, String channel_code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("userId", userId);
        params.put("channel_code", channel_code);

        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("sessionid=");
        sBuffer.append(params.get("sessionid"));
        sBuffer.append("&userId=");
        sBuffer.append(params.get("userId"));

        request("ih.filmticket.query.getCoupons", params);
    }

    /**
     * Sends only sessionid and userId. getOrderList targets the same operation name and adds
     * channel_code, so the two differ only in that key.
     */
    public void getOrders(String sessionid, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("userId", userId);

        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("sessionid=");
        sBuffer.append(params.get("sessionid"));
        sBuffer.append("&userId=");
        sBuffer.append(params.get("userId"));

        request("ih.filmticket.query.getOrders", params);
    }

    /**
     * Keys on sessionid and orderId, like getOrderStatus, but is sent under the query namespace.
     */
    public void getOrderDetails(String sessionid, String orderId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("orderId", orderId);


        request("ih.filmticket.query.getOrderDetails", params);
    }

    public void getTickets(String sessionid, String userId, String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("userId", userId);

        // The type argument is stored under the key channel_code, not under type.
        params.put("channel_code", type);

        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("sessionid=");
        sBuffer.append(params.get("sessionid"));
        sBuffer.append("&userId=");
        sBuffer.append(params.get("userId"));

        request("ih.filmticket.query.getTickets", params);
    }

	/**
	 * Goes to the ih.boss.smtpay namespace rather than filmticket, with the password placed in the
	 * map as given.
	 */
	public void balancepay(String sessionid, String password, String payment_sn) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("sessionid", sessionid);
    	params.put("password", password);
    	params.put("payment_sn", payment_sn);
		request("ih.boss.smtpay.balancepay", params);
	}
	
    public void submit(String sessionid, String orderCode, String payChannel, String productCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        // The map keys here are snake_case (order_code, pay_channel, product_code) while the Java
        // arguments are camelCase; the keys are what the request carries.
        params.put("order_code", orderCode);
        params.put("pay_channel", payChannel);
        params.put("product_code", productCode);
        request("ih.boss.smtpay.submit", params);
    }

    //获取所有的城市
	public void getAllCity()
    {
        // A no-argument ".do" call, built the same way as getHotCityList.
        Map<String, String> params = new HashMap<String, String>();
        SignatureUtil.encode(params);
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getAllCity.do?");
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getAllCity" + ".do?", "getAllCity", params, null);
    }

    //获取所有到院线
    public void getAllCinemaByCityId(String cityId)
    {
        // cityId is added before encode, and the logged query reads it back afterwards.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cityId", cityId);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("cityId=");
        sBuffer.append(params.get("cityId"));
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getAllCinemaByCityId.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getAllCinemaByCityId" + ".do?", "getAllCinemaByCityId", params, null);
    }

    //根据城市通过接口获取出票影院
    public void getTicketCinemaByCityId(String cityId)
    {
        // Same pattern as getAllCinemaByCityId, for the getTicketCinemaByCityId operation.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cityId", cityId);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("cityId=");
        sBuffer.append(params.get("cityId"));
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getTicketCinemaByCityId.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getTicketCinemaByCityId" + ".do?", "getTicketCinemaByCityId", params, null);
    }

    //使用影片ID作为参数获取影片详细信息
    public void getFilmDetailById(String id)
    {
        Map<String, String> params = new HashMap<String, String>();
        // The argument named id is sent under the key filmId.
        params.put("filmId", id);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("filmId=");
        sBuffer.append(params.get("filmId"));
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getFilmDetailById.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getFilmDetailById" + ".do?", "getFilmDetailById", params, null);
    }

    //根据影片ID和城市ID获取影院列表
    public void getCinemaInfoList(String filmId, String cityId)
    {
        // Both ids are put before encode. The log lists filmId first, but the map is a HashMap and
        // carries no order of its own.
        Map<String, String> params = new HashMap<String, String>();
        params.put("filmId", filmId);
        params.put("cityId", cityId);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("filmId=");
        sBuffer.append(params.get("filmId"));
        sBuffer.append("&cityId=");
        sBuffer.append(params.get("cityId"));
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getCinemaInfoList.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getCinemaInfoList" + ".do?", "getCinemaInfoList", params, null);
    }

    //根据影片和城市获取排队信息
    public void getWaitingByFilmId(String filmId, String cityId)
    {
        // Same two keys and order as getCinemaInfoList, sent to getWaitingByFilmId.
        Map<String, String> params = new HashMap<String, String>();
        params.put("filmId", filmId);
        params.put("cityId", cityId);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("filmId=");
        sBuffer.append(params.get("filmId"));
        sBuffer.append("&cityId=");
        sBuffer.append(params.get("cityId"));
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getWaitingByFilmId.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getWaitingByFilmId" + ".do?", "getWaitingByFilmId", params, null);
    }

    //根据影城ID获取影城正在排队票务信息
    public void getWaitingByCinemaId(String cinemaId, String cityId)
    {
        // Filters by cinema within a city; cinemaId and cityId are both put before encode.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cinemaId", cinemaId);
        params.put("cityId", cityId);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("cinemaId=");
        sBuffer.append(params.get("cinemaId"));
        sBuffer.append("&cityId=");
        sBuffer.append(params.get("cityId"));
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getWaitingByCinemaId.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getWaitingByCinemaId" + ".do?", "getWaitingByCinemaId", params, null);
    }

    //根据影片和影城获取排队信息
    public void getWaitingByFilmAndCinema(String filmId, String cinemaId)
    {
        // Pairs a film with a cinema; no city is sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("filmId", filmId);
        params.put("cinemaId", cinemaId);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("filmId=");
        sBuffer.append(params.get("filmId"));
        sBuffer.append("&cinemaId=");
        sBuffer.append(params.get("cinemaId"));
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getWaitingByFilmAndCinema.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getWaitingByFilmAndCinema" + ".do?", "getWaitingByFilmAndCinema", params, null);
    }

    //使用票务编号获取座位信息
    public void getSeatStateByWaitNo(String waitNo)
    {
        Map<String, String> params = new HashMap<String, String>();
        // lockSeat and submitOrder also take a waitNo parameter under this same key.
        params.put("waitNo", waitNo);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("waitNo=");
        sBuffer.append(params.get("waitNo"));
        LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getSeatStateByWaitNo.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getSeatStateByWaitNo" + ".do?", "getSeatStateByWaitNo", params, null);
    }

    //锁位
    public void lockSeat(String seatNo, String waitNo, String handPhone,
                         String price, String userId)
    {
        // All five values go into the map before encode and appear in the logged query in the
        // order they were put. Unlike submitOrder, the phone goes under handPhone rather than
        // telPhone, and no sessionid is sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("seatNo", seatNo);
        params.put("waitNo", waitNo);
        params.put("handPhone", handPhone);
        params.put("price", price);
        params.put("userId", userId);
        SignatureUtil.encode(params);
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("seatNo=");
        sBuffer.append(params.get("seatNo"));
        sBuffer.append("&waitNo=");
        sBuffer.append(params.get("waitNo"));
        sBuffer.append("&handPhone=");
        sBuffer.append(params.get("handPhone"));
        sBuffer.append("&price=");
        sBuffer.append(params.get("price"));
        sBuffer.append("&userId=");
        sBuffer.append(params.get("userId"));
        LogUtil.i("train", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "lockSeat.do?" + sBuffer.toString());
        request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "lockSeat" + ".do?", "lockSeat", params, null);
    }
    
    
	/**
	 * Sends only the order and user ids, encoded and logged like the other ".do" calls.
	 */
	public void handoutQrcode(String orderId, String userId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("userId", userId);
		SignatureUtil.encode(params);
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("orderId=");
		sBuffer.append(params.get("orderId"));
		sBuffer.append("&userId=");
		sBuffer.append(params.get("userId"));
		LogUtil.i("train", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "handoutQrcode.do?" + sBuffer.toString());
		request(
				SharedPreferencesUtil.getString(mContext, "URL_Movie") + "handoutQrcode" + ".do?",
				"handoutQrcode", params, null);
	}
    
	public void returnTicket(String orderId, String userId, String reason) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("userId", userId);
		// reason is put before encode alongside the two ids and is logged last.
		params.put("reason", reason);

		SignatureUtil.encode(params);
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("orderId=");
		sBuffer.append(params.get("orderId"));
		sBuffer.append("&userId=");
		sBuffer.append(params.get("userId"));
		sBuffer.append("&reason=");
		sBuffer.append(params.get("reason"));
		LogUtil.i("train", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "returnTicket.do?" + sBuffer.toString());
		request(
				SharedPreferencesUtil.getString(mContext, "URL_Movie") + "returnTicket" + ".do?",
				"returnTicket", params, null);
	}
	
	
	//获得影院详细信息
	public void getCinemaDetailById(String cinemaId) {
		// A single cinemaId key, handled like getFilmDetailById.
		Map<String, String> params = new HashMap<String, String>();
		params.put("cinemaId", cinemaId);
		SignatureUtil.encode(params);
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("cinemaId=");
		sBuffer.append(params.get("cinemaId"));
		LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getCinemaDetailById.do?" + sBuffer.toString());
		request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getCinemaDetailById" + ".do?", "getCinemaDetailById", params, null);
	}

	//获得城市详细信息
	public void getCityDetail(String cityName) {
		Map<String, String> params = new HashMap<String, String>();
		// Looks the city up by name rather than id; the logged query shows the name as the map
		// holds it after encode.
		params.put("cityName", cityName);
		SignatureUtil.encode(params);
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("cityName=");
		sBuffer.append(params.get("cityName"));
		LogUtil.i("movie", "url = " + SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getCityDetail.do?" + sBuffer.toString());
		request(SharedPreferencesUtil.getString(mContext, "URL_Movie") + "getCityDetail" + ".do?", "getCityDetail", params, null);
	}
	
    /**
     * Same operation name as getOrders, plus a channel_code taken from the type argument.
     */
    public void getOrderList(String sessionid, String userId, String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionid);
        params.put("userId", userId);
        params.put("channel_code", type);


        request("ih.filmticket.query.getOrders", params);
    }
    
}
