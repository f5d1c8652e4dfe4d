/*
 * Exercises ApiClient over real HTTP: one test against the stub server that ServerRule starts, one
 * against an address where nothing listens. Recorder is an ApiCallback that keeps the raw data
 * string or notes a failure. The tests poll it with ServerRule.waitFor, because answers come back
 * on other threads.
 */
package com.sellatec.guang.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * Keeps what the callbacks received so the tests can poll for it.
	 */
	static class Recorder extends ApiCallback {
		String data;
		boolean failed;

		Recorder(Activity activity) {
			super(activity, false);
		}

		@Override
		public void onDataReceived(String data) {
			this.data = data;
		}

		@Override
		public void onFailure(HttpException e, String msg) {
			// The parent handler still runs because the second test expects the alert it shows.
			super.onFailure(e, msg);
			failed = true;
		}
	}

	@Test
	public void initAndCheckVersionReachTheServerThroughTheHttpStandIn() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final Recorder init = new Recorder(activity);
		new ApiClient(activity, init).initSystem();
		ServerRule.waitFor(() -> init.data != null);
		// data is the raw JSON answer, and its "config" part must mention GUANG_CITY_SUPPORT.
		assertTrue(init.data, BeanParser.getJsonString(init.data, "config").contains("GUANG_CITY_SUPPORT"));

		final Recorder version = new Recorder(activity);
		new ApiClient(activity, version).checkVersion("0");
		ServerRule.waitFor(() -> version.data != null);
		assertEquals("2", BeanParser.getJsonString(version.data, "update_type"));
		assertEquals("1", BeanParser.getJsonString(version.data, "version_code"));
	}

	@Test
	public void anUnreachableServerEndsInOnFailureWithItsAlert() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Overwrites the API_URL that ServerRule stored, so ApiClient connects to port 1 on this
		// machine, where no server is expected.
		SharedPreferencesUtils.setParam(activity, "API_URL", "http://127.0.0.1:1/platform/api");
		final Recorder cb = new Recorder(activity);
		new ApiClient(activity, cb).initSystem();
		ServerRule.waitFor(() -> cb.failed);
		// The most recent alert Robolectric recorded must be the one the failure opened, and it
		// must still be showing.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(alert);
		assertTrue(alert.isShowing());
	}
}
