package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubserver.StubServer.ApiError;

/**
 * The platform library's methods (ih.autoexpo.*, ih.train.*, the railway query server, the movie server, ih.filmticket.*, ih.dining.user.login).
 * Also ih.user.auth.login and ih.boss.smtpay.*. Catalogue content comes from stubs/data/library.json;
 * the railway query server answers plain JSON by path, the movie server (GET <URL_Movie>NAME.do)
 * the usual envelope by path. Payment is billing: it stays unpaid unless a test calls acceptPayment.
 */
public class LibraryMethods {
	static final String MOVIE_PATH = "/xjmovie/yppt/";
	static final String TRAIN_QUERY_PATH = "/otsquery/query/queryRemanentTicketAction.do";
	static final String TRAIN_NEW_QUERY_PATH = "/otn/lcxxcx/query";

	/** What requests stored, one per server. */
	static final class Store {
		JSONArray timeline;
		JSONArray comments;
		/** usercode to passengers */
		final Map<String, List<JSONObject>> passengers = new HashMap<String, List<JSONObject>>();
		final Map<String, JSONObject> trainOrders = new LinkedHashMap<String, JSONObject>();
		final Map<String, JSONObject> movieOrders = new LinkedHashMap<String, JSONObject>();
		/** waitNo to (seatNo to the usercode holding it) */
		final Map<String, Map<String, String>> heldSeats = new HashMap<String, Map<String, String>>();
		/** movie orders whose payment the billing accepts */
		final Set<String> payable = new HashSet<String>();
		int lastId = 1000;

		String nextId() {
			return String.valueOf(++lastId);
		}
	}

	private static final Map<StubServer, Store> stores = Collections.synchronizedMap(new WeakHashMap<StubServer, Store>());

	/** For tests only: the billing accepts the payment of this movie order (by default every payment stays unpaid). */
	public static void acceptPayment(StubServer s, String orderId) {
		Store st = stores.get(s);
		synchronized (st) {
			st.payable.add(orderId);
		}
	}

	static void register(final StubServer s) {
		final Store st = new Store();
		stores.put(s, st);
		st.timeline = (JSONArray) autoexpo(s).getJSONArray("timeline").clone();
		st.comments = (JSONArray) autoexpo(s).getJSONArray("comments").clone();

		// login: the user's password as the client sends it (sha1 hex)
		StubServer.Method login = r -> {
			JSONObject u = s.users.get(r.get("username"));
			if (u == null || !u.getString("password").equals(r.get("password"))) {
				throw new ApiError("-110002", "用户名或密码错误");
			}
			JSONObject answer = new JSONObject(true);
			answer.put("sessionid", s.openSession(u));
			answer.put("usercode", u.getString("usercode"));
			answer.put("username", u.getString("username"));
			answer.put("remark_name", u.getString("remark_name"));
			answer.put("phone", u.getString("phone"));
			return answer;
		};
		m(s, st, "ih.user.auth.login", false, login);
		m(s, st, "ih.autoexpo.user.login", false, login);
		m(s, st, "ih.dining.user.login", false, login);

		registerAutoexpo(s, st);
		registerTrain(s, st);
		registerMovie(s, st);
		registerMovieOrders(s, st);
	}

	// ---- car expo

	static void registerAutoexpo(final StubServer s, final Store st) {
		m(s, st, "ih.autoexpo.sys.init", false, r -> autoexpo(s).getJSONObject("config"));
		pagedPair(s, st, "ih.autoexpo.car.getCarBrandList", "ih.autoexpo.car.getCarBrandListUp", "brand_id", r -> autoexpo(s).getJSONArray("brands"));
		pagedPair(s, st, "ih.autoexpo.car.getCarsList", "ih.autoexpo.car.getCarsListUp", "car_id", r -> autoexpo(s).getJSONArray("cars"));
		pagedPair(s, st, "ih.autoexpo.car.getCarsListByBrand", "ih.autoexpo.car.getCarsListByBrandUp", "car_id",
				r -> where(autoexpo(s).getJSONArray("cars"), "brand_id", r.require("brand_id")));
		pagedPair(s, st, "ih.autoexpo.car.getRecommendedCarsList", "ih.autoexpo.car.getRecommenedCarsListUp", "car_id",
				r -> where(autoexpo(s).getJSONArray("cars"), "recommended", "1"));
		pagedPair(s, st, "ih.autoexpo.car.getVideosList", "ih.autoexpo.car.getVideosListUp", "video_id", r -> autoexpo(s).getJSONArray("videos"));
		pagedPair(s, st, "ih.autoexpo.news.getLast", "ih.autoexpo.news.getLastUp", "news_id", r -> autoexpo(s).getJSONArray("news"));
		pagedPair(s, st, "ih.autoexpo.timeline.getLast", "ih.autoexpo.timeline.getLastUp", "tl_id", r -> st.timeline);
		pagedPair(s, st, "ih.autoexpo.timeline.getCommentLast", "ih.autoexpo.timeline.getCommentLastUp", "comment_id",
				r -> where(st.comments, "tl_id", r.require("m_id")));
		m(s, st, "ih.autoexpo.car.getCarDetails", false, r -> {
			JSONObject car = (JSONObject) find(autoexpo(s).getJSONArray("cars"), "car_id", r.require("car_id"), "车型不存在").clone();
			car.put("brand_name", find(autoexpo(s).getJSONArray("brands"), "brand_id", car.getString("brand_id"), "品牌不存在").getString("brand_name"));
			return car;
		});
		m(s, st, "ih.autoexpo.news.getNewsDetails", false, r -> find(autoexpo(s).getJSONArray("news"), "news_id", r.require("news_id"), "资讯不存在"));
		m(s, st, "ih.autoexpo.timeline.publish", true, r -> {
			JSONObject item = new JSONObject(true);
			item.put("tl_id", st.nextId());
			item.put("usercode", r.user.getString("usercode"));
			item.put("m_type", r.get("m_type"));
			item.put("title", r.get("title"));
			item.put("content", r.require("content"));
			item.put("pics", r.get("pics"));
			item.put("req_param", r.get("req_param"));
			item.put("time", now());
			st.timeline.add(item);
			return item;
		});
		m(s, st, "ih.autoexpo.timeline.comment", true, r -> {
			String tlId = r.require("tl_id");
			find(st.timeline, "tl_id", tlId, "内容不存在");
			JSONObject comment = new JSONObject(true);
			comment.put("comment_id", st.nextId());
			comment.put("tl_id", tlId);
			comment.put("usercode", r.user.getString("usercode"));
			comment.put("body", r.require("body"));
			st.comments.add(comment);
			return comment;
		});
		m(s, st, "ih.autoexpo.timeline.delete", true, r -> {
			JSONObject item = own(find(st.timeline, "tl_id", r.require("tl_id"), "内容不存在"), r);
			st.timeline.remove(item);
			st.comments.removeAll(where(st.comments, "tl_id", item.getString("tl_id")));
			return item;
		});
		m(s, st, "ih.autoexpo.timeline.deleteComment", true, r -> {
			JSONObject comment = own(find(st.comments, "comment_id", r.require("comment_id"), "评论不存在"), r);
			st.comments.remove(comment);
			return comment;
		});
	}

	interface Items {
		JSONArray of(StubServer.Request r) throws ApiError;
	}

	/**
	 * A list newest first (by id) and its "Up" twin: the list gives up to limit items older than
	 * last_id (the newest when last_id is empty or 0), the twin those newer than last_id.
	 */
	static void pagedPair(StubServer s, Store st, String name, String upName, final String idKey, final Items items) {
		m(s, st, name, false, r -> page(items.of(r), idKey, r, false));
		m(s, st, upName, false, r -> page(items.of(r), idKey, r, true));
	}

	static JSONObject page(JSONArray items, final String idKey, StubServer.Request r, boolean up) {
		int last = number(r.get("last_id"));
		int limit = r.get("limit").isEmpty() ? 10 : number(r.get("limit"));
		List<Object> sorted = new ArrayList<Object>(items);
		sorted.sort((a, b) -> number(((JSONObject) b).getString(idKey)) - number(((JSONObject) a).getString(idKey)));
		JSONArray list = new JSONArray();
		for (Object o : sorted) {
			int id = number(((JSONObject) o).getString(idKey));
			if (list.size() < limit && (up ? id > last : last == 0 || id < last)) {
				list.add(o);
			}
		}
		return list(list);
	}

	// ---- train on the platform server, and the railway query server

	static void registerTrain(final StubServer s, final Store st) {
		m(s, st, "ih.train.query.getTicketInfo", false, r -> list(where(where(where(train(s).getJSONArray("tickets"),
				"from_station", r.require("from_station")), "to_station", r.require("to_station")), "start_date", r.require("start_date"))));
		m(s, st, "ih.train.query.getTicketInfoByStation", false, r -> list(where(where(where(where(train(s).getJSONArray("tickets"),
				"from_station", r.require("from_station")), "to_station", r.require("to_station")), "start_date", r.require("start_date")),
				"train_no", r.require("train_no"))));

		m(s, st, "ih.train.user.addPassenger", true, r -> {
			JSONObject p = new JSONObject(true);
			p.put("id", st.nextId());
			p.put("username", r.require("username"));
			p.put("orderidtype", r.get("orderidtype"));
			p.put("orderid", r.require("orderid"));
			p.put("phone", r.get("phone"));
			p.put("email", r.get("email"));
			passengers(st, r).add(p);
			return p;
		});
		m(s, st, "ih.train.user.getPassenger", true, r -> list(new JSONArray(new ArrayList<Object>(passengers(st, r)))));
		m(s, st, "ih.train.user.modifyPassenger", true, r -> {
			JSONObject p = passenger(st, r);
			for (String key : new String[] { "username", "orderidtype", "orderid", "phone", "email" }) {
				if (!r.get(key).isEmpty()) {
					p.put(key, r.get(key));
				}
			}
			return p;
		});
		m(s, st, "ih.train.user.delPassenger", true, r -> {
			JSONObject p = passenger(st, r);
			passengers(st, r).remove(p);
			return p;
		});

		m(s, st, "ih.train.order.add", true, r -> {
			JSONObject order = new JSONObject(true);
			order.put("order_code", "T" + st.nextId());
			order.put("usercode", r.user.getString("usercode"));
			order.put("train_date", r.require("train_date"));
			order.put("train_time", r.get("train_time"));
			order.put("from_station", r.require("from_station"));
			order.put("to_station", r.require("to_station"));
			order.put("train_code", r.require("train_code"));
			order.put("passengers", r.require("passengers"));
			order.put("idcard", r.get("idcard"));
			order.put("contact_name", r.get("contact_name"));
			order.put("seat", r.get("seat"));
			order.put("channelid", r.get("channelid"));
			order.put("status", "0");
			st.trainOrders.put(order.getString("order_code"), order);
			return order;
		});
		m(s, st, "ih.train.order.get", true, r -> list(ownOnly(st.trainOrders, r)));
		m(s, st, "ih.train.order.del", true, r -> {
			JSONObject order = st.trainOrders.get(r.require("order_code"));
			if (order == null || !order.getString("usercode").equals(r.user.getString("usercode"))) {
				throw new ApiError("-100003", "订单不存在");
			}
			st.trainOrders.remove(order.getString("order_code"));
			return order;
		});

		// the railway query server: plain JSON, no envelope
		s.path(TRAIN_QUERY_PATH, r -> {
			synchronized (st) {
				if ("queryLeftTicket".equals(r.get("method"))) {
					JSONArray trains = where(where(where(train(s).getJSONArray("left_tickets"),
							"train_date", r.require("orderRequest.train_date")),
							"from_station_telecode", r.require("orderRequest.from_station_telecode")),
							"to_station_telecode", r.require("orderRequest.to_station_telecode"));
					return r.get("orderRequest.train_no").isEmpty() ? trains : where(trains, "train_no", r.get("orderRequest.train_no"));
				}
				if ("queryaTrainStopTimeByTrainNo".equals(r.get("method"))) {
					JSONArray stops = train(s).getJSONObject("stops").getJSONArray(r.require("train_no"));
					return stops == null ? new JSONArray() : stops;
				}
				throw new ApiError("-1", "unknown method " + r.get("method"));
			}
		});
		s.path(TRAIN_NEW_QUERY_PATH, r -> {
			synchronized (st) {
				JSONArray trains = where(where(where(train(s).getJSONArray("left_tickets"),
						"train_date", r.require("queryDate")), "from_station_telecode", r.require("from_station")),
						"to_station_telecode", r.require("to_station"));
				JSONObject data = new JSONObject(true);
				data.put("datas", trains);
				data.put("flag", !trains.isEmpty());
				JSONObject answer = new JSONObject(true);
				answer.put("status", true);
				answer.put("httpstatus", 200);
				answer.put("data", data);
				return answer;
			}
		});
	}

	static List<JSONObject> passengers(Store st, StubServer.Request r) {
		List<JSONObject> list = st.passengers.get(r.user.getString("usercode"));
		if (list == null) {
			list = new ArrayList<JSONObject>();
			st.passengers.put(r.user.getString("usercode"), list);
		}
		return list;
	}

	static JSONObject passenger(Store st, StubServer.Request r) throws ApiError {
		String id = r.require("id");
		for (JSONObject p : passengers(st, r)) {
			if (id.equals(p.getString("id"))) {
				return p;
			}
		}
		throw new ApiError("-100003", "购票人不存在");
	}

	// ---- the movie server: GET <URL_Movie>NAME.do?query, answered as the method NAME

	static void registerMovie(final StubServer s, final Store st) {
		s.path(MOVIE_PATH, r -> {
			String name = r.path.substring(MOVIE_PATH.length()).replaceFirst("\\.do$", "");
			Map<String, String> params = new LinkedHashMap<String, String>(r.params);
			params.put("method", name);
			return s.call(params);
		});
		m(s, st, "getAllCity", false, r -> list(movie(s).getJSONArray("cities")));
		m(s, st, "getHotCityList", false, r -> list(where(movie(s).getJSONArray("cities"), "hot", "1")));
		m(s, st, "getCityDetail", false, r -> find(movie(s).getJSONArray("cities"), "cityName", r.require("cityName"), "城市不存在"));
		m(s, st, "getAllCinemaByCityId", false, r -> list(where(movie(s).getJSONArray("cinemas"), "cityId", r.require("cityId"))));
		m(s, st, "getTicketCinemaByCityId", false, r -> list(where(where(movie(s).getJSONArray("cinemas"), "cityId", r.require("cityId")), "ticket", "1")));
		m(s, st, "getCinemaDetailById", false, r -> find(movie(s).getJSONArray("cinemas"), "cinemaId", r.require("cinemaId"), "影院不存在"));
		m(s, st, "getFilmDetailById", false, r -> find(movie(s).getJSONArray("films"), "filmId", r.require("filmId"), "影片不存在"));
		m(s, st, "getHotFilms", false, r -> list(where(movie(s).getJSONArray("films"), "status", "hot")));
		m(s, st, "getWillFilms", false, r -> list(where(movie(s).getJSONArray("films"), "status", "will")));
		m(s, st, "getCinemaInfoList", false, r -> {
			JSONArray shows = where(movie(s).getJSONArray("waitings"), "filmId", r.require("filmId"));
			JSONArray cinemas = new JSONArray();
			for (Object c : where(movie(s).getJSONArray("cinemas"), "cityId", r.require("cityId"))) {
				if (!where(shows, "cinemaId", ((JSONObject) c).getString("cinemaId")).isEmpty()) {
					cinemas.add(c);
				}
			}
			return list(cinemas);
		});
		m(s, st, "getWaitingByFilmId", false, r -> list(shows(s, inCity(s, where(movie(s).getJSONArray("waitings"), "filmId", r.require("filmId")), r.require("cityId")))));
		m(s, st, "getWaitingByCinemaId", false, r -> list(shows(s, inCity(s, where(movie(s).getJSONArray("waitings"), "cinemaId", r.require("cinemaId")), r.require("cityId")))));
		m(s, st, "getWaitingByFilmAndCinema", false, r -> list(shows(s, where(where(movie(s).getJSONArray("waitings"), "filmId", r.require("filmId")), "cinemaId", r.require("cinemaId")))));
		m(s, st, "getSeatStateByWaitNo", false, r -> {
			JSONObject show = find(movie(s).getJSONArray("waitings"), "waitNo", r.require("waitNo"), "场次不存在");
			JSONArray seats = new JSONArray();
			for (int row = 1; row <= show.getIntValue("rows"); row++) {
				for (int col = 1; col <= show.getIntValue("cols"); col++) {
					JSONObject seat = new JSONObject(true);
					seat.put("seatNo", row + "-" + col);
					seat.put("row", String.valueOf(row));
					seat.put("col", String.valueOf(col));
					seat.put("state", taken(s, st, show.getString("waitNo"), row + "-" + col, null) ? "1" : "0");
					seats.add(seat);
				}
			}
			JSONObject answer = list(seats);
			answer.put("waitNo", show.getString("waitNo"));
			return answer;
		});
		m(s, st, "lockSeat", false, r -> {
			JSONObject show = find(movie(s).getJSONArray("waitings"), "waitNo", r.require("waitNo"), "场次不存在");
			hold(s, st, show, r.require("seatNo"), r.require("userId"));
			JSONObject answer = new JSONObject(true);
			answer.put("waitNo", show.getString("waitNo"));
			answer.put("seatNo", r.get("seatNo"));
			answer.put("handPhone", r.get("handPhone"));
			answer.put("price", r.get("price").isEmpty() ? show.getString("price") : r.get("price"));
			return answer;
		});
		m(s, st, "handoutQrcode", false, r -> {
			JSONObject order = movieOrder(st, r.require("orderId"), r.require("userId"));
			if (!"1".equals(order.getString("status"))) {
				throw new ApiError("-200002", "订单未支付");
			}
			JSONObject answer = new JSONObject(true);
			answer.put("orderId", order.getString("orderId"));
			answer.put("qrcode", "TICKET:" + order.getString("orderId") + ":" + order.getString("waitNo") + ":" + order.getString("seatNo"));
			return answer;
		});
		m(s, st, "returnTicket", false, r -> {
			JSONObject order = movieOrder(st, r.require("orderId"), r.require("userId"));
			if (!"1".equals(order.getString("status")) || !"seat".equals(order.getString("type"))) {
				throw new ApiError("-200003", "该订单不能退票");
			}
			release(st, order);
			order.put("status", "3");
			order.put("reason", r.get("reason"));
			return order;
		});
		m(s, st, "getCoinCertificateList", false, r -> list(where(movie(s).getJSONArray("certificates"), "cinemaId", r.require("cinemaId"))));
	}

	/** the showings with their film and cinema names */
	static JSONArray shows(StubServer s, JSONArray waitings) throws ApiError {
		JSONArray shows = new JSONArray();
		for (Object o : waitings) {
			JSONObject w = (JSONObject) o;
			JSONObject show = new JSONObject(true);
			for (String key : new String[] { "waitNo", "filmId", "cinemaId", "showTime", "hall", "price" }) {
				show.put(key, w.getString(key));
			}
			show.put("filmName", find(movie(s).getJSONArray("films"), "filmId", w.getString("filmId"), "影片不存在").getString("filmName"));
			show.put("cinemaName", find(movie(s).getJSONArray("cinemas"), "cinemaId", w.getString("cinemaId"), "影院不存在").getString("cinemaName"));
			shows.add(show);
		}
		return shows;
	}

	static JSONArray inCity(StubServer s, JSONArray waitings, String cityId) throws ApiError {
		JSONArray list = new JSONArray();
		for (Object o : waitings) {
			if (cityId.equals(find(movie(s).getJSONArray("cinemas"), "cinemaId", ((JSONObject) o).getString("cinemaId"), "影院不存在").getString("cityId"))) {
				list.add(o);
			}
		}
		return list;
	}

	/** Whether a seat is sold or held by someone other than usercode. */
	static boolean taken(StubServer s, Store st, String waitNo, String seatNo, String usercode) throws ApiError {
		JSONObject show = find(movie(s).getJSONArray("waitings"), "waitNo", waitNo, "场次不存在");
		if (show.getJSONArray("sold").contains(seatNo)) {
			return true;
		}
		Map<String, String> held = st.heldSeats.get(waitNo);
		return held != null && held.containsKey(seatNo) && !held.get(seatNo).equals(usercode);
	}

	static void hold(StubServer s, Store st, JSONObject show, String seatNo, String usercode) throws ApiError {
		String[] rc = seatNo.split("-");
		if (rc.length != 2 || number(rc[0]) < 1 || number(rc[0]) > show.getIntValue("rows") || number(rc[1]) < 1 || number(rc[1]) > show.getIntValue("cols")) {
			throw new ApiError("-200004", "座位不存在");
		}
		if (taken(s, st, show.getString("waitNo"), seatNo, usercode)) {
			throw new ApiError("-200005", "座位已售出");
		}
		Map<String, String> held = st.heldSeats.get(show.getString("waitNo"));
		if (held == null) {
			held = new HashMap<String, String>();
			st.heldSeats.put(show.getString("waitNo"), held);
		}
		held.put(seatNo, usercode);
	}

	static void release(Store st, JSONObject order) {
		Map<String, String> held = st.heldSeats.get(order.getString("waitNo"));
		if (held != null) {
			held.remove(order.getString("seatNo"));
		}
	}

	static JSONObject movieOrder(Store st, String orderId, String usercode) throws ApiError {
		JSONObject order = st.movieOrders.get(orderId);
		if (order == null || !order.getString("usercode").equals(usercode)) {
			throw new ApiError("-100003", "订单不存在");
		}
		return order;
	}

	// ---- movie ordering and payment on the platform server

	static void registerMovieOrders(final StubServer s, final Store st) {
		m(s, st, "ih.filmticket.pay.submitOrder", true, r -> {
			JSONObject show = find(movie(s).getJSONArray("waitings"), "waitNo", r.require("waitNo"), "场次不存在");
			String usercode = r.user.getString("usercode");
			hold(s, st, show, r.require("seatNo"), usercode);
			JSONObject order = newOrder(st, usercode, "seat");
			order.put("waitNo", show.getString("waitNo"));
			order.put("seatNo", r.get("seatNo"));
			order.put("filmName", shows(s, where(movie(s).getJSONArray("waitings"), "waitNo", show.getString("waitNo"))).getJSONObject(0).getString("filmName"));
			order.put("cinemaName", shows(s, where(movie(s).getJSONArray("waitings"), "waitNo", show.getString("waitNo"))).getJSONObject(0).getString("cinemaName"));
			order.put("showTime", show.getString("showTime"));
			order.put("telPhone", r.get("telPhone"));
			order.put("price", r.get("price").isEmpty() ? show.getString("price") : r.get("price"));
			order.put("payWay", r.get("payWay"));
			return order;
		});
		m(s, st, "ih.filmticket.pay.bookCoupon", true, r -> {
			JSONObject cert = find(movie(s).getJSONArray("certificates"), "certId", r.require("certId"), "兑换券不存在");
			int count = number(r.require("count"));
			if (count < 1) {
				throw new ApiError("-100001", "购买数量有误");
			}
			JSONObject order = newOrder(st, r.user.getString("usercode"), "coupon");
			order.put("certId", cert.getString("certId"));
			order.put("name", cert.getString("name"));
			order.put("count", String.valueOf(count));
			order.put("telPhone", r.get("telPhone"));
			order.put("price", String.valueOf(number(cert.getString("price")) * count));
			return order;
		});
		m(s, st, "ih.filmticket.pay.cancelOrder", true, r -> {
			JSONObject order = movieOrder(st, r.require("orderId"), r.user.getString("usercode"));
			if (!"0".equals(order.getString("status"))) {
				throw new ApiError("-200006", "订单不能取消");
			}
			release(st, order);
			order.put("status", "2");
			return order;
		});
		m(s, st, "ih.filmticket.pay.getOrderStatus", true, r -> {
			JSONObject order = movieOrder(st, r.require("orderId"), r.user.getString("usercode"));
			JSONObject answer = new JSONObject(true);
			answer.put("orderId", order.getString("orderId"));
			answer.put("status", order.getString("status"));
			return answer;
		});
		m(s, st, "ih.filmticket.query.getOrders", true, r -> list(ownOnly(st.movieOrders, r)));
		m(s, st, "ih.filmticket.query.getOrderDetails", true, r -> movieOrder(st, r.require("orderId"), r.user.getString("usercode")));
		m(s, st, "ih.filmticket.query.getCoupons", true, r -> {
			JSONArray coupons = new JSONArray();
			for (Object o : where(where(ownOnly(st.movieOrders, r), "type", "coupon"), "status", "1")) {
				JSONObject order = (JSONObject) o;
				JSONObject coupon = new JSONObject(true);
				for (String key : new String[] { "orderId", "certId", "name", "count" }) {
					coupon.put(key, order.getString(key));
				}
				coupons.add(coupon);
			}
			return list(coupons);
		});
		m(s, st, "ih.filmticket.query.getTickets", true, r -> {
			JSONArray tickets = new JSONArray();
			for (Object o : where(where(ownOnly(st.movieOrders, r), "type", "seat"), "status", "1")) {
				JSONObject order = (JSONObject) o;
				JSONObject ticket = new JSONObject(true);
				ticket.put("ticketNo", "TK" + order.getString("orderId"));
				for (String key : new String[] { "orderId", "filmName", "cinemaName", "showTime", "seatNo" }) {
					ticket.put(key, order.getString(key));
				}
				tickets.add(ticket);
			}
			return list(tickets);
		});
		m(s, st, "ih.boss.smtpay.balancepay", true, r -> {
			r.require("password");
			return pay(st, movieOrder(st, r.require("payment_sn"), r.user.getString("usercode")));
		});
		m(s, st, "ih.boss.smtpay.submit", true, r -> pay(st, movieOrder(st, r.require("order_code"), r.user.getString("usercode"))));
	}

	static JSONObject newOrder(Store st, String usercode, String type) {
		JSONObject order = new JSONObject(true);
		order.put("orderId", st.nextId());
		order.put("usercode", usercode);
		order.put("type", type);
		order.put("status", "0");
		order.put("time", now());
		st.movieOrders.put(order.getString("orderId"), order);
		return order;
	}

	/** Billing: the payment goes through only for an order a test made payable. */
	static JSONObject pay(Store st, JSONObject order) throws ApiError {
		if (!"0".equals(order.getString("status"))) {
			throw new ApiError("-200007", "订单状态不能支付");
		}
		if (!st.payable.contains(order.getString("orderId"))) {
			throw new ApiError("-200001", "支付未完成");
		}
		order.put("status", "1");
		JSONObject answer = new JSONObject(true);
		answer.put("orderId", order.getString("orderId"));
		answer.put("status", "1");
		return answer;
	}

	// ---- helpers

	/** Registers a method that runs under the store's lock. */
	static void m(StubServer s, final Store st, String name, boolean needsSession, final StubServer.Method method) {
		s.method(name, needsSession, r -> {
			synchronized (st) {
				return method.call(r);
			}
		});
	}

	static JSONObject autoexpo(StubServer s) {
		return s.data.getJSONObject("library").getJSONObject("autoexpo");
	}

	static JSONObject train(StubServer s) {
		return s.data.getJSONObject("library").getJSONObject("train");
	}

	static JSONObject movie(StubServer s) {
		return s.data.getJSONObject("library").getJSONObject("movie");
	}

	static JSONObject list(JSONArray items) {
		JSONObject answer = new JSONObject(true);
		answer.put("list", items);
		return answer;
	}

	static JSONArray where(JSONArray items, String key, String value) {
		JSONArray list = new JSONArray();
		for (Object o : items) {
			if (value.equals(((JSONObject) o).getString(key))) {
				list.add(o);
			}
		}
		return list;
	}

	static JSONObject find(JSONArray items, String key, String value, String missing) throws ApiError {
		JSONArray found = where(items, key, value);
		if (found.isEmpty()) {
			throw new ApiError("-100003", missing);
		}
		return found.getJSONObject(0);
	}

	static JSONObject own(JSONObject item, StubServer.Request r) throws ApiError {
		if (!item.getString("usercode").equals(r.user.getString("usercode"))) {
			throw new ApiError("-100004", "无权操作");
		}
		return item;
	}

	static JSONArray ownOnly(Map<String, JSONObject> items, StubServer.Request r) {
		return where(new JSONArray(new ArrayList<Object>(items.values())), "usercode", r.user.getString("usercode"));
	}

	static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
	}
}
