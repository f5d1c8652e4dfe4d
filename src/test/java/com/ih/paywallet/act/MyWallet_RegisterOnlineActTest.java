/*
 * Tests the wallet home's states. Without a login it shows the open-a-wallet prompt and sends the
 * user to the app's login screen. An opened wallet shows the main fragment with its tiles and
 * balance. Logging in, or out to a user without a wallet, switches the home on resume and resets
 * is_open_paycard. Opening a wallet checks an ID number and name, then takes the pay password
 * twice. A session the server no longer accepts turns a balance request into a prompt to log in.
 */
package com.ih.paywallet.act;

import static com.ih.paywallet.WalletRun.clickDialogOk;
import static com.ih.paywallet.WalletRun.dialogText;
import static com.ih.paywallet.WalletRun.idle;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.prefs;
import static com.sellatec.guang.testing.ServerRule.waitFor;
import static com.ih.paywallet.WalletRun.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.frg.MyWallet_MainFrg;
import com.sellatec.guang.activity.ShellLoginTest;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.WalletMethods;

@RunWith(RobolectricTestRunner.class)
public class MyWallet_RegisterOnlineActTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void theWalletHomeOffersToOpenAWalletNotYetOpened() {
		MyWallet_RegisterOnlineAct act = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("我的钱包", ((TextView) act.findViewById(R.id.mallstore_app_header_title_tv)).getText().toString());
		Fragment shown = act.getSupportFragmentManager().findFragmentById(R.id.my_wallet_register_online_content);
		// The failure message names the fragment actually shown.
		assertTrue(String.valueOf(shown), shown instanceof MyWallet_RegisterOnlinePromptFragment);
		assertNotNull(act.findViewById(R.id.my_wallet_register_online_btn));
	}

	@Test
	public void anOpenedWalletShowsItsTilesAndBalance() throws Exception {
		login(rule.server, "13800000002");
		prefs().edit().putString("is_open_paycard", "1").commit();
		MyWallet_RegisterOnlineAct act = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		idle();

		assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.my_wallet_register_online_content) instanceof MyWallet_MainFrg);
		assertEquals("13800000002", ((TextView) act.findViewById(R.id.user_my_phone)).getText().toString());
		LinearLayout tiles = (LinearLayout) act.findViewById(R.id.functionLayout);
		// Two tiles are expected for an opened wallet.
		assertEquals(2, tiles.getChildCount());
		act.findViewById(R.id.balanceBtn).performClick();
		// The balance comes from the stub server as a dialog, not as text on the home.
		assertEquals("您的账户余额为: ￥446.70", dialogText());
	}

	@Test
	public void withXfmallTheRightButtonOpensTheSecurityCentre() throws Exception {
		login(rule.server, "13800000002");
		prefs().edit().putString("is_open_paycard", "1").commit();
		// The xfmall extra changes the header button's target from settings to MyWallet_CenterAct.
		MyWallet_RegisterOnlineAct act = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class, new Intent().putExtra("xfmall", "1")).setup().get();
		idle();
		act.app_home.performClick();
		assertEquals(MyWallet_CenterAct.class.getName(), waitStarted(act).getComponent().getClassName());
	}

	@Test
	public void aUserWhoseWalletIsOpenLogsInThroughTheAppAndReachesIt() throws Exception {
		ActivityController<MyWallet_RegisterOnlineAct> home = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup();
		idle();
		home.get().findViewById(R.id.my_wallet_register_online_btn).performClick();
		// logIn() drives the app's login screen from the intent the home started, and that screen
		// must finish.
		assertTrue(ShellLoginTest.logIn(waitStarted(home.get()), "13800000002", "654321").isFinishing());
		// Pausing and resuming makes the home re-check the login and wallet state, so it swaps to
		// the main fragment.
		home.pause().resume();
		idle();
		assertTrue(home.get().getSupportFragmentManager().findFragmentById(R.id.my_wallet_register_online_content) instanceof MyWallet_MainFrg);

		// the next user on the device has no wallet
		assertTrue(ShellLoginTest.logIn(new Intent(), "13800000001", "123456").isFinishing());
		// Logging in as a user without a wallet must reset the flag to "0", so the previous user's
		// wallet is not shown.
		assertEquals("0", prefs().getString("is_open_paycard", ""));
	}

	@Test
	public void openingChecksTheIdAndTakesThePayPasswordTwice() throws Exception {
		login(rule.server, "13900000005");
		MyWallet_RegisterOnlineAct act = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		idle();
		act.findViewById(R.id.my_wallet_register_online_btn).performClick();
		idle();
		((EditText) act.findViewById(R.id.my_wallet_register_online_flow_a_et_idcard)).setText("620102199003070018");
		((EditText) act.findViewById(R.id.my_wallet_register_online_flow_a_et_name)).setText("张三");
		act.findViewById(R.id.my_wallet_register_online_flow_a_btn_next).performClick();
		// The second step's button only exists after the server accepts the ID number and name.
		waitFor(() -> act.findViewById(R.id.my_wallet_register_online_flow_b_btn_next) != null);

		((EditText) act.findViewById(R.id.my_wallet_register_online_flow_b_et_setpassword)).setText("123456");
		((EditText) act.findViewById(R.id.my_wallet_register_online_flow_b_et_setpassword_confirm)).setText("123465");
		act.findViewById(R.id.my_wallet_register_online_flow_b_btn_next).performClick();
		idle();
		assertEquals(null, WalletMethods.wallet(rule.server, "20005"));
		((EditText) act.findViewById(R.id.my_wallet_register_online_flow_b_et_setpassword_confirm)).setText("123456");
		act.findViewById(R.id.my_wallet_register_online_flow_b_btn_next).performClick();
		waitFor(() -> act.findViewById(R.id.functionLayout) != null);

		// After opening, the flag is "1" and the server's TOTP key is copied into prefs for
		// offline pay.
		assertEquals("1", prefs().getString("is_open_paycard", ""));
		assertEquals(WalletMethods.wallet(rule.server, "20005").getString("totp_key"), prefs().getString("totp_key", ""));
		assertEquals("张三", WalletMethods.wallet(rule.server, "20005").getString("name"));
	}

	@Test
	public void aUserNotLoggedInIsSentToTheAppsLogin() throws Exception {
		MyWallet_RegisterOnlineAct act = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		idle();
		act.findViewById(R.id.my_wallet_register_online_btn).performClick();

		// getIntentLoginAction gives the class name of the app's login screen, which is compared
		// with the started component.
		assertEquals(XmlParse.getIntentLoginAction(act), waitStarted(act).getComponent().getClassName());
	}

	@Test
	public void anEndedSessionLeadsToTheAppsLogin() throws Exception {
		login(rule.server, "13800000002");
		// "ended" is a session id the stub server does not accept, so the next call fails as not
		// logged in.
		prefs().edit().putString("is_open_paycard", "1").putString("sessionid", "ended").commit();
		MyWallet_RegisterOnlineAct act = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		idle();
		act.findViewById(R.id.balanceBtn).performClick();
		assertEquals("请先登录", dialogText());
		clickDialogOk();

		// Dismissing the dialog is what starts the login screen.
		assertEquals(XmlParse.getIntentLoginAction(act), waitStarted(act).getComponent().getClassName());
	}
}
