// Stand-in for the UnionPay plug-in's utils.LogUtil: logs through android.util.Log.
package com.unionpay.mobile.android.utils;

import android.util.Log;

public class LogUtil {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
