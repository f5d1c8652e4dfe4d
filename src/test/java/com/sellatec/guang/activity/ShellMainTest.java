/*
 * Exercises the main screen's shell: the side menu and every item in it, the find-page tabs, login
 * guards, locale and recreation edge cases, the double-back exit and the rate-in-market dialog.
 * Every test starts the main activity through ShellScreens, which settles the looper after each
 * tap. Menu actions therefore have to go through openMenu and then tapMenuItem in that order. The
 * stub server from ServerRule supplies logins and data.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.AppFlags;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The side menu, its items and the find tabs, back twice, the rate-in-market dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShellMainTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void everyMenuItemAndFindTabShowsItsPage() throws Exception {
		// Logged in before the main screen starts, so menu items that need a session show their
		// pages instead of the login screen.
		server.loginAs("13800000001");
		Guang_MainAct main = ShellScreens.startMain();
		assertFalse(ShellScreens.menuShown(main));
		// the find page's header button opens the menu; tapping the content closes it
		main.findViewById(R.id.guang_gb_merchant_ib_back).performClick();
		ShellScreens.settle();
		assertTrue(ShellScreens.menuShown(main));
		assertNotNull(ShellScreens.text(main, "我的私信"));
		ShellScreens.tapContent(main);
		assertFalse(ShellScreens.menuShown(main));

		// A LinkedHashMap keeps the items in insertion order, so the menu is tapped in a fixed
		// sequence. Two titles may share a fragment class, as both bill entries map to
		// BillResultFragment.
		Map<String, Class<?>> pages = new LinkedHashMap<String, Class<?>>();
		pages.put("闲逛", DistrictWebFragment.class);
		pages.put("活动", Guang_GB_ActivityListAct.class);
		pages.put("加壹", PlusOneFragment.class);
		pages.put("食库", Guang_GB_MerchantNearListAct.class);
		pages.put("圈子", Guang_SNS_DynamicListAct.class);
		pages.put("我的点菜单", BillResultFragment.class);
		pages.put("我的外卖", BillResultFragment.class);
		pages.put("我的券", MyCouponFragment.class);
		pages.put("我的吃货卡", FoodieCardFragment.class);
		pages.put("外卖地址管理", AddressListFragment.class);
		pages.put("我的说说", UserHomePageFragment.class);
		pages.put("我的私信", MessageLetterListFragment.class);
		pages.put("我的收藏", OperationCollectFragment.class);
		pages.put("设置", SettingFragment.class);
		pages.put("联系我们", CooperationFragment.class);
		pages.put("发现", DistrictFindListFragment.class);
		for (Map.Entry<String, Class<?>> page : pages.entrySet()) {
			ShellScreens.openMenu(main);
			ShellScreens.tapMenuItem(main, page.getKey());
			// The item title is the assertion message, so a failure names the menu entry that
			// showed the wrong page.
			assertEquals(page.getKey(), page.getValue(), ShellScreens.page(main).getClass());
			assertFalse(page.getKey(), ShellScreens.menuShown(main));
		}

		ShellScreens.openMenu(main);
		ShellScreens.tapMenuItem(main, "消息盒子");
		// The message box item starts an activity instead of swapping the fragment.
		assertEquals(Guang_Base_LoadingAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// the header's name opens the about-me page
		ShellScreens.openMenu(main);
		ShellScreens.text(main, "小兰").performClick();
		ShellScreens.settle();
		assertTrue(ShellScreens.page(main) instanceof AboutMeFragment);

		// tabs and tabPages are parallel arrays: the tab at index i must show the fragment class
		// at the same index.
		int[] tabs = { R.id.guang_find_layout_community, R.id.guang_find_layout_activity, R.id.guang_find_layout_near,
				R.id.guang_find_layout_find, R.id.guang_find_layout_district };
		Class<?>[] tabPages = { PlusOneFragment.class, Guang_GB_ActivityListAct.class, Guang_GB_MerchantNearListAct.class,
				DistrictFindListFragment.class, DistrictWebFragment.class };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			ShellScreens.settle();
			Fragment shown = ShellScreens.page(main);
			assertEquals(tabPages[i], shown.getClass());
		}
	}

	@Test
	public void pagesThatNeedALoginOpenTheLoginScreen() throws Exception {
		// No loginAs here, so guarded pages must fall back to the login screen.
		Guang_MainAct main = ShellScreens.startMain();
		ShellScreens.openMenu(main);
		ShellScreens.tapMenuItem(main, "设置");
		// The settings item starts the login activity for a result, and the find page stays shown
		// underneath.
		assertEquals(Guang_Auth_LoginAct.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
		ShellScreens.text(main, "登录").performClick();
		assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode);
		assertTrue(ShellScreens.page(main) instanceof DistrictFindListFragment);
	}

	@Test
	public void theMainScreenOpensWhereDecimalsTakeAComma() throws Exception {
		// The default locale is JVM-wide. It is restored in finally so the German decimal comma
		// cannot leak into later tests.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertTrue(ShellScreens.page(ShellScreens.startMain()) instanceof DistrictFindListFragment);
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void aRecreatedMainScreenStillTakesThePickedCity() throws Exception {
		Bundle saved = new Bundle();
		// The state comes from a first instance and feeds a second one, as happens when the system
		// recreates the activity.
		Robolectric.buildActivity(Guang_MainAct.class).setup().saveInstanceState(saved);
		Guang_MainAct main = Robolectric.buildActivity(Guang_MainAct.class).setup(saved).get();
		ShellScreens.settle();
		main.findViewById(R.id.tc_header_linearlayout_title).performClick();
		// Result code 12 with a city_name extra is how the city list answers. The recreated screen
		// must still apply it to the header.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 12, new Intent().putExtra("city_name", "西宁"));
		assertEquals("西宁", ((TextView) main.findViewById(R.id.tc_header_tv_city)).getText().toString());
	}

	@Test
	public void backTwiceLeavesTheApp() throws Exception {
		Guang_MainAct main = ShellScreens.startMain();
		// The first back only warns with a toast and starts nothing.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// The second back calls System.exit, so a security manager turns that call into an
		// exception the test can catch. The old manager comes back in finally.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allowing every permission lets the test install and later restore the manager
			// without being refused by it.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The status is put in the message so the catch block can check the exit code was
				// 0.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Reached only if the second back returned without trying to exit.
			throw new AssertionError("the second back did not exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// The home intent was started before the exit call, so it is still queued on the shadow.
		assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void theRateInMarketDialogButtonsCloseIt() throws Exception {
		// Both this line and the last one set the same value.
		AppFlags.enabled = false;
		server.loginAs("13800000001");
		// With an init_count of 2 and a logged-in user, the dialog is already showing once the
		// main screen starts.
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "init_count", 2);
		Guang_MainAct main = ShellScreens.startMain();
		Dialog market = main.marketCommentDialog;
		assertTrue(market.isShowing());
		market.findViewById(R.id.guang_dialog_market_btn_change).performClick();
		assertFalse(market.isShowing());
		// The change button closes the dialog and leaves init_count at 1. The cancel button below
		// leaves it at 2.
		assertEquals(1, SharedPreferencesUtils.getParam(main, "init_count", 0));

		// the settings page offers it again
		ShellScreens.openMenu(main);
		ShellScreens.tapMenuItem(main, "设置");
		// The settings page's comment row shows the same dialog instance again.
		main.findViewById(R.id.guang_setting_rl_comment).performClick();
		assertTrue(market.isShowing());
		market.findViewById(R.id.guang_dialog_market_btn_cancel).performClick();
		assertFalse(market.isShowing());
		assertEquals(2, SharedPreferencesUtils.getParam(main, "init_count", 0));
		AppFlags.enabled = false;
	}
}
