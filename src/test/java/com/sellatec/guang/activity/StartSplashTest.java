/*
 * Checks a first launch. The splash screen runs its requests against the stub server, then opens
 * the guide with type "1", records one initialisation in the settings and finishes itself.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartSplashTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void firstStartGoesFromSplashThroughInitAndVersionCheckToTheGuide() throws Exception {
		final Guang_Base_SplashAct splash = Robolectric.buildActivity(Guang_Base_SplashAct.class).setup().get();
		// Three seconds of simulated time let the splash's delayed messages run; the server
		// answers still come on other threads, hence the waitFor after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		ServerRule.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Guang_Base_GuideAct.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("type"));
		// init_count is read with a default of 0, so the value 1 shows exactly one initialisation
		// was stored.
		assertEquals(1, SharedPreferencesUtils.getParam(splash, "init_count", 0));
		assertTrue(splash.isFinishing());
	}
}
