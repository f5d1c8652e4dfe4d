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
	 * Every entry point builds a new handler bound to the given context and callback, so calls
	 * share no handler state; results arrive through callBack, not as return values.
	 */
	public static void baseInit(Context context, CallBack callBack) {
		new BaseHandle(context, callBack).init("a");
	}

	/**
	 * The carExpo methods all go through CarExpoHandle; each "Up" method takes the same arguments
	 * as its counterpart and calls the matching "Up" handler method.
	 */
	public static void carExpoSysInit(Context context, CallBack callBack) {
		new CarExpoHandle(context, callBack).init();
	}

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

	public static void carExpoCarGetCarsListByBrand(Context context,
			CallBack callBack, String id, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetCarsListByBrand(id, source_from, number);
	}

	public static void carExpoCarGetCarsListByBrandUp(Context context,
			CallBack callBack, String id, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetCarsListByBrandUp(id, source_from, number);
	}

	public static void carExpoCarGetRecommendCarsList(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetRecommendCarsList(source_from, number);
	}

	public static void carExpoCarGetRecommendCarsListUp(Context context,
			CallBack callBack, String source_from, String number) {
		new CarExpoHandle(context, callBack).carGetRecommendCarsListUp(source_from, number);
	}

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
		new CarExpoHandle(context, callBack).timeLineGetCommentLast(id, source_from, number);
	}

	public static void carExpoTimeLineGetCommentLastUp(Context context,
			CallBack callBack, String id, String source_from, String number) {
		new CarExpoHandle(context, callBack).timeLineGetCommentLastUp(id, source_from, number);
	}

	public static void carExpoTimeLinePublish(Context context,
			CallBack callBack, String content, String url, String userTel,
			String location, String userID) {
		new CarExpoHandle(context, callBack).timeLinePublish(content, url, userTel, location, userID);
	}

	public static void carExpoTimeLineComment(Context context,
			CallBack callBack, String timeLineId, String content, String userID) {
		new CarExpoHandle(context, callBack).timeLineComment(timeLineId, content, userID);
	}

	public static void carExpoTimeLineDeleteComment(Context context,
			CallBack callBack, String id) {
		new CarExpoHandle(context, callBack).timeLineDeleteComment(id);
	}

	public static void carExpoTimeLineDelete(Context context,
			CallBack callBack, String id) {
		new CarExpoHandle(context, callBack).timeLineDelete(id);
	}

	/**
	 * This login goes through CarExpoHandle; userLogin and movieAuth log in through UserHandle and
	 * MovieHandle instead.
	 */
	public static void carExpoUserLogin(Context context, CallBack callBack,
			String username, String password) {
		new CarExpoHandle(context, callBack).userLogin(username, password);
	}
	

	/**
	 * Train methods go through TrainHandle, including passenger and order management.
	 */
	public static void trainGetTicketInfo(Context context, CallBack callBack,
			String page, String pageSize, String cacheTime) {
		new TrainHandle(context, callBack).getTicketInfo(page, pageSize, cacheTime);
	}
	
	public static void trainGetTicketInfoByStation(Context context, CallBack callBack,
			String departureStation, String arrivalStation, String page,
			String pageSize) {
		new TrainHandle(context, callBack).getTicketInfoByStation(departureStation, arrivalStation, page, pageSize);
	}
	
	/**
	 * All nine values are plain Strings forwarded in the declared order, so the compiler cannot
	 * catch a swapped pair.
	 */
	public static void trainQueryTicket(Context context, CallBack callBack,
			String train, String type, String departure, String arrival,
			String date, String time, String page, String pageSize,
			String sampling) {
		new TrainHandle(context, callBack).queryTicket(train, type, departure, arrival, date, time, page, pageSize, sampling);
	}
	
	/**
	 * Unlike the train methods, this goes through UserHandle with the fixed first argument "a",
	 * the same one baseInit passes to BaseHandle.init.
	 */
	public static void userLogin(Context context, CallBack callBack,
			String account, String password) {
		new UserHandle(context, callBack).login("a", account, password);
	}

	public static void trainUserAddPassenger(Context context, CallBack callBack,
			String passenger_name, String passport_type, String passenger_id, String passenger_phone, String user_type) {
		new TrainHandle(context, callBack).addPassenger(passenger_name, passport_type, passenger_id, passenger_phone, user_type);
	}
	
	/**
	 * Here passenger_id comes first and a separate passport_id follows passport_type;
	 * trainUserAddPassenger takes passenger_id third.
	 */
	public static void trainUserModifyPassenger(Context context, CallBack callBack,
			String passenger_id, String passenger_name, String passport_type, String passport_id, String passenger_phone, String user_type) {
		new TrainHandle(context, callBack).modifyPassenger(passenger_id, passenger_name, passport_type, passport_id, passenger_phone, user_type);
	}
	
	public static void trainUserGetPassenger(Context context, CallBack callBack) {
		new TrainHandle(context, callBack).getPassenger();
	}
	
	public static void trainUserDelPassenger(Context context, CallBack callBack,
			String passenger_id) {
		new TrainHandle(context, callBack).delPassenger(passenger_id);
	}
	
	/**
	 * Ten String arguments are forwarded by position, so the compiler cannot catch a swap such as
	 * passenger_phone and passenger_email.
	 */
	public static void trainOrderAdd(Context context, CallBack callBack,
			String train_user_id, String train_no, String ticket_start_time,
			String station_code_from, String station_code_to,
			String seat_type, String passenger_id, String passenger_phone,
			String passenger_email, String order_amount) {
		new TrainHandle(context, callBack).add(train_user_id, train_no, ticket_start_time, station_code_from, station_code_to, seat_type, passenger_id, passenger_phone, passenger_email, order_amount);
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
		new TrainHandle(context, callBack).queryTimeTable(train_no, departure_station_code, arrival_station_code, train_date);
	}
	

	/**
	 * Movie methods go through MovieHandle; ids are passed on as Strings without parsing.
	 */
	public static void movieGetAllCity(Context context, CallBack callBack) {
		new MovieHandle(context, callBack).getAllCity();
	}
	
	public static void movieGetHotCityList(Context context, CallBack callBack) {
		new MovieHandle(context, callBack).getHotCityList();
	}
	
	public static void movieGetCityDetail(Context context, CallBack callBack,
			String cityId) {
		new MovieHandle(context, callBack).getCityDetail(cityId);
	}
	
	public static void movieGetAllCinemaByCityId(Context context, CallBack callBack,
			String cityId) {
		new MovieHandle(context, callBack).getAllCinemaByCityId(cityId);
	}
	
	/**
	 * Makes the same handler call as movieGetAllCinemaByCityId, so both send the same request for
	 * a given cityId.
	 */
	public static void movieGetTicketCinemaByCityId(Context context, CallBack callBack,
			String cityId) {
		new MovieHandle(context, callBack).getAllCinemaByCityId(cityId);
	}
	
	public static void movieGetCinemaInfoList(Context context, CallBack callBack,
			String cityId, String filmId) {
		new MovieHandle(context, callBack).getCinemaInfoList(cityId, filmId);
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
			String page, String size) {
		new MovieHandle(context, callBack).getWaitingByFilmId(page, size);
	}
	
	public static void movieGetWaitingByCinemaId(Context context,
			CallBack callBack, String page, String size) {
		new MovieHandle(context, callBack).getWaitingByCinemaId(page, size);
	}
	
	public static void movieGetWaitingByFilmAndCinema(Context context,
			CallBack callBack, String page, String size) {
		new MovieHandle(context, callBack).getWaitingByFilmAndCinema(page, size);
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
			String cinema_id, String movie_id, String unused,
			String movie_time, String seat_inf, String sample_order) {
		// Once the ignored argument is dropped, movie_time moves up to third position.
		new MovieHandle(context, callBack).lockSeat(cinema_id, movie_id, movie_time, seat_inf, sample_order);
	}
	
	public static void movieGetTickets(Context context, CallBack callBack,
			String cinema_id, String mpids, String paytype) {
		new MovieHandle(context, callBack).getTickets(cinema_id, mpids, paytype);
	}
	
	public static void movieBalancepay(Context context, CallBack callBack,
			String mpid, String sxfshouxufei, String ckph) {
		new MovieHandle(context, callBack).balancepay(mpid, sxfshouxufei, ckph);
	}
	
	public static void movieCancOrder(Context context, CallBack callBack,
			String mpids, String ticketsids, String smscode) {
		new MovieHandle(context, callBack).canceOrder(mpids, ticketsids, smscode);
	}
	
	public static void movieHandoutQrcode(Context context, CallBack callBack,
			String mpids, String paytype) {
		new MovieHandle(context, callBack).handoutQrcode(mpids, paytype);
	}
	
	/**
	 * The tail order is coupon, then phone_num; movieSubmitOrder takes phone_num before coupon.
	 */
	public static void movieBookCoupon(Context context, CallBack callBack,
			String cinema_id, String movie_id, String movie_time,
			String seat_inf, String coupon, String phone_num) {
		new MovieHandle(context, callBack).bookCoupon(cinema_id, movie_id, movie_time, seat_inf, coupon, phone_num);
	}
	
	public static void movieSubmit(Context context, CallBack callBack,
			String mpids, String seatlineid, String seat_inf, String phone_num) {
		new MovieHandle(context, callBack).submit(mpids, seatlineid, seat_inf, phone_num);
	}
	
	/**
	 * phone_num comes before coupon here, the reverse of movieBookCoupon; all eight values are
	 * Strings, so a swapped pair still compiles.
	 */
	public static void movieSubmitOrder(Context context, CallBack callBack,
			String cinema_id, String movie_id, String movie_time,
			String seat_inf, String phone_num, String coupon,
			String paytype, String sample_order) {
		new MovieHandle(context, callBack).submitOrder(cinema_id, movie_id, movie_time, seat_inf, phone_num, coupon, paytype, sample_order);
	}
	
	public static void movieGetCoupons(Context context, CallBack callBack,
			String modeFilter, String stateFilter, String showDuration) {
		new MovieHandle(context, callBack).getCoupons(modeFilter, stateFilter, showDuration);
	}
	
	public static void movieGetCoinCertificateList(Context context, CallBack callBack,
			String showDuration) {
		new MovieHandle(context, callBack).getCoinCertificateList(showDuration);
	}
	
	public static void movieGetOrders(Context context, CallBack callBack,
			String statusFilter, String modeFilter) {
		new MovieHandle(context, callBack).getOrders(statusFilter, modeFilter);
	}
	
	public static void movieGetOrderStatus(Context context, CallBack callBack,
			String skey_code, String show_duration) {
		new MovieHandle(context, callBack).getOrderStatus(skey_code, show_duration);
	}
	
	public static void movieGetOrderDetails(Context context, CallBack callBack,
			String showDetail, String specialKey) {
		new MovieHandle(context, callBack).getOrderDetails(showDetail, specialKey);
	}
	
	public static void movieReturnTicket(Context context, CallBack callBack,
			String orderCode, String ticketNo, String userType) {
		new MovieHandle(context, callBack).returnTicket(orderCode, ticketNo, userType);
	}
	
	public static void movieGetOrderList(Context context, CallBack callBack,
			String splittype, String pagenum, String pagesize) {
		new MovieHandle(context, callBack).getOrderList(splittype, pagenum, pagesize);
	}
	
	/**
	 * Uses queryNewTrainTicket, a separate handler path from trainQueryTicket; purpose_codes is
	 * forwarded unchanged.
	 */
	public static void trainNewQueryTicket(Context context, CallBack callBack, String from, String to, String date, String purpose_codes){
		new TrainHandle(context,callBack).queryNewTrainTicket(from, to, date, purpose_codes);
	}
}
