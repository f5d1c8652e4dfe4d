/*
 * Tests the wallet's settings screen, reached through the home's right header button with offline
 * pay already set. The first test resets the gesture after the pay password. The second changes
 * the pay password, then recovers it with ID details and an SMS code. The third changes the login
 * password. Each test checks the stored digest on the stub server: MD5 for the pay password and
 * the gesture, and digesPSW for the login password.
 */
package com.ih.paywallet.act;

import static com.ih.paywallet.WalletRun.draw;
import static com.ih.paywallet.WalletRun.follow;
import static com.ih.paywallet.WalletRun.idle;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.prefs;
import static com.sellatec.guang.testing.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.ih.paywallet.frg.MyWallet_SettingsAct;
import com.ih.paywallet.util.ActUtil;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.WalletMethods;

/** The wallet's settings (its home's right header button): the gesture, the pay and login passwords. */
@RunWith(RobolectricTestRunner.class)
public class MyWallet_PasswordsTest {
	@Rule
	public ServerRule rule = new ServerRule();
	MyWallet_SettingsAct centre;

	@Before
	public void openTheSettings() throws Exception {
		login(rule.server, "13800000002");
		// offline pay was set on this phone before
		prefs().edit().putString("is_open_paycard", "2").commit();
		MyWallet_RegisterOnlineAct home = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		idle();
		// Without the xfmall extra, this header button is expected to open the settings activity.
		home.app_home.performClick();
		centre = follow(home, MyWallet_SettingsAct.class);
		idle();
	}

	/**
	 * Sets text only. Assumes id names an EditText on act.
	 */
	static void type(android.app.Activity act, int id, String text) {
		((EditText) act.findViewById(id)).setText(text);
	}

	@Test
	public void theGestureIsResetAfterThePayPassword() throws Exception {
		centre.findViewById(R.id.hand_relat).performClick();
		final MyWallet_RegisterOnlineAct reset = follow(centre, MyWallet_RegisterOnlineAct.class);
		idle();
		type(reset, R.id.my_wallet_input_password_et, "123456");
		reset.findViewById(R.id.my_wallet_input_password_btn_confirm).performClick();
		waitFor(() -> reset.findViewById(R.id.my_wallet_lock_pattern_lpwv) != null);
		// Cells 6, 4, 2 and 5 are drawn twice to set and confirm the pattern. The stored value is
		// the MD5 of their digits joined, "6425".
		draw(reset.findViewById(R.id.my_wallet_lock_pattern_lpwv), 6, 4, 2, 5);
		draw(reset.findViewById(R.id.my_wallet_lock_pattern_lpwv), 6, 4, 2, 5);
		waitFor(reset::isFinishing);
		assertEquals(ActUtil.encryptForMD5("6425"), WalletMethods.wallet(rule.server, "10002").getString("off_pwd"));
		// The new gesture digest is kept both on the server and in local prefs.
		assertEquals(ActUtil.encryptForMD5("6425"), prefs().getString("offline_password", ""));
	}

	@Test
	public void thePayPasswordIsChangedAndRecoveredBySmsCode() throws Exception {
		centre.findViewById(R.id.fix_pay_relat).performClick();
		final Center_ModifyPsw modify = follow(centre, Center_ModifyPsw.class);
		type(modify, R.id.modify_password_old, "123456");
		type(modify, R.id.at_modify_password_new, "654321");
		type(modify, R.id.at_modify_password_new_confirm, "654321");
		modify.findViewById(R.id.at_modify_btn_modifypassword).performClick();
		waitFor(modify::isFinishing);
		// The server stores the MD5 of the new pay password.
		assertEquals(ActUtil.encryptForMD5("654321"), WalletMethods.wallet(rule.server, "10002").getString("pay_pwd"));

		centre.findViewById(R.id.reset_relat).performClick();
		final Center_findPayPsw find = follow(centre, Center_findPayPsw.class);
		type(find, R.id.findpay_passwordEt, "62010219881115002X");
		type(find, R.id.findpay_nameEt, "王小宁");
		find.findViewById(R.id.obtCodeBtn).performClick();
		// Polls the stub server until it has recorded an SMS for this phone. That SMS text is the
		// code typed next.
		waitFor(() -> WalletMethods.lastSms(rule.server, "13800000002") != null);
		// Lets the activity handle the code response before the code is typed.
		idle();
		type(find, R.id.findpay_phonecodeEt, WalletMethods.lastSms(rule.server, "13800000002"));
		find.findViewById(R.id.findpay_commitCodeBtn).performClick();
		// The third step, new password entry, only becomes visible after the server accepts the
		// code.
		waitFor(() -> find.findViewById(R.id.thirdLayout).getVisibility() == View.VISIBLE);
		type(find, R.id.findpay_newPasswordEt, "135790");
		type(find, R.id.findpay_confirmNewPasswordEt, "135790");
		find.findViewById(R.id.findpay_commitPayPswBtn).performClick();
		waitFor(find::isFinishing);
		assertEquals(ActUtil.encryptForMD5("135790"), WalletMethods.wallet(rule.server, "10002").getString("pay_pwd"));
	}

	@Test
	public void theLoginPasswordIsChanged() throws Exception {
		centre.findViewById(R.id.fix_relat).performClick();
		final Center_ModifyPsw modify = follow(centre, Center_ModifyPsw.class);
		// The old login password is the test user's current one, which is also used to log in
		// elsewhere.
		type(modify, R.id.modify_password_old, "654321");
		type(modify, R.id.at_modify_password_new, "abc12345");
		type(modify, R.id.at_modify_password_new_confirm, "abc12345");
		modify.findViewById(R.id.at_modify_btn_modifypassword).performClick();
		waitFor(modify::isFinishing);
		// The login password is stored with digesPSW, not MD5, under the user's phone number.
		assertEquals(ActUtil.digesPSW("abc12345"), rule.server.users.get("13800000002").getString("password"));
	}
}
