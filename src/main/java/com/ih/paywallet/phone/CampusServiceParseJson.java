/*
 * Turns JSON responses from the phone-recharge service into beans: one order detail, a list of
 * orders, or a list of products. Each method first checks that return_code is present and equals
 * SUCCESS_RETURN_CODE and that a data member exists; otherwise it returns its result untouched. A
 * field is copied only when its key is present and not JSON null, so absent keys leave the bean's
 * defaults. A JSONException is logged and swallowed, so callers never see a JSON parse error and
 * get whatever was filled in before the failure.
 */
package com.ih.paywallet.phone;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校园服务json解析工具
 * 
 */
public class CampusServiceParseJson {
	/**
	 * The return_code value the parsers treat as success; any other code makes them skip the data
	 * member entirely.
	 */
	public static final int SUCCESS_RETURN_CODE = 0;
	
	/**
	 * Always returns a new PayPhone_OrderDetail and never null: bad JSON, a non-success code or a
	 * missing data member gives a bean with no fields set. Every value is read with getString, so
	 * numeric JSON values arrive as their string form.
	 */
	public static PayPhone_OrderDetail parseOrderDetail(String json) {
		PayPhone_OrderDetail payPhone_OrderDetail = new PayPhone_OrderDetail();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("return_code") && (jsonObject.getInt("return_code")==SUCCESS_RETURN_CODE)) {
				if (jsonObject.has("data")) {
					JSONObject jsonobj = jsonObject.getJSONObject("data");
					
					if (!jsonobj.isNull("actualPay")) {
						payPhone_OrderDetail.setActualPay(jsonobj.getString("actualPay"));
					}
					
					if (!jsonobj.isNull("buyCount")) {
						payPhone_OrderDetail.setBuyCount(jsonobj.getString("buyCount"));
					}
					
					if (!jsonobj.isNull("buyerId")) {
						payPhone_OrderDetail.setBuyerId(jsonobj.getString("buyerId"));
					}
					
					if (!jsonobj.isNull("buyerPhone")) {
						payPhone_OrderDetail.setBuyerPhone(jsonobj.getString("buyerPhone"));
					}
					
					if (!jsonobj.isNull("id")) {
						payPhone_OrderDetail.setId(jsonobj.getString("id"));
					}
					
					if (!jsonobj.isNull("orderFrom")) {
						payPhone_OrderDetail.setOrderFrom(jsonobj.getString("orderFrom"));
					}
					
					if (!jsonobj.isNull("orderStatus")) {
						payPhone_OrderDetail.setOrderStatus(jsonobj.getString("orderStatus"));
					}
					
					if (!jsonobj.isNull("orderTime")) {
						payPhone_OrderDetail.setOrderTime(jsonobj.getString("orderTime"));
					}
					
					if (!jsonobj.isNull("overTime")) {
						payPhone_OrderDetail.setOverTime(jsonobj.getString("overTime"));
					}
					
					if (!jsonobj.isNull("price")) {
						payPhone_OrderDetail.setPrice(jsonobj.getString("price"));
					}
					
					if (!jsonobj.isNull("shouldPay")) {
						payPhone_OrderDetail.setShouldPay(jsonobj.getString("shouldPay"));
					}
				}
			}

		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		return payPhone_OrderDetail;
	}
	
	/**
	 * Appends one TicketOrdersBean per element of the data array to the caller's list and returns
	 * that same list. The list is not cleared first, so repeated calls accumulate items, and if a
	 * later element fails to parse, the beans already added stay in the list.
	 */
	public static ArrayList parseOrderList(String json, ArrayList ticketOrdersBean) {
		JSONObject obj;
		try {
			obj = new JSONObject(json);
			if (obj.has("return_code") && (obj.getInt("return_code") == SUCCESS_RETURN_CODE)) {
				if (obj.has("data")) {
					JSONArray jsonArr = obj.getJSONArray("data");
					for (int i = 0; i<jsonArr.length(); i++) {
						JSONObject itemobj = jsonArr.getJSONObject(i);
						TicketOrdersBean bean = new TicketOrdersBean();
						
						if (!itemobj.isNull("actualPay")) {
							bean.setActualPay(itemobj.getString("actualPay"));
						}
						
						if (!itemobj.isNull("buyerPhone")) {
							bean.setBuyerPhone((itemobj.getString("buyerPhone")));
						}
						
						if (!itemobj.isNull("id")) {
							bean.setId((itemobj.getString("id")));
						}
						
						if (!itemobj.isNull("orderName")) {
							bean.setOrderName((itemobj.getString("orderName")));
						}
						
						if (!itemobj.isNull("orderStatus")) {
							bean.setOrderStatu((itemobj.getString("orderStatus")));
						}
						
						if (!itemobj.isNull("orderTime")) {
							bean.setOrderTime((itemobj.getString("orderTime")));
						}
						
						if (!itemobj.isNull("price")) {
							bean.setPrice((itemobj.getString("price")));
						}
						
						// Expects orderTime as a date and a time separated by a space, with the
						// date split by hyphens; for "Y-M-D h:m" it sets date "Y年M月", day "D" and
						// time "h:m". Only JSONException is caught, so a value without the space
						// or without two hyphens throws out of the method.
						if (!itemobj.isNull("orderTime")) {
							String orderTime = itemobj.getString("orderTime");
							String date = orderTime.split(" ")[0]; //分隔日期
							String time = orderTime.split(" ")[1]; //分隔时分
							String year = date.split("-")[0]; //分隔年
							String month = date.split("-")[1]; //分隔月
							String day = date.split("-")[2]; //分隔日

							bean.setDate(year+"年"+month+"月");
							bean.setDay(day);
							bean.setTime(time);
						}
						
						ticketOrdersBean.add(bean);
					}
				}
			}
			
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		
		return ticketOrdersBean;
	}
	
	/**
	 * Follows the same flow as parseOrderList, appending PayPhone_ProductListBean items to the
	 * caller's list and returning that list.
	 */
	public static ArrayList parseProductList(String json, ArrayList productListBean) {
		JSONObject obj;
		try {
			obj = new JSONObject(json);
			if (obj.has("return_code") && obj.getInt("return_code") == SUCCESS_RETURN_CODE) {
				if (obj.has("data")) {
					JSONArray jsonArr = obj.getJSONArray("data");
					for (int i = 0; i<jsonArr.length(); i++) {
						JSONObject itemobj = jsonArr.getJSONObject(i);
						PayPhone_ProductListBean bean = new PayPhone_ProductListBean();
						
						if (!itemobj.isNull("prodContent")) {
							bean.setProdContent(itemobj.getString("prodContent"));
						}
						
						if (!itemobj.isNull("prodDelayTimes")) {
							bean.setProdDelayTimes(itemobj.getString("prodDelayTimes"));
						}
						
						if (!itemobj.isNull("prodId")) {
							bean.setProdId(itemobj.getString("prodId"));
						}
						
						if (!itemobj.isNull("prodIspType")) {
							bean.setProdIspType(itemobj.getString("prodIspType"));
						}
						
						if(!itemobj.isNull("prodPrice")) {
							bean.setProdPrice(itemobj.getString("prodPrice"));
						}
						
						if (!itemobj.isNull("prodProvinceid")) {
							bean.setProdProvinceid(itemobj.getString("prodProvinceid"));
						}
						
						if (!itemobj.isNull("prodType")) {
							bean.setProdType(itemobj.getString("prodType"));
						}
						
						productListBean.add(bean);
					}
				}
			}
			
		} catch (JSONException e) {
			Log.e("GLBS.json", "解析json失败", e);
		}
		
		return productListBean;
	}
}
