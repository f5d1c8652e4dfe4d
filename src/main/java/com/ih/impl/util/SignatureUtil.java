/*
 * Adds an HMAC signature to request parameters. sign fills in the fixed fields, builds the base
 * text from the url and the sorted params, and stores its hash under "sign", changing the caller's
 * map in place.
 */
package com.ih.impl.util;

import android.content.Context;
import android.util.Base64;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名
 */
public class SignatureUtil {

	/**
	 * Puts the method name, the app key and a timestamp into params, then "sign": the Base64
	 * HmacSHA1, keyed with the app key, of the percent-encoded url and the percent-encoded,
	 * key-sorted "k=v&k=v" text of every other parameter.
	 */
	public static void sign(Context context, String url, String method, Map params) {
		String appKey = SharedPreferencesUtil.getString(context, "app_key");
		// The old signature is removed first so it never enters the base text when the same map is
		// signed again.
		params.remove("sign");
		params.put("method", method);
		params.put("app_key", appKey);
		params.put("timestamp", String.valueOf(System.currentTimeMillis()));
		params.put("sign", hmacSha1(baseString(url, params), appKey));
	}

	public static String baseString(String url, Map params) {
		StringBuilder sb = new StringBuilder();
		Map sorted = MapUtil.sort(params);
		for (Iterator i = sorted.keySet().iterator(); i.hasNext();) {
			String key = (String) i.next();
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(key).append('=').append(sorted.get(key));
		}
		return URLUtil.percentEncode(url) + "&" + URLUtil.percentEncode(sb.toString());
	}

	public static String hmacSha1(String text, String key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
			// NO_WRAP keeps line breaks out of the Base64 text, so it can be sent as a single
			// parameter value.
			return Base64.encodeToString(mac.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Percent-encodes every key and value of params in place.
	 */
	public static void encode(Map<String, String> params) {
		// The copy is needed because encodeAndAppendEntries writes into params; clearing first
		// keeps plain and encoded keys from mixing.
		Map<String, String> plain = new HashMap<String, String>(params);
		params.clear();
		MapUtil.encodeAndAppendEntries(plain, params);
	}
}
