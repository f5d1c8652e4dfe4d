// Stand-in for the TalkingData analytics agent TCAgent: records and sends nothing; with LOG_ON it
// only logs the calls.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TCAgent {
	public static boolean LOG_ON = true;

	private static void log(String message) {
		if (LOG_ON) {
			Log.d("TCAgent", message);
		}
	}

	public static void init(Context context) {
		log("init");
	}

	public static void setReportUncaughtExceptions(boolean report) {
		log("setReportUncaughtExceptions " + report);
	}

	public static void onResume(Activity activity) {
		log("onResume " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		log("onPause " + activity.getClass().getSimpleName());
	}
}
