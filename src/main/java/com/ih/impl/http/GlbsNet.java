/*
 * Sends blocking HTTP requests with HttpURLConnection and returns the response body as a UTF-8
 * string. doPost form-encodes a map and doGet passes the url through unchanged; both end in send,
 * which switches to POST only when it is given a form text. send never throws: a status of 300 or
 * more gives SERVER_ERROR and any exception gives NET_ERROR, so a caller can tell a failure from a
 * body only by comparing the result with these two constants.
 */
package com.ih.impl.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求, synchronous: call it off the main thread. A failure is answered with a message text
 * instead of JSON.
 */
public class GlbsNet {
	public static final String NET_ERROR = "抱歉，您的网络无法连通，请您检查网络设置后重试。";
	public static final String SERVER_ERROR = "抱歉，服务器正在维护，请您稍后重试。";
	private static final int TIMEOUT = 30 * 1000;

	/** POSTs the params as a form. */
	public static String doPost(String url, Map params, Context context) {
		StringBuilder form = new StringBuilder();
		try {
			// Each key is cast to String, and key and value are URL-encoded in UTF-8 with a space
			// as '+'; a null value becomes empty, so {a=null, b="x y"} gives "a=&b=x+y" in the
			// map's iteration order.
			for (Iterator i = params.keySet().iterator(); i.hasNext();) {
				String key = (String) i.next();
				Object value = params.get(key);
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return send(url, form.toString());
	}

	/** GETs the url as it is. */
	public static String doGet(String url) {
		return send(url, null);
	}

	private static String send(String url, String form) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// An empty map still yields a non-null "" form, so doPost always POSTs, possibly with
			// an empty body.
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() >= 300) {
				return SERVER_ERROR;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			return NET_ERROR;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
