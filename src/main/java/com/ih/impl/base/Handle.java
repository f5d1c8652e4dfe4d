/*
 * Sends HTTP requests for subclasses and turns each raw response into one CallBack event. A
 * request overload starts an HttpAsyncTask with this object as its HttpCallback. httpCallback
 * later sorts the output into onSuccess, onFailure or onHTTPException. The map overloads read the
 * address from the "url_api" shared preference and sign the map before sending.
 */
package com.ih.impl.base;

import android.content.Context;

import com.ih.impl.http.HttpAsyncTask;
import com.ih.impl.util.JsonUtil;
import com.ih.impl.util.JsonValidator;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.util.SignatureUtil;

import java.util.Map;

public abstract class Handle implements HttpCallback {
	private static final String TAG = "Handle";

	protected Context mContext;
	
	protected int mUiReqId ;

	protected CallBack mCallBack;

	protected Handle(Context context, CallBack callBack) {
		mContext = context;
		mCallBack = callBack;
	}
	
	@Override
	public void httpCallback(String url, String output) {
		// These responses carry no result code; valid JSON alone counts as success
		if(
				"queryLeftTicket".equals(url) || 
				"queryaTrainStopTimeByTrainNo".equals(url) || 
				"remain".equals(url) || 
				"query.train".equals(url)
				
				) {
			boolean b = new JsonValidator().validate(output);
			if(b) {
				mCallBack.onSuccess(url, output);
			} else {
				mCallBack.onFailure(url, output);
			}
		} else {
			// Other replies need valid JSON and a code of "0" to succeed. A missing or different
			// code gives onFailure, and invalid JSON gives onHTTPException rather than onFailure.
			boolean b = new JsonValidator().validate(output);
			if(b) {
				String code = JsonUtil.getJSONCode(output);
				if ("0".equals(code)) {
					mCallBack.onSuccess(url, output);
				} else {
					mCallBack.onFailure(url, output);
				}
			} else {
				mCallBack.onHTTPException(url, output);
			}
		}
	}
	
	protected void request(String type, String url) {
		String method = url;
		String param = "";
		request(type, method, param);
	}
	
	protected void request(String type, String url, String param) {		
		String method = url;
		new HttpAsyncTask(mContext, this).execute(type, method, null, param, true);
	}
	
	protected void request(String type, String url, Map params, String docParam) {		
		String method = url;
		new HttpAsyncTask(mContext, this).execute(type, method, params, docParam, false);
	}
	
	protected void request(String method, Map params) {
		String type = SharedPreferencesUtil.getString(mContext, "url_api");
		// Signing uses the same type and method that are sent next, so the signed map and the
		// request target stay in step.
		SignatureUtil.sign(mContext, type, method, params);
		String docParam = "";
		request(type, method, params, docParam);
	}
	
	protected void request(String method, Map params, boolean b) {
		String type = SharedPreferencesUtil.getString(mContext, "url_api");
		SignatureUtil.sign(mContext, type, method, params);
		String docParam = "";
		// Same as the two-argument map overload, except that b goes to the task constructor.
		new HttpAsyncTask(mContext, this, b).execute(type, method, params, docParam, false);
	}
}
