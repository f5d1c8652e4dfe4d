/*
 * Builds and sends the phone-recharge API calls. Each public method fills a parameter map and
 * passes it to request. request reads the API address stored under "url_api", signs the call with
 * SignatureUtil, and runs it on a NewHttpAsyncTask with this handler attached. The WalletCallBack
 * given to the constructor goes to the base Handle.
 */
package com.ih.paywallet.phone;

import android.app.Activity;

import com.ih.impl.base.Handle;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.util.SignatureUtil;
import com.ih.paywallet.handler.NewHttpAsyncTask;
import com.ih.paywallet.handler.WalletCallBack;
import com.ih.paywallet.util.Constantparams;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机缴费接口
 * 
 */
public class EbpServiceReqHandler extends Handle {
	/**
	 * Used for the preference reads and as the async task's context.
	 */
	private Activity mContext;
	
	public EbpServiceReqHandler(Activity context,
			WalletCallBack httpCallBack) {
		super(context, httpCallBack);
		mContext = context;
	}
	
	/**
	 * 获取订单详情
	 * @param productId
	 */	
	public void getOrderDetails(String productId) {
		String methodName = Constantparams.method_getOrderDetails_phone;
		HashMap params = new HashMap();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("orderId", productId);
		request(methodName, params);
	}
	
	/**
	 * 获取订单列表
	 */
	public void getOrderList() {
		// Sends the stored user code and a fixed channel code along with the session id.
		String methodName = Constantparams.method_getOrderList_phone;
		HashMap params = new HashMap();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("userId", SharedPreferencesUtil.getUsercode(mContext));
		params.put("channel_code", "1005");
		request(methodName, params);
	}
	
	/**
	 * 查询订单状态
	 * @param orderId
	 */
	public void getOrderStatus(String orderId) {
		String methodName = Constantparams.method_getOrderStatus_phone;
		HashMap params = new HashMap();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("orderId", orderId);
		request(methodName, params);
	}
	
	/**
	 * 查询产品列表
	 * @param mobileNum
	 */
	public void getProductList(String mobileNum) {
		// This is the only call that sends no session id; just the mobile number is sent.
		String methodName = Constantparams.method_getProductList_phone;
		HashMap params = new HashMap();
		params.put("mobileNum", mobileNum);
		request(methodName, params);
	}
	
	/**
	 * 提交订单  获取orderID
	 * 
	 */
	public void submitOrder(String productId, String pruContent, String actualPay, String phoneNum) {
		// Reads the user code straight from the "usercode" key rather than through getUsercode,
		// and sends actualPay as salePrice.
		String methodName = Constantparams.method_submitOrder_phone;
		HashMap params = new HashMap();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("userId", SharedPreferencesUtil.getString(mContext, "usercode"));
		params.put("prodId", productId);
		params.put("prodContent", pruContent);
		params.put("salePrice", actualPay);
		params.put("telPhone", phoneNum);
		params.put("channel_code", "1005");
		request(methodName, params);
	}
	
	/**
	 * Every public call goes through this method, so each request shows a dialog and allows
	 * caching.
	 */
	@Override
	protected void request(String methodName,Map params) {
		request(methodName, params,true,true);
	}
	
	protected void requestNoDialog(String methodName,HashMap params) {
		request(methodName, params,false,true);
	}
	
	/**
	 * The map reaches sign only after the calling method has put every entry, and the task starts
	 * only after signing. isDialog and isCache are passed straight to NewHttpAsyncTask.
	 */
	protected void request(String methodName,Map params,
			boolean isDialog,boolean isCache) {
		String uri = SharedPreferencesUtil.getString(mContext, "url_api");
		
		SignatureUtil.sign(mContext,uri,methodName,params);
		
		NewHttpAsyncTask httpAsyncTask = new NewHttpAsyncTask(mContext,this,isDialog,isCache);
		httpAsyncTask.execute(uri,methodName,params,"",false);
	}
}
