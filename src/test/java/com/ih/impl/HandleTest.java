/*
 * Robolectric tests that run BaseHandle requests against the server provided by ServerRule and
 * check which CallBack method ends each one: onSuccess, onFailure or onHTTPException. Recorder
 * keeps the kind, tag and body of the latest callback, and each test polls ServerRule.waitFor
 * until kind is set, because the handle answers asynchronously. The last test checks the
 * parameters and HMAC that SignatureUtil.sign adds.
 */
package com.ih.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.ih.impl.base.CallBack;
import com.ih.impl.handle.BaseHandle;
import com.ih.impl.util.JsonUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.util.SignatureUtil;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HandleTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * kind stays null until the first callback, which is the condition every waitFor polls; each
	 * later callback overwrites all three fields.
	 */
	static class Recorder extends CallBack {
		String kind, tag, body;

		@Override
		public void onSuccess(String tag, String result) {
			record("success", tag, result);
		}

		@Override
		public void onFailure(String tag, String result) {
			record("failure", tag, result);
		}

		@Override
		public void onHTTPException(String tag, String result) {
			record("exception", tag, result);
		}

		void record(String kind, String tag, String body) {
			this.kind = kind;
			this.tag = tag;
			this.body = body;
		}
	}

	@Test
	public void initReachesTheServerAndEndsInOnSuccess() throws Exception {
		final Recorder cb = new Recorder();
		new BaseHandle(RuntimeEnvironment.getApplication(), cb).init("a");
		ServerRule.waitFor(() -> cb.kind != null);
		assertEquals("success", cb.kind);
		assertEquals("ih.base.sys.init", cb.tag);
		// The config entry is itself text holding a list, so the check is a substring match on the
		// quoted code, not a JSON lookup.
		String cities = JSON.parseObject(JsonUtil.getJSONData(cb.body)).getJSONObject("config").getString("GUANG_CITY_SUPPORT");
		assertTrue(cities, cities.contains("\"LZ\""));
	}

	@Test
	public void aNonZeroReturnCodeEndsInOnFailure() throws Exception {
		final Recorder cb = new Recorder();
		new BaseHandle(RuntimeEnvironment.getApplication(), cb).auth("nobody", "x");
		ServerRule.waitFor(() -> cb.kind != null);
		assertEquals("failure", cb.kind);
		// onFailure is tied to the answer's return code not being "0", as read by
		// JsonUtil.getJSONCode.
		assertTrue(!"0".equals(JsonUtil.getJSONCode(cb.body)));
	}

	@Test
	public void anUnreachableServerEndsInOnHTTPException() throws Exception {
		// Sends the API address the handle is expected to read from the url_api preference to a
		// loopback port nothing listens on, so the connection itself fails.
		SharedPreferencesUtil.setString(RuntimeEnvironment.getApplication(), "url_api", "http://127.0.0.1:1/platform/api");
		final Recorder cb = new Recorder();
		new BaseHandle(RuntimeEnvironment.getApplication(), cb).init("a");
		ServerRule.waitFor(() -> cb.kind != null);
		assertEquals("exception", cb.kind);
	}

	@Test
	public void signPutsTheMethodAndASignatureOverTheOtherFields() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ua", "a b");
		SignatureUtil.sign(RuntimeEnvironment.getApplication(), "http://h/api", "ih.base.sys.init", params);
		assertEquals("ih.base.sys.init", params.get("method"));
		assertEquals("guang", params.get("app_key"));
		// sign is removed first, so the base string is rebuilt from exactly the fields that were
		// signed; the HMAC key here is the same text as app_key.
		String sign = params.remove("sign");
		assertEquals(SignatureUtil.hmacSha1(SignatureUtil.baseString("http://h/api", params), "guang"), sign);
		// The base string is the encoded URL, then "&", then the encoded key=value pairs joined
		// with "&" (encoded as %26) in key order; app_key sorts before method, and ua follows,
		// which is why only the prefix is checked.
		assertTrue(SignatureUtil.baseString("http://h/api", params).startsWith("http%3A%2F%2Fh%2Fapi&app_key%3Dguang%26method%3Dih.base.sys.init"));
	}
}
