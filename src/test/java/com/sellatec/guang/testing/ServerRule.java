/*
 * JUnit rule that gives each test a StubServer serving stubs/data and points the app's settings at
 * it. before() starts the server on a free port and copies every http or https value of
 * app_config.properties into the share_date preferences, with the host swapped for the server's
 * address. It also slows frames so that idling the looper ends. after() stops the server. Tests
 * call loginAs and waitFor once the rule has run.
 */
package com.sellatec.guang.testing;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Starts the server stand-in on a free port and points every server address of the shipped
 * settings at it (same path, this machine).
 */
public class ServerRule extends ExternalResource {
	public StubServer server;

	@Override
	protected void before() throws Throwable {
		// Port 0 lets the system pick a free port; server.url() reports the one chosen.
		server = new StubServer(new File("stubs/data")).start(0);
		Properties config = new Properties();
		InputStreamReader in = new InputStreamReader(new FileInputStream("src/main/assets/app_config.properties"), "UTF-8");
		config.load(in);
		in.close();
		SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("share_date", Context.MODE_PRIVATE).edit();
		for (String key : config.stringPropertyNames()) {
			String value = config.getProperty(key);
			if (value.matches("https?://.*")) {
				// Only the scheme and host part are replaced, so a value whose path is
				// /platform/api becomes server.url() followed by /platform/api.
				prefs.putString(key, value.replaceFirst("https?://[^/]+", server.url()));
			}
		}
		// commit writes the settings synchronously, so they are in place before the test builds
		// any activity.
		prefs.commit();
		// LoadingDialog's spinner restarts itself on every frame: let frames come 16 ms apart, so
		// idling the looper ends.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
	}

	/**
	 * Logs a user of stubs/data/users.json in, as the app's login does: a session on the server,
	 * and sessionid, usercode, phone and user_info in the settings.
	 */
	public JSONObject loginAs(String username) {
		// The user record comes from the server's users, keyed by username.
		JSONObject user = server.users.get(username);
		String sessionid = server.openSession(user);
		// Works on a clone, so removing the password and adding the sessionid leave the server's
		// own record as it was.
		JSONObject info = (JSONObject) user.clone();
		info.remove("password");
		info.put("sessionid", sessionid);
		RuntimeEnvironment.getApplication().getSharedPreferences("share_date", Context.MODE_PRIVATE).edit()
				.putString("sessionid", sessionid).putString("usercode", user.getString("usercode"))
				.putString("phone", user.getString("phone")).putString("user_info", info.toJSONString()).commit();
		return info;
	}

	@Override
	protected void after() {
		server.stop();
	}

	/**
	 * Runs the main looper until the condition holds (requests answer on other threads); each
	 * round lets one 16 ms frame pass, so a drawing screen's sync barrier doesn't hold answers back.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// 20 seconds of wall time at most. The condition is checked before each round, so one that
		// already holds returns without running the looper.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			// The real 10 ms sleep gives background threads time to work, because running the
			// looper only moves simulated time.
			Thread.sleep(10);
		}
	}
}
