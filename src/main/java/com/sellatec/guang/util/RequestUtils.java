/*
 * Request helpers: sign passes the parameter map to SignatureUtil.sign, which fills it in place,
 * and getUserAgent joins device and app details with "^".
 */
package com.sellatec.guang.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ih.impl.util.SignatureUtil;

import java.util.HashMap;

public class RequestUtils {

	/**
	 * 签名: puts the method name and the signature fields into params (see SignatureUtil.sign).
	 */
	public static void sign(Context context, String url, String method, HashMap<String, String> params) {
		SignatureUtil.sign(context, url, method, params);
	}

	/**
	 * 品牌^型号^Android^系统版本^应用版本
	 */
	public static String getUserAgent(Context context) {
		String version = "";
		try {
			// If the package lookup fails, the version stays empty and the string ends in a bare
			// "^".
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// unknown version
		}
		return Build.BRAND + "^" + Build.MODEL + "^Android^" + Build.VERSION.RELEASE + "^" + version;
	}
}
