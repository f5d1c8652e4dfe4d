/*
 * Offers one static call per remote operation. Each call builds a fresh handler from the given
 * Context and CallBack and invokes a single method on it. Nothing is returned; the caller's
 * CallBack is handed to the handler along with the arguments. No handler is kept between calls, so
 * the calls share no state here. Many wrappers hand their arguments on in a different order than
 * they take them, so a change to a handler's signature must be matched here by position, not by
 * name.
 */
package com.ih.impl.call;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.handle.BaseHandle;
import com.ih.impl.handle.CarExpoHandle;
import com.ih.impl.handle.MovieHandle;
import com.ih.impl.handle.TrainHandle;
import com.ih.impl.handle.UserHandle;

/**
 * Open_API接口集合
 * 
 */
public final class OpenAPI {
	
	/**
	 * The literal "a" is the only argument init gets here, so callers cannot choose it.
	 */
	public static void baseInit(Context context, CallBack callBack) {
		new BaseHandle(context, callBack).init("a");
	}

	/**
	 * Unlike baseInit, this init takes no argument.
	 */
	public static void carExpoSysInit(Context context, CallBack callBack) {
		new CarExpoHandle(context, callBack).init();
	}

	/**
	 * source_from and number are forwarded in the order received, as in most car expo list calls.
	 * Each Up variant takes the same two values and calls the matching Up method.
	 */
	public static void carExpoCarGetCarBrandList(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetCarBrandList(source_from,number);
	}

	public static void carExpoCarGetCarBrandListUp(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetCarBrandListUp(source_from, number);
	}

	public static void carExpoCarGetCarsList(Context context, CallBack callBack,
			String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetCarsList(source_from, number);
	}

	public static void carExpoCarGetCarsListUp(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetCarsListUp(source_from, number);
	}

	/**
	 * Takes id first but passes it last, after source_from and number.
	 */
	public static void carExpoCarGetCarsListByBrand(Context context,
			CallBack callBack, String id, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetCarsListByBrand(source_from, number, id);
	}

	public static void carExpoCarGetCarsListByBrandUp(Context context,
			CallBack callBack, String id, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetCarsListByBrandUp(source_from, number, id);
	}

	public static void carExpoCarGetRecommendCarsList(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetRecommendCarsList(source_from, number);
	}

	public static void carExpoCarGetRecommendCarsListUp(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetRecommendCarsListUp(source_from, number);
	}

	/**
	 * Detail calls take only an id and forward it alone.
	 */
	public static void carExpoCarGetCarDetails(Context context,
			CallBack callBack, String id) {
		new CarExpoHandle(context, callBack).carGetCarDetails(id);
	}

	public static void carExpoCarGetVideosList(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetVideosList(source_from, number);
	}

	public static void carExpoCarGetVideosListUp(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetVideosListUp(source_from, number);
	}

	public static void carExpoNewsGetLast(Context context, CallBack callBack,
			String source_from, String number) {
		new CarExpoHandle(context, callBack).newsGetLast(source_from, number);
	}

	public static void carExpoNewsGetLastUp(Context context, CallBack callBack,
			String source_from, String number) {
		new CarExpoHandle(context, callBack).newsGetLastUp(source_from, number);
	}

	public static void carExpoNewsGetNewsDetails(Context context,
			CallBack callBack, String id) {
		new CarExpoHandle(context, callBack).newsGetNewsDetails(id);
	}

	public static void carExpoTimeLineGetLast(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).timeLineGetLast(source_from, number);
	}

	public static void carExpoTimeLineGetLastUp(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).timeLineGetLastUp(source_from, number);
	}

	public static void carExpoTimeLineGetCommentLast(Context context,
			CallBack callBack, String id, String source_from, String number) {
		// Comment lists keep id first, unlike the brand lists above, where id moves to the end.
		new CarExpoHandle(context, callBack).timeLineGetCommentLast(id, source_from, number);
	}

	public static void carExpoTimeLineGetCommentLastUp(Context context,
			CallBack callBack, String id, String source_from, String number) {
		new CarExpoHandle(context, callBack).timeLineGetCommentLastUp(id, source_from, number);
	}

	public static void carExpoTimeLinePublish(Context context,
			CallBack callBack, String content, String url, String m_type,
			String title, String req_param) {
		// Arguments are reordered: m_type and title go first, then content, url and req_param. For
		// example, content "hi" with m_type "1" reaches the handler as its third and first
		// arguments.
		new CarExpoHandle(context, callBack).timeLinePublish(m_type, title, content, url, req_param);
	}

	public static void carExpoTimeLineComment(Context context,
			CallBack callBack, String timeLineId, String content, String userID) {
		// userID is taken last but passed first, followed by timeLineId and content.
		new CarExpoHandle(context, callBack).timeLineComment(userID, timeLineId, content);
	}

	public static void carExpoTimeLineDeleteComment(Context context,
			CallBack callBack, String id) {
		new CarExpoHandle(context, callBack).timeLineDeleteComment(id);
	}

	public static void carExpoTimeLineDelete(Context context,
			CallBack callBack, String id) {
		new CarExpoHandle(context, callBack).timeLineDelete(id);
	}

	public static void carExpoUserLogin(Context context, CallBack callBack,
			String username, String password) {
		// Car expo login goes through CarExpoHandle, separate from userLogin below, which uses
		// UserHandle.
		new CarExpoHandle(context, callBack).userLogin(username, password);
	}
	

	public static void trainGetTicketInfo(Context context, CallBack callBack,
			String toStation, String fromStation, String startDate) {
		// toStation is passed before fromStation, in the same order as taken.
		new TrainHandle(context, callBack).getTicketInfo(toStation, fromStation, startDate);
	}
	
	public static void trainGetTicketInfoByStation(Context context, CallBack callBack,
			String departureStation, String arrivalStation, String startTime,
			String trainNo) {
		// departureStation and arrivalStation swap places: the handler gets arrivalStation first,
		// then departureStation, startTime and trainNo.
		new TrainHandle(context, callBack).getTicketInfoByStation(arrivalStation, departureStation, startTime, trainNo);
	}
	
	public static void trainQueryTicket(Context context, CallBack callBack,
			String train, String type, String departure, String arrival,
			String date, String time, String trainPassType, String includeStudent,
			String seatTypeAndNum) {
		// The nine values are reordered to date, departure, arrival, train, trainPassType, type,
		// includeStudent, seatTypeAndNum, time. So train, taken first, ends up fourth, and time,
		// taken sixth, ends up last.
		new TrainHandle(context, callBack).queryTicket(date, departure, arrival, train, trainPassType, type, includeStudent, seatTypeAndNum, time);
	}
	
	public static void userLogin(Context context, CallBack callBack,
			String account, String password) {
		// Passes the fixed "a" ahead of account and password, the same literal baseInit gives
		// init.
		new UserHandle(context, callBack).login("a", account, password);
	}

	public static void trainUserAddPassenger(Context context, CallBack callBack,
			String passenger_name, String passport_type, String passenger_id, String passenger_phone, String passenger_email) {
		// Values go through in the order taken.
		new TrainHandle(context, callBack).addPassenger(passenger_name, passport_type, passenger_id, passenger_phone, passenger_email);
	}
	
	public static void trainUserModifyPassenger(Context context, CallBack callBack,
			String passenger_id, String passenger_name, String passport_type, String passport_id, String passenger_phone, String passenger_email) {
		// passenger_id and passport_id are distinct arguments, first and fourth. Swapping them
		// would still compile because both are strings.
		new TrainHandle(context, callBack).modifyPassenger(passenger_id, passenger_name, passport_type, passport_id, passenger_phone, passenger_email);
	}
	
	public static void trainUserGetPassenger(Context context, CallBack callBack) {
		new TrainHandle(context, callBack).getPassenger();
	}
	
	public static void trainUserDelPassenger(Context context, CallBack callBack,
			String passenger_id) {
		new TrainHandle(context, callBack).delPassenger(passenger_id);
	}
	
	public static void trainOrderAdd(Context context, CallBack callBack,
			String train_user_id, String train_no, String ticket_start_time,
			String station_code_from, String station_code_to,
			String seat_type, String passenger_id, String trainTime,
			String contactName, String channelId) {
		// Ten strings are reordered to ticket_start_time, trainTime, station_code_from,
		// station_code_to, train_no, train_user_id, passenger_id, contactName, seat_type,
		// channelId. All are strings, so a wrong position still compiles.
		new TrainHandle(context, callBack).add(ticket_start_time, trainTime, station_code_from, station_code_to, train_no, train_user_id, passenger_id, contactName, seat_type, channelId);
	}
	
	public static void trainOrderDel(Context context, CallBack callBack,
			String order_no) {
		new TrainHandle(context, callBack).del(order_no);
	}
	
	public static void trainOrderGet(Context context, CallBack callBack) {
		new TrainHandle(context, callBack).get();
	}
	
	public static void trainQueryTimeTable(Context context, CallBack callBack,
			String train_no, String departure_station_code, String arrival_station_code, String train_date) {
		// train_date moves from last to first and train_no from first to last; the station codes
		// keep their order.
		new TrainHandle(context, callBack).queryTimeTable(train_date, departure_station_code, arrival_station_code, train_no);
	}
	

	public static void movieGetAllCity(Context context, CallBack callBack) {
		// Movie calls with no arguments after the callback forward nothing else.
		new MovieHandle(context, callBack).getAllCity();
	}
	
	public static void movieGetHotCityList(Context context, CallBack callBack) {
		new MovieHandle(context, callBack).getHotCityList();
	}
	
	public static void movieGetCityDetail(Context context, CallBack callBack,
			String cityName) {
		new MovieHandle(context, callBack).getCityDetail(cityName);
	}
	
	public static void movieGetAllCinemaByCityId(Context context, CallBack callBack,
			String cityId) {
		new MovieHandle(context, callBack).getAllCinemaByCityId(cityId);
	}
	
	public static void movieGetTicketCinemaByCityId(Context context, CallBack callBack,
			String cityId) {
		new MovieHandle(context, callBack).getTicketCinemaByCityId(cityId);
	}
	
	public static void movieGetCinemaInfoList(Context context, CallBack callBack,
			String cityId, String filmId) {
		// cityId and filmId are swapped, so filmId goes first.
		new MovieHandle(context, callBack).getCinemaInfoList(filmId, cityId);
	}
	
	public static void movieGetFilmDetailById(Context context, CallBack callBack, String prodId) {
		new MovieHandle(context, callBack).getFilmDetailById(prodId);
	}
	
	public static void movieGetCinemaDetailById(Context context, CallBack callBack, String prodId) {
		new MovieHandle(context, callBack).getCinemaDetailById(prodId);
	}
	
	public static void movieGetHotFilms(Context context, CallBack callBack) {
		new MovieHandle(context, callBack).getHotFilms();
	}
	
	public static void movieGetWillFilms(Context context, CallBack callBack) {
		new MovieHandle(context, callBack).getWillFilms();
	}
	
	public static void movieGetWaitingByFilmId(Context context, CallBack callBack,
			String filmId, String cityId) {
		// Unlike getCinemaInfoList, this one keeps filmId first as taken.
		new MovieHandle(context, callBack).getWaitingByFilmId(filmId, cityId);
	}
	
	public static void movieGetWaitingByCinemaId(Context context,
			CallBack callBack, String cinemaId, String cityId) {
		new MovieHandle(context, callBack).getWaitingByCinemaId(cinemaId, cityId);
	}
	
	public static void movieGetWaitingByFilmAndCinema(Context context,
			CallBack callBack, String filmId, String cinemaId) {
		new MovieHandle(context, callBack).getWaitingByFilmAndCinema(filmId, cinemaId);
	}
	
	public static void movieGetSeatStateByWaitNo(Context context,
			CallBack callBack, String recnos) {
		new MovieHandle(context, callBack).getSeatStateByWaitNo(recnos);
	}
	
	public static void movieAuth(Context context, CallBack callBack,
			String username, String password) {
		new MovieHandle(context, callBack).auth(username, password);
	}
	
	// The third argument is accepted but not passed on
	public static void movieLockSeat(Context context, CallBack callBack,
			String waitNo, String handPhone, String unused,
			String price, String seat_inf, String userId) {
		// seat_inf, taken fifth, is passed first; waitNo, handPhone, price and userId follow in
		// their own order.
		new MovieHandle(context, callBack).lockSeat(seat_inf, waitNo, handPhone, price, userId);
	}
	
	public static void movieGetTickets(Context context, CallBack callBack,
			String sessionid, String userId, String type) {
		new MovieHandle(context, callBack).getTickets(sessionid, userId, type);
	}
	
	public static void movieBalancepay(Context context, CallBack callBack,
			String sessionid, String password, String payment_sn) {
		new MovieHandle(context, callBack).balancepay(sessionid, password, payment_sn);
	}
	
	public static void movieCancOrder(Context context, CallBack callBack,
			String sessionid, String userId, String orderId) {
		// Forwards to canceOrder with the arguments in the order taken.
		new MovieHandle(context, callBack).canceOrder(sessionid, userId, orderId);
	}
	
	public static void movieHandoutQrcode(Context context, CallBack callBack,
			String orderId, String userId) {
		new MovieHandle(context, callBack).handoutQrcode(orderId, userId);
	}
	
	public static void movieBookCoupon(Context context, CallBack callBack,
			String sessionid, String userId, String count,
			String channel_code, String coupon, String phone_num) {
		// coupon, taken fifth, moves ahead of count, and phone_num moves ahead of channel_code.
		// The handler gets sessionid, userId, coupon, count, phone_num, channel_code.
		new MovieHandle(context, callBack).bookCoupon(sessionid, userId, coupon, count, phone_num, channel_code);
	}
	
	public static void movieSubmit(Context context, CallBack callBack,
			String sessionid, String orderCode, String payChannel, String productCode) {
		new MovieHandle(context, callBack).submit(sessionid, orderCode, payChannel, productCode);
	}
	
	public static void movieSubmitOrder(Context context, CallBack callBack,
			String sessionid, String userId, String waitNo,
			String seat_inf, String phone_num, String channel_code,
			String paytype, String price) {
		// seat_inf and waitNo swap, and so do paytype and price. The handler gets sessionid,
		// userId, seat_inf, waitNo, phone_num, channel_code, price, paytype.
		new MovieHandle(context, callBack).submitOrder(sessionid, userId, seat_inf, waitNo, phone_num, channel_code, price, paytype);
	}
	
	public static void movieGetCoupons(Context context, CallBack callBack,
			String sessionid, String userId, String channel_code) {
		new MovieHandle(context, callBack).getCoupons(sessionid, userId, channel_code);
	}
	
	public static void movieGetCoinCertificateList(Context context, CallBack callBack,
			String cinemaId) {
		new MovieHandle(context, callBack).getCoinCertificateList(cinemaId);
	}
	
	public static void movieGetOrders(Context context, CallBack callBack,
			String sessionid, String userId) {
		new MovieHandle(context, callBack).getOrders(sessionid, userId);
	}
	
	public static void movieGetOrderStatus(Context context, CallBack callBack,
			String sessionid, String orderId) {
		new MovieHandle(context, callBack).getOrderStatus(sessionid, orderId);
	}
	
	public static void movieGetOrderDetails(Context context, CallBack callBack,
			String sessionid, String orderId) {
		new MovieHandle(context, callBack).getOrderDetails(sessionid, orderId);
	}
	
	public static void movieReturnTicket(Context context, CallBack callBack,
			String orderCode, String userId, String reason) {
		// Takes no sessionid, unlike the order calls around it; orderCode goes first.
		new MovieHandle(context, callBack).returnTicket(orderCode, userId, reason);
	}
	
	public static void movieGetOrderList(Context context, CallBack callBack,
			String sessionid, String userId, String type) {
		new MovieHandle(context, callBack).getOrderList(sessionid, userId, type);
	}
	
	public static void trainNewQueryTicket(Context context, CallBack callBack, String from, String to, String date, String purpose_codes){
		// date, taken third, goes first, then from, to and purpose_codes.
		new TrainHandle(context,callBack).queryNewTrainTicket(date, from, to, purpose_codes);
	}
}
