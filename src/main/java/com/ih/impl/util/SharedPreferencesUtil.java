/*
 * Static accessors over one private SharedPreferences file; every call opens the file by name, and
 * every write uses commit, which writes synchronously before it returns. The session id and the
 * user code are fixed keys on the same getString/setString path.
 */
package com.ih.impl.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's settings. They share the preferences file of
 * com.lidroid.xutils.util.SharedPreferencesUtils, so what the app stores (usercode, phone,
 * sessionid) is read here too.
 */
public class SharedPreferencesUtil {
	private static final String FILE_NAME = "share_date";
	/**
	 * getString returns this for a missing key, so callers compare against this value rather than
	 * null.
	 */
	public static final String NO_DATA = "___no_data___";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * A missing key gives "___no_data___".
	 */
	public static String getString(Context context, String key) {
		return prefs(context).getString(key, NO_DATA);
	}

	public static void setString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void delString(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}

	public static String getSessionid(Context context) {
		return getString(context, "sessionid");
	}

	public static void setSessionid(Context context, String sessionid) {
		setString(context, "sessionid", sessionid);
	}

	public static String getUsercode(Context context) {
		return getString(context, "usercode");
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static boolean getValue(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void setValue(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * defValue is unboxed for getLong, so a null default throws NullPointerException; the same
	 * holds for a null value passed to saveLongSharedPreference.
	 */
	public static Long getLongSharedPreference(Context context, String key, Long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static void saveLongSharedPreference(Context context, String key, Long value) {
		prefs(context).edit().putLong(key, value).commit();
	}
}
