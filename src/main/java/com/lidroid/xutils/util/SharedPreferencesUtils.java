/*
 * Saves and reads single typed values in one private preferences file. Both methods choose the
 * typed getter or putter from the runtime simple class name of the object passed in.
 */
package com.lidroid.xutils.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * Both methods use this file, so a value saved by setParam can be read back by getParam under
     * the same key.
     */
    private static final String FILE_NAME = "share_date";

    /**
     * The obj argument is both the default value and the type selector: passing 0 boxes to Integer
     * and reads getInt(key, 0). A null obj throws at getClass, and any unlisted type returns null.
     */
    public static Object getParam(Context context, String key, Object obj) {
        String type = obj.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) obj);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) obj);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) obj);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) obj);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) obj);
        } else {
            return null;
        }
    }

    /**
     * An unsupported type writes nothing, but commit still runs. The commit writes synchronously,
     * and its success result is ignored.
     */
    public static void setParam(Context context, String key, Object obj) {
        String type = obj.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(type))
            editor.putString(key, (String) obj);
        else if ("Integer".equals(type))
            editor.putInt(key, (Integer) obj);
        else if ("Boolean".equals(type))
            editor.putBoolean(key, (Boolean) obj);
        else if ("Float".equals(type))
            editor.putFloat(key, (Float) obj);
        else if ("Long".equals(type))
            editor.putLong(key, (Long) obj);

        editor.commit();
    }

}
