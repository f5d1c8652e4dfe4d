/*
 * Follows the app's start from the splash screen. The splash fetches init data and checks the
 * version against the stub server's app_version. It then goes on to the guide, the city list or
 * the main screen, depending on stored preferences. Version tests edit app_version before the
 * splash starts, and the outcome is either an update screen, an alert or a normal start.
 * ShellScreens.startSplash and nextStarted supply the waiting, so each step is taken from the
 * intent the previous screen started.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.activity.update.AppUpdateAct;
import com.sellatec.guang.testing.ServerRule;
import com.sellatec.guang.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Splash, init, version check, guide, city, main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * The live app_version object of the stub server's data, so a put here changes what the splash
	 * receives.
	 */
	private JSONObject version() {
		return server.server.data.getJSONObject("base").getJSONObject("app_version");
	}

	@Test
	public void firstRunGoesThroughTheGuideAndTheCityListToTheFindPage() throws Exception {
		Guang_Base_SplashAct splash = ShellScreens.startSplash();
		// By the time the guide is started, the splash has stored the supported cities and the
		// init info.
		Intent guideIntent = ShellScreens.nextStarted(splash);
		assertTrue(((String) SharedPreferencesUtils.getParam(splash, "GUANG_CITY_SUPPORT", "")).contains("西宁"));
		assertTrue(((String) SharedPreferencesUtils.getParam(splash, "init_info", "")).contains("SPLASH_PIC_URL"));

		Guang_Base_GuideAct guide = Robolectric.buildActivity(Guang_Base_GuideAct.class, guideIntent).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guang_base_guide_viewpager);
		// There are four guide pages, and only the last one, at index 3, has the button that ends
		// the guide.
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		ShellScreens.settle();
		Button end = (Button) guide.guideViews.get(3).findViewById(R.id.guang_base_guide_btn);
		assertEquals("立即体验", end.getText().toString());
		end.performClick();

		Intent cityIntent = shadowOf(guide).getNextStartedActivity();
		assertEquals(Guang_GB_CityListAct.class.getName(), cityIntent.getComponent().getClassName());
		// The is_from_init extra tells the city list it is part of the first start. isGuide is
		// cleared so the guide is not shown again.
		assertTrue(cityIntent.getBooleanExtra("is_from_init", false));
		assertFalse((Boolean) SharedPreferencesUtils.getParam(guide, "isGuide", true));

		Guang_GB_CityListAct cities = Robolectric.buildActivity(Guang_GB_CityListAct.class, cityIntent).setup().get();
		ShellScreens.settle();
		// Picking a city from the list goes on to the main screen.
		cities.findViewById(R.id.guang_gb_city_layout_b).performClick();
		Intent mainIntent = ShellScreens.nextStarted(cities);
		assertEquals(Guang_MainAct.class.getName(), mainIntent.getComponent().getClassName());
		Guang_MainAct main = Robolectric.buildActivity(Guang_MainAct.class, mainIntent).setup().get();
		ShellScreens.settle();
		assertTrue(ShellScreens.page(main) instanceof DistrictFindListFragment);
	}

	@Test
	public void aKnownCityGoesStraightToTheMainScreenAndTheStoredAccountLogsInSilently() throws Exception {
		// With the guide done and a city stored, the splash skips both and starts the main screen.
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "isGuide", false);
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "city", "银川市");
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "account", "13800000002");
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "password", "654321");
		final Guang_Base_SplashAct splash = ShellScreens.startSplash();
		Intent next = ShellScreens.nextStarted(splash);
		assertEquals(Guang_MainAct.class.getName(), next.getComponent().getClassName());
		// The stored city name is resolved to its code during the start.
		assertEquals("YC", SharedPreferencesUtils.getParam(splash, "CITY_CODE", ""));
		// The silent login runs after the main screen is started, hence the wait.
		ServerRule.waitFor(() -> AppUtils.isLoggedIn(splash));
		assertEquals("10002", SharedPreferencesUtils.getParam(splash, "usercode", ""));
	}

	@Test
	public void anOptionalUpdateIsOfferedOncePerVersion() throws Exception {
		// A server version_code above the app's own turns on the update offer.
		version().put("version_code", "2");
		Guang_Base_SplashAct splash = ShellScreens.startSplash();
		Intent update = ShellScreens.nextStarted(splash);
		assertEquals(AppUpdateAct.class.getName(), update.getComponent().getClassName());
		assertEquals("1", update.getStringExtra("update_type"));
		assertTrue(update.getStringExtra("url").endsWith("/files/guang.apk"));

		// left without installing: the start goes on, and this version is not offered again
		shadowOf(splash).receiveResult(update, 1, null);
		assertEquals(Guang_Base_GuideAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// A second start with the same server version goes straight to the guide.
		Guang_Base_SplashAct again = ShellScreens.startSplash();
		assertEquals(Guang_Base_GuideAct.class.getName(), ShellScreens.nextStarted(again).getComponent().getClassName());
	}

	@Test
	public void aForcedUpdateLeftWithoutInstallingEndsTheApp() throws Exception {
		version().put("version_code", "2");
		// supported_from at the new version makes the update forced, with update_type "2". Leaving
		// the update screen ends the start with nothing further started.
		version().put("supported_from", "2");
		Guang_Base_SplashAct splash = ShellScreens.startSplash();
		Intent update = ShellScreens.nextStarted(splash);
		assertEquals("2", update.getStringExtra("update_type"));
		shadowOf(splash).receiveResult(update, 1, null);
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void aRetiredVersionShowsTheAlertAndStops() throws Exception {
		version().put("version_code", "3");
		// retired_below above the running app means it may not run at all. The splash shows
		// version_desc in an alert instead of an update screen.
		version().put("retired_below", "2");
		Guang_Base_SplashAct splash = ShellScreens.startSplash();
		ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// The alert's text is the server's version_desc, read back from the same data object.
		assertEquals(version().getString("version_desc"), shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShellScreens.settle();
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void anUnreachableServerWithNoCachedConfigShowsTheAlert() throws Exception {
		// Points the API at local port 1, so requests fail to connect.
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "API_URL", "http://127.0.0.1:1/platform/api");
		Guang_Base_SplashAct splash = ShellScreens.startSplash();
		ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("无法与服务器通讯。请连接到移动数据网络或者wifi。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Without a server answer the splash starts no further screen.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
