/*
 * Trims the text and, by its first character, parses it as a JSONObject or a JSONArray; null, any
 * other first character or a JSONException gives false, so GlbsNet's message texts are rejected.
 */
package com.ih.impl.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells whether a text is a JSON object or a JSON array.
 */
public class JsonValidator {

	public boolean validate(String text) {
		if (text == null) {
			return false;
		}
		String s = text.trim();
		try {
			if (s.startsWith("{")) {
				new JSONObject(s);
				return true;
			}
			if (s.startsWith("[")) {
				new JSONArray(s);
				return true;
			}
		} catch (JSONException e) {
			// not JSON
		}
		return false;
	}
}
