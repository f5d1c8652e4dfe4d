/*
 * Wraps each auto-expo remote call as one method: it fills a fresh HashMap of string parameters
 * and passes it, with a dotted method name, to the request method inherited from Handle. Most list
 * calls page by last_id and limit and have a twin ending in Up, which sends the same keys under a
 * method name ending in Up. Calls made on a user's behalf add a sessionid read from
 * SharedPreferencesUtil for mContext each time they run, so this class keeps no session of its
 * own.
 */
package com.ih.impl.handle;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;
import com.ih.impl.util.SharedPreferencesUtil;

import java.util.HashMap;

/**
 * car expo
 */
public class CarExpoHandle extends Handle {
	/**
	 * Both arguments go to Handle; the session-bearing calls below use mContext, which this class
	 * does not declare itself.
	 */
	public CarExpoHandle(Context context,CallBack callback) {
		super(context,callback);
	}
	public void init(){
		HashMap<String, String> reqData = new HashMap<String, String>();
		// The init call sends an empty map, so it carries no parameters of its own.
		request("ih.autoexpo.sys.init", reqData);
	}
	/**
	 * 通过品牌获取车
	 * @param last_id
	 * @param limit
	 * @param brand_id
	 */
	public void carGetCarsListByBrand(String last_id,String limit,String brand_id){
		// Each call builds a new map, so no parameter carries over between requests; HashMap
		// allows null values, so a null argument is put in as a null entry.
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("brand_id", brand_id);
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		// Brand-filtered paging: brand_id plus the same last_id and limit cursor used by the
		// unfiltered list calls.
		request("ih.autoexpo.car.getCarsListByBrand", reqData);
	}
	/**
	 * Same three keys as carGetCarsListByBrand; only the method name differs, by its Up suffix.
	 */
	public void carGetCarsListByBrandUp(String last_id,String limit,String brand_id){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("brand_id", brand_id);
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getCarsListByBrandUp", reqData);
	}
	/**
	 * 获取车品牌列表
	 * @param last_id
	 * @param limit
	 */
	public void carGetCarBrandList(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getCarBrandList", reqData);
	}
	/**
	 * Same last_id and limit keys as carGetCarBrandList, sent under the Up method name.
	 */
	public void carGetCarBrandListUp(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getCarBrandListUp", reqData);
	}
	/**
	 * 获取车详情
	 * @param car_id
	 */
	public void carGetCarDetails(String car_id){
		// Car details need only car_id, with no session.
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("car_id", car_id);
		request("ih.autoexpo.car.getCarDetails", reqData);
	}
	/**
	 * 获取车列表
	 * @param last_id
	 * @param limit
	 */
	public void carGetCarsList(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getCarsList", reqData);
	}
	/**
	 * Same keys as carGetCarsList, sent under the Up method name.
	 */
	public void carGetCarsListUp(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getCarsListUp", reqData);
	}
	/**
	 * 获取推荐车的列表
	 * @param last_id
	 * @param limit
	 */
	public void carGetRecommendCarsList(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getRecommendedCarsList", reqData);
	}
	/**
	 * Same paging keys as carGetRecommendCarsList, sent to its Up counterpart.
	 */
	public void carGetRecommendCarsListUp(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getRecommenedCarsListUp", reqData);
	}
	/**
	 * 获取新闻列表
	 * @param lastId
	 */
	public void newsGetLast(String lastId,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		// The parameter is named lastId, but the key is last_id, as in every other list call.
		reqData.put("last_id", lastId);
		reqData.put("limit", limit);
		request("ih.autoexpo.news.getLast", reqData);
	}
	/**
	 * Same keys as newsGetLast, sent under the Up method name.
	 */
	public void newsGetLastUp(String lastId, String limit) {
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", lastId);
		reqData.put("limit", limit);
		request("ih.autoexpo.news.getLastUp", reqData);

	}
	/**
	 * 获取新闻图文资源
	 * @param newsId
	 */
	public void newsGetNewsDetails(String newsId){
		HashMap<String, String> reqData = new HashMap<String, String>();
		// A single news_id selects the article; no session or paging is sent.
		reqData.put("news_id", newsId);
		request("ih.autoexpo.news.getNewsDetails", reqData);
	}
	/**
	 * 获取时间轴接口
	 * @param last_id
	 * @param limit
	 */
	public void timeLineGetLast(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.timeline.getLast", reqData);
	}
	/**
	 * Same paging keys as timeLineGetLast, sent under the Up method name.
	 */
	public void timeLineGetLastUp(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.timeline.getLastUp", reqData);
	}
	/**
	 * Deleting a timeline entry sends the session together with the entry's tl_id.
	 */
	public void timeLineDelete(String tl_id){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		reqData.put("tl_id", tl_id);
		request("ih.autoexpo.timeline.delete", reqData);
	}
	/**
	 * Besides the session, a comment carries usercode, the target tl_id and the comment body.
	 */
	public void timeLineComment(String usercode,String tl_id,String body){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		reqData.put("usercode", usercode);
		reqData.put("tl_id", tl_id);
		reqData.put("body", body);
		request("ih.autoexpo.timeline.comment", reqData);
	}
	public void timeLineGetCommentLast(String m_id,String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		// Comment lists are selected by m_id rather than tl_id, then paged by last_id and limit.
		reqData.put("m_id", m_id);
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.timeline.getCommentLast", reqData);
	}
	/**
	 * Same three keys as timeLineGetCommentLast, sent under the Up method name.
	 */
	public void timeLineGetCommentLastUp(String m_id,String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("m_id", m_id);
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.timeline.getCommentLastUp", reqData);
	}
	/**
	 * Deleting a comment needs only the session and the comment_id.
	 */
	public void timeLineDeleteComment(String comment_id){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		reqData.put("comment_id", comment_id);
		request("ih.autoexpo.timeline.deleteComment", reqData);
	}
	/**
	 * Publishing sends the session plus all five values as single strings, so pics and req_param
	 * reach the request in whatever form the caller has already put them.
	 */
	public void timeLinePublish(String m_type,String title,String content,
			String pics,String req_param){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		reqData.put("m_type", m_type);
		reqData.put("title", title);
		reqData.put("content", content);
		reqData.put("pics", pics);
		reqData.put("req_param", req_param);
		request("ih.autoexpo.timeline.publish", reqData);
	}
	/**
	 * 获取视频列表
	 * @param last_id
	 * @param limit
	 */
	public void carGetVideosList(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getVideosList", reqData);
	}
	/**
	 * Same paging keys as carGetVideosList, sent under the Up method name.
	 */
	public void carGetVideosListUp(String last_id,String limit){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("last_id", last_id);
		reqData.put("limit", limit);
		request("ih.autoexpo.car.getVideosListUp", reqData);
	}
	/**
	 * 获取用户信息
	 * @param usercode
	 */
	public void userGet(String usercode){
		// Sends the caller's session along with the usercode of the user being looked up.
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		reqData.put("usercode", usercode);
		request("ih.autoexpo.user.get", reqData);
	}
	/**
	 * The gallery pages by page and page_size, not by the last_id and limit cursor the other list
	 * calls use.
	 */
	public void userGetUserGallery(String usercode,String p_pic_type,String page,String page_size){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		reqData.put("usercode", usercode);
		reqData.put("p_pic_type", p_pic_type);
		reqData.put("page", page);
		reqData.put("page_size", page_size);
		request("ih.autoexpo.user.getUserGallery", reqData);
	}
	/**
	 * Login sends only username and password, with no sessionid and no ua, unlike BaseHandle.auth.
	 */
	public void userLogin(String username,String password){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("username", username);
		reqData.put("password", password);
		request("ih.autoexpo.user.login", reqData);
	}
	/**
	 * Registration passes a type along with the credentials; no session is sent.
	 */
	public void userRegister(String type,String username,String password){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("type", type);
		reqData.put("username", username);
		reqData.put("password", password);
		request("ih.autoexpo.user.register", reqData);
	}
	/**
	 * Sends the session with the avatar_path the caller supplies.
	 */
	public void userSetAvatar(String avatar_path){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		reqData.put("avatar_path", avatar_path);
		request("ih.autoexpo.user.setAcatar", reqData);
	}
	/**
	 * All eight profile fields go out on every update, and any null argument is still put into the
	 * map as a null entry.
	 */
	public void userUpdate(String alias,String gender,String birthday,
			String personal_signature,String interest,String phone,String personal,
			String constellation){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		reqData.put("alias", alias);
		reqData.put("gender", gender);
		reqData.put("birthday", birthday);
		reqData.put("personal_signature", personal_signature);
		reqData.put("interest", interest);
		reqData.put("phone", phone);
		reqData.put("personal", personal);
		reqData.put("constellation", constellation);
		request("ih.autoexpo.user.update", reqData);
	}
}
