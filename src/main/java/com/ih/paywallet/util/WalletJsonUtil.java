/*
 * Turns server JSON responses shaped as return_code, return_message and data into beans, lists or
 * plain strings. The bean and list parsers read data only when return_code equals
 * SUCCESS_RETURN_CODE, and they copy each field only when its key is present and not JSON null,
 * leaving bean defaults otherwise. JSONException is caught and logged inside each method, so a
 * failure yields whatever was built so far: a partly filled list or bean, an empty string, a
 * default page count, or null for the two transaction parsers. The four small getters at the end
 * read one top-level key and return "" on absence or bad input.
 */
package com.ih.paywallet.util;

import android.util.Log;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.bean.JsonMessage;
import com.ih.paywallet.bean.MSPayBean;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.bean.PaytypeBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.bean.UserCardInfo;
import com.ih.paywallet.bean.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletJsonUtil {

	/**
	 * The server's success value for return_code; the bean and list parsers compare against it
	 * before touching data.
	 */
	public static final int SUCCESS_RETURN_CODE=0;
	public static final String FAILURE_STRING="无法与服务器通讯,请连接到移动数据网络或者wifi";
	public static final int FAILURE_INT=Integer.MIN_VALUE;
	public static String mallType="1";
	/**
	 * Builds a JsonMessage from any response: null or blank input returns an untouched
	 * JsonMessage, and text that is not valid JSON becomes the message itself with no code set.
	 */
	public static JsonMessage logJson(String jsonString){
		JsonMessage message = new JsonMessage();
		if(jsonString!=null&&!"".equals(jsonString.trim())){
			try {
				// This first parse, done only for the log, also throws on invalid JSON, so control
				// jumps to the catch before the second parse.
				LogUtil.d("GLBS.json", "Json---->"+new JSONObject(jsonString));
				JSONObject json = new JSONObject(jsonString);
				if(json.has("return_code")){
					// getInt also accepts a numeric string, so both 0 and "0" are stored as the
					// code "0".
					message.setCode(json.getInt("return_code")+"");
				}
				// Both branches copy return_message the same way; the code only decides which
				// branch runs.
				if(message.getCode().equals("0"))
				{
					if(json.has("return_message")){
						message.setMessage(json.getString("return_message")+"");
					}
				}else{
					if(json.has("return_message")){
						message.setMessage(json.getString("return_message")+"");
					}
				}
			} catch (JSONException e) {
				LogUtil.d("GLBS.json", "Json->"+jsonString);
				message.setMessage(jsonString);
			}
		}
		return message;
	}
	/**
	 * Fills the userinfo fields and the card list only for a success response; otherwise, or on a
	 * parse error, the returned bean keeps whatever had been set before the failure.
	 */
	public static UserInfo getUserInfo(String userInfoJSON){
		UserInfo userInfo = new UserInfo();
		try {
			JSONObject json = new JSONObject(userInfoJSON);
			if(json.has("return_code")){
				int returnCode = json.getInt("return_code");
				if(returnCode==SUCCESS_RETURN_CODE){
					if(json.has("data")){
						JSONObject data =json.getJSONObject("data");
						// isNull is true both for a missing key and for an explicit JSON null, so
						// either case skips the user fields.
						if(!data.isNull("userinfo")){
							JSONObject userinfo=data.getJSONObject("userinfo");
							if(userinfo.has("gesture_pwd")){
								userInfo.setGesture_pwd(userinfo.getString("gesture_pwd"));
							}
							if(userinfo.has("usercode")){
								userInfo.setUsercode(userinfo.getString("usercode"));
							}
							if(userinfo.has("orderid")){
								// The response's orderid key is what ends up in the userid field.
								userInfo.setUserid(userinfo.getString("orderid"));
							}
							if(userinfo.has("phone")){
								userInfo.setPhone(userinfo.getString("phone"));
							}
							if(userinfo.has("username")){
								userInfo.setUsername(userinfo.getString("username"));
							}
							if(userinfo.has("custname")){
								userInfo.setCustname(userinfo.getString("custname"));
							}
						}
						ArrayList<UserCardInfo> cards=new ArrayList<UserCardInfo>();
						if(!data.isNull("cards")){
							JSONArray array =data.getJSONArray("cards");
							for(int i=0;i<array.length();i++){
								UserCardInfo card =new UserCardInfo();
								JSONObject userCard=(JSONObject)array.opt(i);
								if(userCard.has("card_no")){
									card.setCard_no(userCard.getString("card_no"));
								}
								if(userCard.has("card_type")){
									card.setCard_type(userCard.getString("card_type"));
								}
								if(userCard.has("card_pic")){
									card.setCard_pic(userCard.getString("card_pic"));
								}
								if(userCard.has("is_sign")){
									card.setIs_sign(userCard.getString("is_sign"));
								}
								if(userCard.has("create_time")){
									card.setCreate_time(userCard.getString("create_time"));
								}
								if(userCard.has("sign_time")){
									card.setSign_time(userCard.getString("sign_time"));
								}
								if(userCard.has("cardbin")){
									card.setCardbin(userCard.getString("cardbin"));
								}
								if(userCard.has("card_logo")){
									card.setCard_logo(userCard.getString("card_logo"));
								}
								cards.add(card);
							}
							// Cards are attached only after the whole array parses; a
							// JSONException on any card leaves the bean's card list unset.
							userInfo.setCards(cards);
						}
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败",e);
		}
		return userInfo;
	}
	public static int  getTotalPage(String json){
		// Defaults to one page; a non-success code, missing data, missing page_total or any other
		// exception all return 1.
		int totalpage=1;
		try {
			JSONObject js = new JSONObject(json);
			if(js.has("return_code")&&js.getInt("return_code")==WalletJsonUtil.SUCCESS_RETURN_CODE){
				if(js.has("data")){
					JSONObject data=js.getJSONObject("data");
					totalpage=data.getInt("page_total");
				}
			}					
		} catch (Exception e) {
			Log.e("test", "解析json失败",e);
		}
		return totalpage;
	}
	/**
	 * Returns null rather than an empty list when the code is not success, data is missing, or
	 * parsing fails, so callers must check for null; a success response with an empty array gives
	 * an empty list.
	 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson2(String json){
		try {
			JSONObject jsonObj= new JSONObject(json);
			if(jsonObj.has("return_code")&&jsonObj.getInt("return_code")==WalletJsonUtil.SUCCESS_RETURN_CODE){
				if(jsonObj.has("data")){
					JSONArray jsonArray= jsonObj.getJSONArray("data");
					ArrayList<PalmAccountDetail> accountDetails= new ArrayList<PalmAccountDetail>();
					for (int i = 0; i < jsonArray.length(); i++) {
						// The outer object is no longer needed, so the variable is reused for each
						// array element.
						jsonObj= jsonArray.getJSONObject(i);
						PalmAccountDetail accountDetail= new PalmAccountDetail();;
						if (!jsonObj.isNull("create_date")) {
							// Joins date and time with a space, e.g. "D" and "T" give "D T";
							// create_time must exist whenever create_date does, or getString
							// throws and the whole list is discarded.
							String str = jsonObj.getString("create_date")+" "+jsonObj.getString("create_time");
							LogUtil.i("date", str);
							accountDetail.setTransaction_date(str);
						}
						if (!jsonObj.isNull("money")) {
							accountDetail.setMoney(jsonObj.getString("money"));
						}
						if (!jsonObj.isNull("balance")) {
							accountDetail.setBalance(jsonObj.getString("balance"));
						}
						if (!jsonObj.isNull("dc_flag")) {
							accountDetail.setDc_flag(jsonObj.getString("dc_flag"));
						}
						if (!jsonObj.isNull("resume")) {
							accountDetail.setResume(jsonObj.getString("resume"));
						}
						accountDetails.add(accountDetail);
					}
					return accountDetails;
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败",e);
		}
		return null;
	}
	/**
	 * Same contract as parseLastTransationsJson2, but date and time come from transaction_date and
	 * transaction_time and are stored in separate fields, each optional.
	 */
	public static ArrayList<PalmAccountDetail> parseLastTransationsJson(String json){
		try {
			JSONObject jsonObj= new JSONObject(json);
			if(jsonObj.has("return_code")&&jsonObj.getInt("return_code")==WalletJsonUtil.SUCCESS_RETURN_CODE){
				if(jsonObj.has("data")){
					JSONArray jsonArray= jsonObj.getJSONArray("data");
					ArrayList<PalmAccountDetail> accountDetails= new ArrayList<PalmAccountDetail>();
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObj= jsonArray.getJSONObject(i);
						PalmAccountDetail accountDetail= new PalmAccountDetail();;
						if (!jsonObj.isNull("transaction_date")) {
							accountDetail.setTransaction_date(jsonObj.getString("transaction_date"));
						}
						if (!jsonObj.isNull("money")) {
							accountDetail.setMoney(jsonObj.getString("money"));
						}
						if (!jsonObj.isNull("balance")) {
							accountDetail.setBalance(jsonObj.getString("balance"));
						}
						if (!jsonObj.isNull("dc_flag")) {
							accountDetail.setDc_flag(jsonObj.getString("dc_flag"));
						}
						if (!jsonObj.isNull("resume")) {
							accountDetail.setResume(jsonObj.getString("resume"));
						}
						if (!jsonObj.isNull("transaction_time")) {
							accountDetail.setTransaction_time(jsonObj.getString("transaction_time"));
						}
						accountDetails.add(accountDetail);
					}
					return accountDetails;
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败",e);
		}
		
		return null;
	}
	public static ArrayList<PayWalletNameBean> getContactByPhone(String obj){
		// Created before parsing, so the method never returns null; a JSONException partway
		// through returns the contacts parsed up to that element.
		ArrayList<PayWalletNameBean> phoneList=new ArrayList<PayWalletNameBean>();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			if (jsonObj.has("return_code")) {
				int returncode=jsonObj.getInt("return_code");
				if (returncode==WalletJsonUtil.SUCCESS_RETURN_CODE) {//成功
					if (jsonObj.has("data")) {
						 JSONArray Array=jsonObj.getJSONArray("data");
						 for (int i = 0; i < Array.length(); i++) {
							 JSONObject datajsonObj= Array.getJSONObject(i);
							 PayWalletNameBean walletName=new PayWalletNameBean();
							 if (!datajsonObj.isNull("username")) {
								 walletName.setName(datajsonObj.getString("username"));
							}
							 if (!datajsonObj.isNull("phone")) {
								 walletName.setPhone(datajsonObj.getString("phone"));
							}
							 if (!datajsonObj.isNull("usercode")) {
								 walletName.setUsercode(datajsonObj.getString("usercode"));
							}
							 if (!datajsonObj.isNull("wallet_status")) {
								 walletName.setWallet_status(datajsonObj.getString("wallet_status"));
							 }
							 phoneList.add(walletName);
						 }
					}
				}
				
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败",e);
		}
		return phoneList;
	}
//	解析支付渠道
	public static  ArrayList<PaytypeBean> getPayChannels(String obj){
		// Here data is itself the array of channels; getPayChannelsMS reads the same fields from
		// data.paychannels instead.
		ArrayList<PaytypeBean> payList=new ArrayList<PaytypeBean>();
		try {
			JSONObject jsonObj= new JSONObject(obj);
			if (jsonObj.has("return_code")) {
				int returnCode=jsonObj.getInt("return_code");
				if (returnCode==WalletJsonUtil.SUCCESS_RETURN_CODE) {//code=0 请求成功
					if (jsonObj.has("data")) {
						JSONArray jsonArray= jsonObj.getJSONArray("data");
						for (int i = 0; i < jsonArray.length(); i++) {
							jsonObj= jsonArray.getJSONObject(i);
							PaytypeBean paytype= new PaytypeBean();
							if (!jsonObj.isNull("paychannel_code")) {
								paytype.setPaychannel_code(jsonObj.getString("paychannel_code"));
							}
							if (!jsonObj.isNull("type")) {
								paytype.setType(jsonObj.getString("type"));
							}
							payList.add(paytype);
						}
					}
					
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败",e);
		}
		return payList;
	}
	public static String getPayInfo(String json){
		// Empty string unless a success response carries data.upmp_sn; a missing upmp_sn throws
		// inside the try and is caught, which also gives "".
		String extra ="";
		try {
			JSONObject jsonObject= new JSONObject(json);
			if(jsonObject.has("return_code")&&jsonObject.getInt("return_code")==WalletJsonUtil.SUCCESS_RETURN_CODE){
				if(jsonObject.has("data")){
					JSONObject dataObject=jsonObject.getJSONObject("data");
					extra= dataObject.getString("upmp_sn");
					LogUtil.d("test", "extra:"+extra);
				}
			}
		} catch (JSONException e) {
			LogUtil.e("GLBS.json", "解析json失败",e);
		}
		return extra;
	}
//	解析删选支付渠道
	public static  ArrayList<PaytypeBean> getPayChannelsMS(String obj){
		ArrayList<PaytypeBean> payList=new ArrayList<PaytypeBean>();
		try {
			JSONObject jsonObj= new JSONObject(obj);
			if (jsonObj.has("return_code")) {
				int returnCode=jsonObj.getInt("return_code");
				if (returnCode==WalletJsonUtil.SUCCESS_RETURN_CODE) {//code=0 请求成功
					if (jsonObj.has("data")) {
						jsonObj= jsonObj.getJSONObject("data");
						// paychannels must be present in data; if it is missing, the exception
						// leaves the list empty.
						JSONArray jsonArray= jsonObj.getJSONArray("paychannels");
						for (int i = 0; i < jsonArray.length(); i++) {
							jsonObj= jsonArray.getJSONObject(i);
							PaytypeBean paytype= new PaytypeBean();
							if (!jsonObj.isNull("paychannel_code")) {
								paytype.setPaychannel_code(jsonObj.getString("paychannel_code"));
							}
							if (!jsonObj.isNull("type")) {
								paytype.setType(jsonObj.getString("type"));
							}
							payList.add(paytype);
						}
					}
					
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败",e);
		}
		return payList;
	}
//	解析支付卡列表
	/**
	 * cardname 银行名称
			usercode 用户绑定的信用卡usercode
			card_no 卡号
			card_type 卡类型
			card_logo 卡图标
			paychannel_code 支付银行标识符
	 * */
	public static  ArrayList<MSPayBean> getPayMS(String obj){
		// Reads the cards array under data, each element giving one MSPayBean; an element without
		// a field simply leaves it unset.
		ArrayList<MSPayBean> payList=new ArrayList<MSPayBean>();
		try {
			JSONObject jsonObj= new JSONObject(obj);
			if (jsonObj.has("return_code")) {
				int returnCode=jsonObj.getInt("return_code");
				if (returnCode==WalletJsonUtil.SUCCESS_RETURN_CODE) {//code=0 请求成功
					if (jsonObj.has("data")) {
						// jsonObj is reassigned twice, first to the data object and then to each
						// card, so the top-level response is no longer reachable after this line.
						jsonObj= jsonObj.getJSONObject("data");
						JSONArray jsonArray= jsonObj.getJSONArray("cards");
						for (int i = 0; i < jsonArray.length(); i++) {
							jsonObj= jsonArray.getJSONObject(i);
							MSPayBean payBean= new MSPayBean();
							if (!jsonObj.isNull("paychannel_code")) {
								payBean.setPaychannel_code(jsonObj.getString("paychannel_code"));
							}
							if (!jsonObj.isNull("cardname")) {
								payBean.setCardname(jsonObj.getString("cardname"));
							}
							if (!jsonObj.isNull("usercode")) {
								payBean.setUsercode(jsonObj.getString("usercode"));
							}
							if (!jsonObj.isNull("card_logo")) {
								payBean.setCard_logo(jsonObj.getString("card_logo"));
							}
							if (!jsonObj.isNull("card_type")) {
								payBean.setCard_type(jsonObj.getString("card_type"));
							}
							if (!jsonObj.isNull("card_no")) {
								payBean.setCard_no(jsonObj.getString("card_no"));
							}
							payList.add(payBean);
						}
					}
					
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败",e);
		}
		return payList;
	}
	//解析钱包签约列表
	/**
      *  sign_list:签约列表
    	sign_no:签约编号
     	card_no 银行卡号
    	mobile_no 预留手机号
     	card_type 银行卡类型
	 * */
	public static  ArrayList<SignBean> getSginList(String obj){
		ArrayList<SignBean> payList=new ArrayList<SignBean>();
		try {
			JSONObject jsonObj= new JSONObject(obj);
			if (jsonObj.has("return_code")) {
				int returnCode=jsonObj.getInt("return_code");
				if (returnCode==WalletJsonUtil.SUCCESS_RETURN_CODE) {//code=0 请求成功
					if (jsonObj.has("data")) {
						jsonObj= jsonObj.getJSONObject("data");
						// sign_list is required under data; without it the method returns an empty
						// list.
						JSONArray jsonArray= jsonObj.getJSONArray("sign_list");
						for (int i = 0; i < jsonArray.length(); i++) {
							jsonObj= jsonArray.getJSONObject(i);
							SignBean payBean= new SignBean();
							if (!jsonObj.isNull("sign_no")) {
								payBean.setSign_no(jsonObj.getString("sign_no"));
							}
							if (!jsonObj.isNull("card_no")) {
								payBean.setCard_no(jsonObj.getString("card_no"));
							}
							if (!jsonObj.isNull("mobile_no")) {
								payBean.setMobile_no(jsonObj.getString("mobile_no"));
							}
							if (!jsonObj.isNull("card_type")) {
								payBean.setCard_type(jsonObj.getString("card_type"));
							}
							payList.add(payBean);
						}
					}
					
				}
			}
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败",e);
		}
		return payList;
	}
	public static String getString(String jsonObject,String name){
		try {
			JSONObject jsonObj = new JSONObject(jsonObject);
			// getString converts non-string values, so {"n":1} read with name "n" returns "1"; a
			// missing key or invalid JSON returns "".
			if(jsonObj.has(name)){
				return jsonObj.getString(name);
			}
		} catch (JSONException e) {
		}
		return "";
	}
	public static String getJSONData(String jsonObject){
		try {
			JSONObject jsonObj = new JSONObject(jsonObject);
			if(jsonObj.has("data")){
				// An object or array stored under data comes back as its JSON text, ready to be
				// parsed again.
				return jsonObj.getString("data");
			}
		} catch (JSONException e) {
		}
		return "";
	}
	public static String getJSONCode(String jsonObject){
		try {
			JSONObject jsonObj = new JSONObject(jsonObject);
			if(jsonObj.has("return_code")){
				// Returns the code as text, e.g. 0 becomes "0", so callers can tell an absent code
				// ("") apart from a success code.
				return jsonObj.getString("return_code");
			}
		} catch (JSONException e) {
		}
		return "";
	}

	public static String getJSONMessage(String jsonObject){
		try {
			JSONObject jsonObj = new JSONObject(jsonObject);
			// Reads return_message without checking return_code, so it also works on failure
			// responses.
			if(jsonObj.has("return_message")){
				return jsonObj.getString("return_message");
			}
		} catch (JSONException e) {
		}
		return "";
	}
}
