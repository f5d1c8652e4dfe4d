/*
 * Copies every entry of a string map into a new xUtils RequestParams as body parameters.
 */
package com.sellatec.guang.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数: the xUtils form body of a parameter map.
 */
public class RequestParams {

	public static com.lidroid.xutils.http.RequestParams build(HashMap<String, String> params) {
		com.lidroid.xutils.http.RequestParams body = new com.lidroid.xutils.http.RequestParams();
		// This iterates a HashMap, so the parameters are added in no fixed order.
		for (Map.Entry<String, String> e : params.entrySet()) {
			body.addBodyParameter(e.getKey(), e.getValue());
		}
		return body;
	}
}
