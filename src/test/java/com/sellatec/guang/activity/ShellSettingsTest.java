/*
 * Tests the settings page, which openSettings reaches by logging in, starting the main screen and
 * tapping the settings menu item. Each row is tapped and checked by the activity it starts or the
 * toast it shows. The update check compares against the stub server's app_version data, which a
 * test can change mid-run. Logout goes through a confirmation dialog and must clear the session
 * from both preference helpers.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.ih.impl.util.SharedPreferencesUtil;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings page of the side menu. */
@RunWith(RobolectricTestRunner.class)
public class ShellSettingsTest {
	@Rule
	public ServerRule server = new ServerRule();

	private Guang_MainAct openSettings() throws Exception {
		// Settings needs a login, or the item would open the login screen instead.
		server.loginAs("13800000001");
		Guang_MainAct main = ShellScreens.startMain();
		ShellScreens.openMenu(main);
		ShellScreens.tapMenuItem(main, "设置");
		assertTrue(ShellScreens.page(main) instanceof SettingFragment);
		return main;
	}

	/**
	 * Takes the oldest started intent off the queue, so each call checks the activity started by
	 * the tap just before it.
	 */
	private static String started(Guang_MainAct main) {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void checksForUpdates() throws Exception {
		Guang_MainAct main = openSettings();
		main.findViewById(R.id.guang_setting_rl_checkupdate).performClick();
		// The stub server's version matches the app at first, so the first check only reports it
		// is up to date.
		ServerRule.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		// Raising the server's version_code makes the same row start AppUpdateAct with update_type
		// "1".
		server.server.data.getJSONObject("base").getJSONObject("app_version").put("version_code", "2");
		main.findViewById(R.id.guang_setting_rl_checkupdate).performClick();
		Intent update = ShellScreens.nextStarted(main);
		assertEquals(AppUpdateAct.class.getName(), update.getComponent().getClassName());
		assertEquals("1", update.getStringExtra("update_type"));
	}

	@Test
	public void clearsTheImageCacheAndOpensAboutProfileAndFeedback() throws Exception {
		Guang_MainAct main = openSettings();
		main.findViewById(R.id.guang_setting_rl_wipecache).performClick();
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		// Clearing the cache also blanks SPLASH_PIC_URL. The default "x" proves the key was set to
		// an empty string.
		assertEquals("", SharedPreferencesUtils.getParam(main, "SPLASH_PIC_URL", "x"));

		main.findViewById(R.id.guang_setting_rl_about).performClick();
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(Guang_Sys_AboutAct.class.getName(), about.getComponent().getClassName());
		Guang_Sys_AboutAct aboutScreen = Robolectric.buildActivity(Guang_Sys_AboutAct.class, about).setup().get();
		assertEquals("当前版本：1.0", ((TextView) aboutScreen.findViewById(R.id.guang_sys_about_tv_version)).getText().toString());

		main.findViewById(R.id.guang_setting_rl_infomanage).performClick();
		assertEquals(Guang_SNS_UserInfoAct.class.getName(), started(main));
		main.findViewById(R.id.guang_setting_rl_feedback).performClick();
		assertEquals(Guang_SNS_UserFeedbackAct.class.getName(), started(main));
	}

	@Test
	public void logoutEndsTheWholeSession() throws Exception {
		Guang_MainAct main = openSettings();
		// The wallet session lives in a separate preference helper, so logout has to clear both
		// stores.
		SharedPreferencesUtil.setString(main, "sessionid_wallet", "w1");
		SharedPreferencesUtils.setParam(main, "account", "13800000001");
		SharedPreferencesUtils.setParam(main, "password", "123456");
		main.findViewById(R.id.guang_setting_btn_logout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确认退出?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShellScreens.settle();

		assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
		assertFalse(AppUtils.isLoggedIn(main));
		// The key name is the assertion message, so a failure names the preference that survived
		// logout.
		for (String key : new String[] { "usercode", "phone", "user_info", "account", "password" }) {
			assertEquals(key, "", SharedPreferencesUtils.getParam(main, key, ""));
		}
		assertEquals("", SharedPreferencesUtil.getString(main, "sessionid_wallet"));
		// Logout restarts the main screen.
		assertEquals(Guang_MainAct.class.getName(), started(main));
	}
}
