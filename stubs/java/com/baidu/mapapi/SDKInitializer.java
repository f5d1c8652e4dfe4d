// Stand-in for the Baidu map SDK's SDKInitializer: there is no native engine to start; it keeps
// the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	private static Context context;

	public static void initialize(Context appContext) {
		context = appContext;
	}

	public static Context getContext() {
		return context;
	}
}
