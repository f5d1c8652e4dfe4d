/*
 * Tests that the location service's reported fix is stored in preferences and used by the splash
 * screen. System properties stub.location.* give the position and city before the service runs,
 * and are cleared after each test. With the fix stored and the guide flag off, the splash starts
 * the main screen and stores a city code for the fix's city.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.baidumap.Guang_MapService;
import com.sellatec.guang.testing.ServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location service's fix is stored and the start matches its city. */
@RunWith(RobolectricTestRunner.class)
public class ShellLocationTest {
	@Rule
	public ServerRule server = new ServerRule();

	@After
	public void defaultPosition() {
		// The properties are cleared so later tests get the default position.
		System.clearProperty("stub.location.latitude");
		System.clearProperty("stub.location.longitude");
		System.clearProperty("stub.location.city");
	}

	@Test
	public void theFixIsStoredAndTheStartOpensItsCity() throws Exception {
		// The properties must be set before startCommand, when the service reports its position.
		System.setProperty("stub.location.latitude", "36.6171");
		System.setProperty("stub.location.longitude", "101.7782");
		System.setProperty("stub.location.city", "西宁市");
		// the application started the service; the device reports, the receiver stores
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(Guang_MapService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(Guang_MapService.class, started).create().startCommand(0, 1);
		ShellScreens.settle();
		assertEquals("36.6171", SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "latitude", ""));
		assertEquals("101.7782", SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "longitude", ""));
		assertEquals("西宁市", SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "city", ""));
		// Once its fix is stored, the service has been stopped.
		assertEquals(Guang_MapService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

		// With isGuide false, the splash starts the main screen.
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "isGuide", false);
		Guang_Base_SplashAct splash = ShellScreens.startSplash();
		assertEquals(Guang_MainAct.class.getName(), ShellScreens.nextStarted(splash).getComponent().getClassName());
		// The stored city 西宁市 gives the city code XN.
		assertEquals("XN", SharedPreferencesUtils.getParam(splash, "CITY_CODE", ""));
	}
}
