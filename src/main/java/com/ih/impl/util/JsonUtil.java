/*
 * Reads one top-level field of a JSON string as text: three methods use fixed keys and getString
 * takes any key. Each call parses the whole string again.
 */
package com.ih.impl.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON數據處理工具
 */
public class JsonUtil {
    /**
     * 獲得json字符串中return_code的值
     */
    public static String getJSONCode(String jsonStr) {
        try {
            JSONObject jObj = new JSONObject(jsonStr);
            if (jObj.has("return_code")) {
                return jObj.getString("return_code");
            }
        } catch (JSONException e) { }
        // Both a parse failure and a missing key end here, so callers cannot tell either case
        // apart from a field whose value is empty.
        return "";
    }
    /**
     * 獲得json字符串中data的值
     */
    public static String getJSONData(String jsonStr) {
        try {
            JSONObject jObj = new JSONObject(jsonStr);
            if (jObj.has("data")) {
                return jObj.getString("data");
            }
        } catch (JSONException e) { }
        return "";
    }
    /**
     * 獲得json字符串中return_message的值
     */
    public static String getJSONMessage(String jsonStr) {
        try {
            JSONObject jObj = new JSONObject(jsonStr);
            if (jObj.has("return_message")) {
                return jObj.getString("return_message");
            }
        } catch (JSONException e) { }
        return "";
    }
    /**
     * 獲取json字符中key得val數據
     */
    public static String getString(String jsonStr, String key){
    	try {
    		JSONObject jObj = new JSONObject(jsonStr);
    		if (jObj.has(key)) {	
    			return jObj.getString(key);
    		}
    	} catch (JSONException e) { }
	    // As in the other methods, an absent key and text that fails to parse give the same
	    // result.
	    return "";
    }
    
}
