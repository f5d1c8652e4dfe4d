/*
 * End-to-end tests that call OpenAPI methods against the ServerRule server and read the answers
 * through four helpers. call starts one request and waits for its callback, data insists on
 * onSuccess and returns the data object, list returns its list, and ids flattens one field for
 * easy comparison. Calls inside a test run in order and change server state (posts, comments,
 * passengers, orders, seat locks), so later assertions depend on earlier calls. Platform calls
 * take their session from SharedPreferences, while the movie calls take it as an argument.
 */
package com.ih.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ih.impl.HandleTest.Recorder;
import com.ih.impl.base.CallBack;
import com.ih.impl.call.OpenAPI;
import com.ih.impl.http.GlbsNet;
import com.ih.impl.util.SharedPreferencesUtil;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.LibraryMethods;

@RunWith(RobolectricTestRunner.class)
public class OpenAPITest {
	/** sha1 hex of "123456", the password of 13800000001 in stubs/data/users.json, as a client sends it */
	static final String PASSWORD = "7c823c1ddd340d38026b9262b73043c4591dd1b0";

	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * Every call in a test shares this one application context, and with it the stored preferences
	 * such as the session id.
	 */
	final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Lets a test pass a lambda that starts one request reporting to the given callback.
	 */
	interface Call {
		void run(CallBack callBack);
	}

	/** Makes one OpenAPI call and waits for its CallBack. */
	static Recorder call(Call call) throws Exception {
		// No assertion on the kind here, so tests that expect onFailure or onHTTPException use
		// this directly.
		final Recorder cb = new Recorder();
		call.run(cb);
		ServerRule.waitFor(() -> cb.kind != null);
		return cb;
	}

	/** The data of a call that must end in onSuccess. */
	static JSONObject data(Call call) throws Exception {
		Recorder cb = call(call);
		// The body is the assertion message, so a failed call shows the server's answer; the data
		// object is then read from the raw body.
		assertEquals(cb.body, "success", cb.kind);
		return JSON.parseObject(cb.body).getJSONObject("data");
	}

	static JSONArray list(Call call) throws Exception {
		return data(call).getJSONArray("list");
	}

	/**
	 * Joins one field of each item with commas in list order; items with brand_id 3 and 2 give
	 * "3,2", and an empty array gives "".
	 */
	static String ids(JSONArray items, String key) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			sb.append(i > 0 ? "," : "").append(items.getJSONObject(i).getString(key));
		}
		return sb.toString();
	}

	/** Logs in 13800000001 and stores the session where the handles read it. */
	String login() throws Exception {
		String sessionid = data(cb -> OpenAPI.userLogin(context, cb, "13800000001", PASSWORD)).getString("sessionid");
		// Stored before returning, so every later platform call in the test finds the session.
		SharedPreferencesUtil.setSessionid(context, sessionid);
		return sessionid;
	}

	@Test
	public void baseInitAndUserLogin() throws Exception {
		// The init answer is parsed from the raw body here, because call returns the recorder
		// without checking the kind.
		Recorder init = call(cb -> OpenAPI.baseInit(context, cb));
		assertEquals("ih.base.sys.init", init.tag);
		assertTrue(JSON.parseObject(init.body).getJSONObject("data").getJSONObject("config").containsKey("GUANG_CITY_SUPPORT"));

		JSONObject user = data(cb -> OpenAPI.userLogin(context, cb, "13800000001", PASSWORD));
		assertEquals("10001", user.getString("usercode"));
		assertFalse(user.getString("sessionid").isEmpty());
	}

	@Test
	public void carExpo() throws Exception {
		assertEquals("兰州国际车展", data(cb -> OpenAPI.carExpoSysInit(context, cb)).getString("expo_name"));
		String sessionid = data(cb -> OpenAPI.carExpoUserLogin(context, cb, "13800000001", PASSWORD)).getString("sessionid");
		// The car-expo login stores its session the same way; the later publish echoes the
		// logged-in usercode, which shows the session was used.
		SharedPreferencesUtil.setSessionid(context, sessionid);

		// The results fit a cursor plus page size: "0" starts at the newest, giving 3,2 with size
		// 2, and "2" returns items older than id 2, giving 1.
		assertEquals("3,2", ids(list(cb -> OpenAPI.carExpoCarGetCarBrandList(context, cb, "0", "2")), "brand_id"));
		assertEquals("1", ids(list(cb -> OpenAPI.carExpoCarGetCarBrandList(context, cb, "2", "2")), "brand_id"));
		// The Up variants return items newer than the given id: brand 2 gives 3, and car 3 gives
		// 4.
		assertEquals("3", ids(list(cb -> OpenAPI.carExpoCarGetCarBrandListUp(context, cb, "2", "2")), "brand_id"));
		assertEquals("4,3", ids(list(cb -> OpenAPI.carExpoCarGetCarsList(context, cb, "0", "2")), "car_id"));
		assertEquals("4", ids(list(cb -> OpenAPI.carExpoCarGetCarsListUp(context, cb, "3", "10")), "car_id"));
		assertEquals("2,1", ids(list(cb -> OpenAPI.carExpoCarGetCarsListByBrand(context, cb, "1", "0", "10")), "car_id"));
		assertEquals("2", ids(list(cb -> OpenAPI.carExpoCarGetCarsListByBrandUp(context, cb, "1", "1", "10")), "car_id"));
		assertEquals("3,1", ids(list(cb -> OpenAPI.carExpoCarGetRecommendCarsList(context, cb, "0", "10")), "car_id"));
		assertEquals("3", ids(list(cb -> OpenAPI.carExpoCarGetRecommendCarsListUp(context, cb, "1", "10")), "car_id"));
		assertEquals("2,1", ids(list(cb -> OpenAPI.carExpoCarGetVideosList(context, cb, "0", "10")), "video_id"));
		assertEquals("2", ids(list(cb -> OpenAPI.carExpoCarGetVideosListUp(context, cb, "1", "10")), "video_id"));
		// News follows the same cursor rule: "3" gives the older 2,1, and Up from "2" gives 3.
		assertEquals("2,1", ids(list(cb -> OpenAPI.carExpoNewsGetLast(context, cb, "3", "10")), "news_id"));
		assertEquals("3", ids(list(cb -> OpenAPI.carExpoNewsGetLastUp(context, cb, "2", "10")), "news_id"));
		assertEquals("新能源展区人气旺", data(cb -> OpenAPI.carExpoNewsGetNewsDetails(context, cb, "2")).getString("title"));
		assertEquals("长城", data(cb -> OpenAPI.carExpoCarGetCarDetails(context, cb, "3")).getString("brand_name"));

		// The new post has the newest id, so it heads the timeline list; it is deleted again
		// below, and the list returns to 2,1.
		JSONObject post = data(cb -> OpenAPI.carExpoTimeLinePublish(context, cb, "红旗展台", "http://pics/1.png", "1", "现场", ""));
		final String tl = post.getString("tl_id");
		assertEquals("10001", post.getString("usercode"));
		assertEquals("http://pics/1.png", post.getString("pics"));
		assertEquals(tl + ",2,1", ids(list(cb -> OpenAPI.carExpoTimeLineGetLast(context, cb, "0", "10")), "tl_id"));
		assertEquals(tl, ids(list(cb -> OpenAPI.carExpoTimeLineGetLastUp(context, cb, "2", "10")), "tl_id"));

		// A comment is added to the new post, read back, and deleted, after which the post's
		// comment list is empty.
		final String comment = data(cb -> OpenAPI.carExpoTimeLineComment(context, cb, tl, "不错", "10001")).getString("comment_id");
		JSONArray comments = list(cb -> OpenAPI.carExpoTimeLineGetCommentLast(context, cb, tl, "0", "10"));
		assertEquals("不错", comments.getJSONObject(0).getString("body"));
		assertEquals("1", ids(list(cb -> OpenAPI.carExpoTimeLineGetCommentLastUp(context, cb, "2", "0", "10")), "comment_id"));
		data(cb -> OpenAPI.carExpoTimeLineDeleteComment(context, cb, comment));
		assertTrue(list(cb -> OpenAPI.carExpoTimeLineGetCommentLast(context, cb, tl, "0", "10")).isEmpty());
		data(cb -> OpenAPI.carExpoTimeLineDelete(context, cb, tl));
		assertEquals("2,1", ids(list(cb -> OpenAPI.carExpoTimeLineGetLast(context, cb, "0", "10")), "tl_id"));
		// A delete of seeded post 2 with this session must end in onFailure rather than onSuccess.
		assertEquals("failure", call(cb -> OpenAPI.carExpoTimeLineDelete(context, cb, "2")).kind);
	}

	@Test
	public void trainOnThePlatform() throws Exception {
		// login stores the session where the passenger and order calls read it.
		login();
		assertEquals("K9661,D2751", ids(list(cb -> OpenAPI.trainGetTicketInfo(context, cb, "西宁", "兰州", "2015-09-20")), "train_no"));
		assertEquals("14:30", list(cb -> OpenAPI.trainGetTicketInfoByStation(context, cb, "兰州", "西宁", "2015-09-20", "D2751")).getJSONObject(0).getString("start_time"));

		// The id returned by the add call is reused by modify, delete and the order below; the
		// identity number comes back under orderid.
		final String id = data(cb -> OpenAPI.trainUserAddPassenger(context, cb, "张三", "1", "620102199001011234", "13900000000", "zs@example.com")).getString("id");
		JSONObject p = list(cb -> OpenAPI.trainUserGetPassenger(context, cb)).getJSONObject(0);
		assertEquals("620102199001011234", p.getString("orderid"));
		assertEquals("zs@example.com", p.getString("email"));
		data(cb -> OpenAPI.trainUserModifyPassenger(context, cb, id, "张三", "1", "620102199001011234", "13911111111", "zs@example.com"));
		assertEquals("13911111111", list(cb -> OpenAPI.trainUserGetPassenger(context, cb)).getJSONObject(0).getString("phone"));
		data(cb -> OpenAPI.trainUserDelPassenger(context, cb, id));
		assertTrue(list(cb -> OpenAPI.trainUserGetPassenger(context, cb)).isEmpty());

		// The order's fields come back unchanged in the order list, and deleting it by its
		// order_code empties that list.
		final String order = data(cb -> OpenAPI.trainOrderAdd(context, cb, id, "K9661", "2015-09-20", "兰州", "西宁", "1-1", "620102199001011234", "2015-09-20", "张三", "android")).getString("order_code");
		JSONObject got = list(cb -> OpenAPI.trainOrderGet(context, cb)).getJSONObject(0);
		assertEquals(order, got.getString("order_code"));
		assertEquals("K9661", got.getString("train_code"));
		assertEquals("620102199001011234", got.getString("idcard"));
		assertEquals("张三", got.getString("contact_name"));
		data(cb -> OpenAPI.trainOrderDel(context, cb, order));
		assertTrue(list(cb -> OpenAPI.trainOrderGet(context, cb)).isEmpty());
	}

	@Test
	public void trainOnTheRailwayQueryServer() throws Exception {
		// The railway query server's answers are not wrapped: the tag is the query's method name
		// and the body is a bare JSON array, so ids reads it directly.
		Recorder tickets = call(cb -> OpenAPI.trainQueryTicket(context, cb, "", "QB", "LZJ", "XNO", "2015-09-20", "00:00--24:00", "0X00", "Y", "1"));
		assertEquals("success", tickets.kind);
		assertEquals("queryLeftTicket", tickets.tag);
		assertEquals("K9661,D2751", ids(JSON.parseArray(tickets.body), "train_no"));

		Recorder stops = call(cb -> OpenAPI.trainQueryTimeTable(context, cb, "K9661", "LZJ", "XNO", "2015-09-20"));
		assertEquals("success", stops.kind);
		assertEquals("兰州,海石湾,西宁", ids(JSON.parseArray(stops.body), "station_name"));

		// This query service wraps its trains in data.datas and tags the answer query.train.
		Recorder trains = call(cb -> OpenAPI.trainNewQueryTicket(context, cb, "LZJ", "YIJ", "2015-09-20", "ADULT"));
		assertEquals("success", trains.kind);
		assertEquals("query.train", trains.tag);
		assertEquals("K916", ids(JSON.parseObject(trains.body).getJSONObject("data").getJSONArray("datas"), "train_no"));
	}

	@Test
	public void movieCatalogue() throws Exception {
		// The tag is only on the recorder, so this first movie call goes through call, and the
		// rest use the helpers.
		Recorder cities = call(cb -> OpenAPI.movieGetAllCity(context, cb));
		assertEquals("getAllCity", cities.tag);
		assertEquals("1,2,3", ids(JSON.parseObject(cities.body).getJSONObject("data").getJSONArray("list"), "cityId"));
		assertEquals("1,2", ids(list(cb -> OpenAPI.movieGetHotCityList(context, cb)), "cityId"));
		assertEquals("1", data(cb -> OpenAPI.movieGetCityDetail(context, cb, "兰州")).getString("cityId"));
		assertEquals("101,102", ids(list(cb -> OpenAPI.movieGetAllCinemaByCityId(context, cb, "1")), "cinemaId"));
		assertEquals("101", ids(list(cb -> OpenAPI.movieGetTicketCinemaByCityId(context, cb, "1")), "cinemaId"));
		assertEquals("201", ids(list(cb -> OpenAPI.movieGetCinemaInfoList(context, cb, "2", "11")), "cinemaId"));
		assertEquals("星河少年", data(cb -> OpenAPI.movieGetFilmDetailById(context, cb, "12")).getString("filmName"));
		assertEquals("西宁大剧院影城", data(cb -> OpenAPI.movieGetCinemaDetailById(context, cb, "201")).getString("cinemaName"));
		assertEquals("11,12", ids(list(cb -> OpenAPI.movieGetHotFilms(context, cb)), "filmId"));
		assertEquals("13", ids(list(cb -> OpenAPI.movieGetWillFilms(context, cb)), "filmId"));
		assertEquals("5001", ids(list(cb -> OpenAPI.movieGetWaitingByFilmId(context, cb, "11", "1")), "waitNo"));
		assertEquals("5001,5002", ids(list(cb -> OpenAPI.movieGetWaitingByCinemaId(context, cb, "101", "1")), "waitNo"));
		assertEquals("5003", ids(list(cb -> OpenAPI.movieGetWaitingByFilmAndCinema(context, cb, "11", "201")), "waitNo"));
		assertEquals("801", ids(list(cb -> OpenAPI.movieGetCoinCertificateList(context, cb, "101")), "certId"));

		// subList yields a plain List, so it is wrapped in a JSONArray for ids. Locking seat 1-3
		// turns the first four states from 1,1,0,0 to 1,1,1,0, and a second user locking the same
		// seat fails.
		assertEquals("1,1,0,0", ids(new JSONArray(list(cb -> OpenAPI.movieGetSeatStateByWaitNo(context, cb, "5001")).subList(0, 4)), "state"));
		assertEquals("35", data(cb -> OpenAPI.movieLockSeat(context, cb, "5001", "13800000001", "", "", "1-3", "10001")).getString("price"));
		assertEquals("1,1,1,0", ids(new JSONArray(list(cb -> OpenAPI.movieGetSeatStateByWaitNo(context, cb, "5001")).subList(0, 4)), "state"));
		assertEquals("failure", call(cb -> OpenAPI.movieLockSeat(context, cb, "5001", "13800000002", "", "", "1-3", "10002")).kind);
	}

	@Test
	public void movieOrderingAndPayment() throws Exception {
		// a value that needs encoding reaches the server as the caller gave it
		rule.server.users.get("13800000001").put("password", "p@ss 9/9");
		// The movie calls take the session as an argument instead of reading it from preferences.
		final String session = data(cb -> OpenAPI.movieAuth(context, cb, "13800000001", "p@ss 9/9")).getString("sessionid");

		final String order = data(cb -> OpenAPI.movieSubmitOrder(context, cb, session, "10001", "5002", "2-2", "13800000001", "2", "0", "")).getString("orderId");
		// The order statuses seen in this test: 0 unpaid, 1 paid, 2 cancelled, 3 returned.
		assertEquals("0", data(cb -> OpenAPI.movieGetOrderStatus(context, cb, session, order)).getString("status"));
		// billing: unpaid until this test's own call lets the payment through
		assertEquals("failure", call(cb -> OpenAPI.movieBalancepay(context, cb, session, "123456", order)).kind);
		// The QR code is refused while the order is unpaid.
		assertEquals("failure", call(cb -> OpenAPI.movieHandoutQrcode(context, cb, order, "10001")).kind);
		// LibraryMethods.acceptPayment lets this one order's payment succeed on the server; until
		// then both pay calls end in onFailure.
		LibraryMethods.acceptPayment(rule.server, order);
		assertEquals("1", data(cb -> OpenAPI.movieBalancepay(context, cb, session, "123456", order)).getString("status"));
		assertEquals("1", data(cb -> OpenAPI.movieGetOrderStatus(context, cb, session, order)).getString("status"));
		assertEquals("2-2", list(cb -> OpenAPI.movieGetTickets(context, cb, session, "10001", "2")).getJSONObject(0).getString("seatNo"));
		assertEquals("30", data(cb -> OpenAPI.movieGetOrderDetails(context, cb, session, order)).getString("price"));
		assertTrue(data(cb -> OpenAPI.movieHandoutQrcode(context, cb, order, "10001")).getString("qrcode").contains(order));
		assertEquals("3", data(cb -> OpenAPI.movieReturnTicket(context, cb, order, "10001", "行程有变")).getString("status"));

		// The coupon order follows the same rule: movieSubmit fails until acceptPayment, and
		// afterwards the coupon list shows the bought certificate and count.
		final String coupons = data(cb -> OpenAPI.movieBookCoupon(context, cb, session, "10001", "2", "2", "801", "13800000001")).getString("orderId");
		assertEquals("failure", call(cb -> OpenAPI.movieSubmit(context, cb, session, coupons, "2", "60")).kind);
		LibraryMethods.acceptPayment(rule.server, coupons);
		data(cb -> OpenAPI.movieSubmit(context, cb, session, coupons, "2", "60"));
		JSONObject coupon = list(cb -> OpenAPI.movieGetCoupons(context, cb, session, "10001", "2")).getJSONObject(0);
		assertEquals("801", coupon.getString("certId"));
		assertEquals("2", coupon.getString("count"));

		final String cancelled = data(cb -> OpenAPI.movieSubmitOrder(context, cb, session, "10001", "5002", "2-3", "13800000001", "2", "0", "")).getString("orderId");
		assertEquals("2", data(cb -> OpenAPI.movieCancOrder(context, cb, session, "10001", cancelled)).getString("status"));
		// Both order lists return all three orders in creation order, including the returned and
		// the cancelled ones.
		assertEquals(order + "," + coupons + "," + cancelled, ids(list(cb -> OpenAPI.movieGetOrders(context, cb, session, "10001")), "orderId"));
		assertEquals(order + "," + coupons + "," + cancelled, ids(list(cb -> OpenAPI.movieGetOrderList(context, cb, session, "10001", "2")), "orderId"));
	}

	@Test
	public void handleTellsTheAnswersApart() throws Exception {
		// a return code other than "0"
		Recorder wrongPassword = call(cb -> OpenAPI.userLogin(context, cb, "13800000001", "x"));
		assertEquals("failure", wrongPassword.kind);
		assertEquals("-110002", JSON.parseObject(wrongPassword.body).getString("return_code"));

		// an answer that is no JSON (the movie server answering an error page)
		SharedPreferencesUtil.setString(context, "URL_Movie", rule.server.url() + "/files/");
		Recorder notJson = call(cb -> OpenAPI.movieGetAllCity(context, cb));
		assertEquals("exception", notJson.kind);
		assertEquals(GlbsNet.SERVER_ERROR, notJson.body);

		// the railway query server's answers carry no code: JSON is success, anything else failure
		Recorder badQuery = call(cb -> OpenAPI.trainQueryTicket(context, cb, "", "QB", "LZJ", "XNO", "", "", "", "", ""));
		// Unlike the movie case, a non-JSON answer from the railway server ends in onFailure, and
		// it still carries the query's method name as its tag.
		assertEquals("failure", badQuery.kind);
		assertEquals("queryLeftTicket", badQuery.tag);
	}
}
