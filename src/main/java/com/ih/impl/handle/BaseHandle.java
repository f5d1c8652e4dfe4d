/*
 * Builds request maps for user login and system init and passes each, with a dotted method name,
 * to the request method inherited from Handle. getUA assembles the device description string,
 * which auth reads itself from mContext and init takes from its caller.
 */
package com.ih.impl.handle;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;

import java.util.HashMap;

/**
 * Init模块接口
 */
public class BaseHandle extends Handle {

	public BaseHandle(Context mContext, CallBack mCallback) {
		super(mContext, mCallback);
	}
	
	/**
	 * 用户鉴别
	 * @param username
	 * @param password
	 */
	public void auth(String username, String password){
		HashMap<String, String> reqData = new HashMap<String, String>();
		// auth builds the ua from mContext, so the context given to the constructor must be able
		// to supply the telephony service.
		reqData.put("ua", getUA(mContext));
		reqData.put("username", username);
		reqData.put("password", password);
		request("ih.user.auth.login", reqData);
	}
	
	/**
	 * Unlike auth, the caller supplies the ua string, for example one built by getUA.
	 */
	public void init(String ua){
		HashMap<String, String> reqData = new HashMap<String, String>();
		reqData.put("ua", ua);
		request("ih.base.sys.init", reqData);
	}
	
	/**
	 * 获取UA参数
	 * 品牌^型号^OS^系统版本^IMEI^IMSI^系统提供商
	 * 
	 * @param context
	 * @return
	 */
	public static String getUA(Context context){
		StringBuffer uaSb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Seven caret-separated fields, for example BRAND^MODEL^Android^9^deviceId^subscriberId^30
		// on a device whose release is 9. A null device or subscriber id is appended by
		// StringBuffer as the text null. Reading both ids on Android requires the phone-state
		// permission.
		uaSb.append(Build.BRAND).append("^").append(Build.MODEL).append("^").append("Android").append("^").append(Build.VERSION.RELEASE).append("^").append(tm.getDeviceId()).append("^").append(tm.getSubscriberId()).append("^").append("30");
		return uaSb.toString();
	}
		
}
