/*
 * Holds the request identifiers the client sends: two base addresses, plus method names grouped by
 * feature area in nested classes. Most method names are a dotted area prefix joined to a verb such
 * as user.login. Callers read them as Urls.API_X.METHOD_Y, and nothing here changes at run time
 * except the one non-final field in API_MOVIE. Because the final fields are string constant
 * expressions, the compiler folds each concatenation and copies the result into every class that
 * reads it, so editing a value needs those callers recompiled.
 */
package com.ih.impl.constants;

public class Urls {
	
	// The addresses here are the shipped values of the settings that requests read (app_config.properties):
	// URL_Movie, url_api, URL_TRAIN_QUERY (GET_URL), URL_TRAIN_NEW_QUERY (TRAIN_GET_URL).
	 public static final String MOVIE_URL_API = "http://203.0.113.1:8080/xjmovie/yppt/";
	 public final static String URL_API = "http://203.0.113.2:8080/platform/api";

	/**
	 *  主要是 ih api中,关于base的api常量
	 */
	public static class API_BASE {
		
		/**
		 * The field has the same name as its nested class, so it is reached as
		 * Urls.API_BASE.API_BASE; its trailing dot makes METHOD_SYS_INIT come out as
		 * ih.base.sys.init.
		 */
		public static final String API_BASE = "ih.base.";
		
		public static final String METHOD_SYS_INIT = API_BASE + "sys.init";
	}

	/**
	 *  主要是 ih api中,关于autoexpo的api常量
	 */
	public static class API_CAR_EXPO {
		/**
		 * Every name in this class starts with this prefix, e.g. METHOD_USER_LOGIN is
		 * ih.autoexpo.user.login. The user, timeline and news suffixes repeat those in API_SNS, so
		 * only the prefix tells the two areas apart on the wire.
		 */
		public static final String API_CAR_EXPO = "ih.autoexpo.";
		
		public static final String METHOD_SYS_INIT = API_CAR_EXPO + "sys.init";
		
		
		public static final String METHOD_USER_LOGIN = API_CAR_EXPO +  "user.login";  //用户登录 
		public static final String METHOD_USER_REGISTER = API_CAR_EXPO +  "user.register"; //用户注册
		public static final String METHOD_USER_UPDATE = API_CAR_EXPO +  "user.update"; //更新用户资料（或者注册时注册更多基本资料）
		public static final String METHOD_USER_SETAVATAR = API_CAR_EXPO +  "user.setAcatar"; //设置用户图像 
		public static final String METHOD_USER_GET = API_CAR_EXPO +  "user.get"; //根据用户Id获取用户信息
		public static final String METHOD_USER_GETUSERGALLERY = API_CAR_EXPO +  "user.getUserGallery"; //获取用户照片墙
		
		
		/**
		 * Only this area has a home-page call; API_SNS has no matching name.
		 */
		public static final String METHOD_USER_GETUSERHOMEPAGE = API_CAR_EXPO +  "user.getUserHomePage"; //获取用户主页 
		
		
		public static final String METHOD_TIMELINE_GETLAST = API_CAR_EXPO +  "timeline.getLast"; //获取内容墙数据（用于初次获取）
		public static final String METHOD_TIMELINE_GETLASTUP = API_CAR_EXPO +  "timeline.getLastUp"; //获取内容墙数据（用于刷新）
		public static final String METHOD_TIMELINE_PUBLISH = API_CAR_EXPO +  "timeline.publish";  //发布新的时间线内容
		public static final String METHOD_TIMELINE_GETCOMMENTLAST = API_CAR_EXPO   + "timeline.getCommentLast"; //获取最新评论（用于初次获取）
		public static final String METHOD_TIMELINE_GETCOMMENTLASHUP = API_CAR_EXPO  + "timeline.getCommentLastUp"; //获取最新评论（用于刷新）
		public static final String METHOD_TIMELINE_COMMENT = API_CAR_EXPO  + "timeline.comment"; //对某个(话题)进行评论
		public static final String METHOD_TIMELINE_DELETECOMMENT = API_CAR_EXPO  + "timeline.deleteComment"; //删除(话题)评论 
		public static final String METHOD_TIMELINE_DELETE = API_CAR_EXPO  + "timeline.delete"; //删除时间线内容（话题）
		
		/**
		 * Each list call here except car details has a twin ending in Up further down, sharing the
		 * same suffix stem.
		 */
		public final static String METHOD_CAR_GETRECOMMENDEDCARSLIST = API_CAR_EXPO +  "car.getRecommendedCarsList"; //获取推荐的车
		public final static String METHOD_CAR_GETCARBRANDLIST = API_CAR_EXPO +  "car.getCarBrandList"; //获取品牌列表
		public final static String METHOD_CAR_GETCARSLISTBYBRAND = API_CAR_EXPO  + "car.getCarsListByBrand"; //获取某品牌的所有车型
		public static final String METHOD_CAR_GETCARDETAILS = API_CAR_EXPO    + "car.getCarDetails";  //获取某车型的详细信息
		public static final String METHOD_CAR_GETVIDEOLIST = API_CAR_EXPO  + "car.getVideosList"; //获取视频列表
		
		public static final String METHOD_CAR_GETVIDEOLISTUP = API_CAR_EXPO  + "car.getVideosListUp"; //获取视频列表更多
		public static final String METHOD_CAR_GETCARBRANDLISTUP = API_CAR_EXPO  + "car.getCarBrandListUp"; //获取品牌列表更多
		public static final String METHOD_CAR_GETCARSLISTBYBRANDUP = API_CAR_EXPO  + "car.getCarsListByBrandUp"; //获取某品牌的所有车型更多
		public static final String METHOD_CAR_GETRECOMMENEDCARSLISTUP = API_CAR_EXPO  + "car.getRecommenedCarsListUp"; //获取推荐列表更多
		
		public static final String METHOD_CAR_GETCARLIST   = API_CAR_EXPO  + "car.getCarsList"; //获取车型列表
		public static final String METHOD_CAR_GETCARLISTUP   = API_CAR_EXPO  + "car.getCarsListUp"; //获取车型列表更多
		
		
		public static final String METHOD_NEWS_GETLAST   = API_CAR_EXPO  + "news.getLast"; //获取最新资讯
		public static final String METHOD_NEWS_GETLASTUP   = API_CAR_EXPO  + "news.getLastUp"; //获取最新资讯更多
		public static final String METHOD_NEWS_GETNEWSDETAILS   = API_CAR_EXPO  + "news.getNewsDetails"; //获取当前资讯信息
	}

	/**
	 *  主要是 ih api中,关于电影购票的常量
	 */
	public static class API_MOVIE {
		/**
		 * Private, so only METHOD_LOGIN uses it; every other name in this class is either a bare
		 * literal with no dotted prefix or spells its prefix out in full.
		 */
		private static final String API_PERFIX = "ih.dining.";
		/**
		 * Not final, so it is not a constant expression and is not copied into callers. They read
		 * its current value at run time, and any assignment to it changes the name for every later
		 * reader.
		 */
		public static String METHOD_LOGIN = API_PERFIX + "user.login";
		
		/**
		 * Bare operation name with no ih. prefix, like every name down to handoutQrcode; nothing
		 * in this class joins them to MOVIE_URL_API.
		 */
		public final static String METHOD_GETHOTFILMS = "getHotFilms";
		
		public final static String METHOD_GETHOTCITY = "getHotCityList";
		
		public final static String METHOD_GETALLCITY = "getAllCity";
		
		public final static String METHOD_GETWILLFILMS = "getWillFilms";
		
		public final static String METHOD_GETFILMDETAILBYID = "getFilmDetailById";//根据电影ID获取电影详情
		
		public final static String METHOD_GETDETAIL = "getCityDetail";//获取城市详情
		
		public final static String METHOD_GETALLCINEMABYCITYID = "getAllCinemaByCityId";//根据cityId,获取影院信息
		public final static String METHOD_GETTICKETCINEMABYCITYID = "getTicketCinemaByCityId";//根据cityId,获取电影票的影院信息
		
		public final static String METHOD_GETCINEMAINFOLIST = "getCinemaInfoList";
		
		public final static String METHOD_GETCINEMADETAILBYID = "getCinemaDetailById";//根据影院ID获取影院详情
		
		public final static String METHOD_GETCOINCERTIFICATELIST = "getCoinCertificateList";
		
		public final static String METHOD_GETWAITINGBYCINEMAID = "getWaitingByCinemaId";
		
		public final static String METHOD_GETSEATSTATEBYWAITNO = "getSeatStateByWaitNo";
		
		public final static String METHOD_LOCKSEAT = "lockSeat";
		
		public final static String METHOD_RETURNTICKET = "returnTicket";
		
		public final static String METHOD_GETORDERLIST = "getOrderList";
		public final static String METHOD_GETWAITINGBYFILMANDCINEMA = "getWaitingByFilmAndCinema";//根据电影和影院ID获取对应的排期
		public final static String METHOD_GETWAITINGBYFILMID = "getWaitingByFilmId";
		public final static String METHOD_HANDOUTQRCODE = "handoutQrcode";
		
		
		/****** smt pay start ******/
		public final static String METHOD_SMTPAT_SUBMIT = "ih.boss.smtpay.submit";//支付接口
		/**
		 * The payment names span two prefixes: ih.boss.smtpay for submitting and balance payment,
		 * ih.filmticket.pay for status and cancellation. They are written as whole literals rather
		 * than built from API_FILMTICKET.
		 */
		public final static String METHOD_SMTPAT_BALANCEPAY = "ih.boss.smtpay.balancepay";//用余额支付
		public final static String METHOD_SMTPAT_ORDERSTATUS = "ih.filmticket.pay.getOrderStatus";//查询订单状态
		public final static String METHOD_SMTPAT_CANCEL_ORDER = "ih.filmticket.pay.cancelOrder";//取消订单
		
		/**
		 * Public, unlike API_PERFIX, and shared by the query and pay names below, e.g.
		 * METHOD_QUERY_GETTICKETS becomes ih.filmticket.query.getTickets.
		 */
		public final static String API_FILMTICKET = "ih.filmticket.";
		public final static String METHOD_QUERY_GETTICKETS = API_FILMTICKET + "query.getTickets";
		
		//选座付款接口:
		public final static String METHOD_PAY_SUBMITORDER = API_FILMTICKET + "pay.submitOrder";
		/**
		 * Order details and the order list use the query segment, while submitting an order uses
		 * the pay segment, both under ih.filmticket.
		 */
		public final static String METHOD_QUERY_GETORDERDETAILS = API_FILMTICKET + "query.getOrderDetails";
		public final static String METHOD_QUERY_GETORDERS = API_FILMTICKET + "query.getOrders"; //获取所有订单 
		
		//优惠券：
		public final static String METHOD_QUERY_GETCOUPONS = API_FILMTICKET + "query.getCoupons"; //获取优惠券 
		//选择优惠券生成订单：
		public final static String METHOD_PAY_BOOKCOUPON = API_FILMTICKET + "pay.bookCoupon";
		/****** smt pay end ******/
	}

	/**
	 *  主要是 ih api中,关于sns的api常量
	 */
	public static class API_SNS {
		/**
		 * Mirrors the user, timeline and news names of API_CAR_EXPO under ih.sns., without the car
		 * group or the home-page call.
		 */
		public static final String API_SNS = "ih.sns.";
		
		public static final String METHOD_SYS_INIT = API_SNS + "sys.init";
		
		
		public static final String METHOD_USER_LOGIN = API_SNS +  "user.login";  //用户登录 
		public static final String METHOD_USER_REGISTER = API_SNS +  "user.register"; //用户注册
		public static final String METHOD_USER_UPDATE = API_SNS +  "user.update"; //更新用户资料（或者注册时注册更多基本资料）
		public static final String METHOD_USER_SETAVATAR = API_SNS +  "user.setAcatar"; //设置用户图像 
		public static final String METHOD_USER_GET = API_SNS +  "user.get"; //根据用户Id获取用户信息
		public static final String METHOD_USER_GETUSERGALLERY = API_SNS +  "user.getUserGallery"; //获取用户照片墙
		
		
		public static final String METHOD_TIMELINE_GETLAST = API_SNS +  "timeline.getLast"; //获取内容墙数据（用于初次获取）
		public static final String METHOD_TIMELINE_GETLASTUP = API_SNS +  "timeline.getLastUp"; //获取内容墙数据（用于刷新）
		public static final String METHOD_TIMELINE_PUBLISH = API_SNS +  "timeline.publish";  //发布新的时间线内容
		public static final String METHOD_TIMELINE_GETCOMMENTLAST = API_SNS   + "timeline.getCommentLast"; //获取最新评论（用于初次获取）
		public static final String METHOD_TIMELINE_GETCOMMENTLASHUP = API_SNS  + "timeline.getCommentLastUp"; //获取最新评论（用于刷新）
		public static final String METHOD_TIMELINE_COMMENT = API_SNS  + "timeline.comment"; //对某个(话题)进行评论
		public static final String METHOD_TIMELINE_DELETECOMMENT = API_SNS  + "timeline.deleteComment"; //删除(话题)评论 
		public static final String METHOD_TIMELINE_DELETE = API_SNS  + "timeline.delete"; //删除时间线内容（话题）
		
		
		public static final String METHOD_NEWS_GETLAST   = API_SNS  + "news.getLast"; //获取最新资讯
		public static final String METHOD_NEWS_GETLASTUP   = API_SNS  + "news.getLastUp"; //获取最新资讯更多
		public static final String METHOD_NEWS_GETNEWSDETAILS   = API_SNS  + "news.getNewsDetails"; //获取当前资讯信息
	}

	/**
	 *  主要是 ih api中,关于train的api常量
	 */
	public static class API_TRAIN {
		
		/**
		 * Prefix for the query, order and passenger names below; the remaining-ticket and
		 * timetable constants just after it are whole addresses or bare names and do not use it.
		 */
		public static final String API_TRAIN = "ih.train.";
		
		//余票查询和时刻表查询
		public static final String GET_URL = "http://dynamic.12306.cn/otsquery/query/queryRemanentTicketAction.do";
		/**
		 * Neither name carries API_TRAIN, so they do not follow the ih.train. form that the
		 * platform calls below use.
		 */
		public static final String METHOD_QUERY_TICKET = "queryLeftTicket";
		public static final String METHOD_QUERY_TIME_TABLE = "queryaTrainStopTimeByTrainNo";
		public final static String METHOD_YUPIAO_REMAIN = "remain";
		public final static String YU_TICKET_QUERY_URL = "http://12306.php10086.com/yupiao.php";//余票查询
		
		//火车票预定系统查询
		public final static  String TRAIN_GET_URL = "https://kyfw.12306.cn/otn/lcxxcx/query?";
		
		//数据查询接口
		public final static String METHOD_QUERY_GETTICKETINFO = API_TRAIN + "query.getTicketInfo";
		/**
		 * Built like the ticket-info name above it, giving ih.train.query.getTicketInfoByStation.
		 */
		public final static String METHOD_QUERY_GETTICKETINFOBYSTATION = API_TRAIN + "query.getTicketInfoByStation";
		
		//platform order
		public final static String METHOD_ORDER_ADD = API_TRAIN + "order.add";
		/**
		 * Order add, delete and get share the order segment, e.g. ih.train.order.del.
		 */
		public final static String METHOD_ORDER_DEL = API_TRAIN + "order.del";
		public final static String METHOD_ORDER_GET = API_TRAIN + "order.get";
		
		//platform user
		public final static String METHOD_USER_PASSENGER_ADD = API_TRAIN + "user.addPassenger";
		/**
		 * These passenger names use a user segment but belong to the train area under ih.train.,
		 * not to API_USER.
		 */
		public final static String METHOD_USER_PASSENGER_DEL = API_TRAIN + "user.delPassenger";
		public final static String METHOD_USER_PASSENGER_MODIFY = API_TRAIN + "user.modifyPassenger";
		public final static String METHOD_USER_PASSENGER_GET = API_TRAIN + "user.getPassenger";
	}

	/**
	 *  主要是 ih api中,关于user的api常量
	 */
	public static class API_USER {
		
		/**
		 * Prefix for account calls, e.g. METHOD_AUTH_GETSMSAUTHCODE is
		 * ih.user.auth.getSmsAuthCode; all seven names below share the auth segment.
		 */
		public static final String API_USER = "ih.user.";
		public static final String METHOD_AUTH_LOGIN = API_USER + "auth.login";
		public static final String METHOD_AUTH_LOGOUT = API_USER +  "auth.logout";
		public static final String METHOD_AUTH_REGISTER= API_USER +  "auth.register";
		public static final String METHOD_AUTH_SETPASSWORD= API_USER +  "auth.setPassword";
		public static final String METHOD_AUTH_MODIFYPASSWORD= API_USER +  "auth.modifyPassword";
		public static final String METHOD_AUTH_GETSMSAUTHCODE= API_USER +  "auth.getSmsAuthCode";
		public static final String METHOD_AUTH_CHECKSMSAUTHCODE= API_USER +  "auth.checkSmsAuthCode";
	}
}
