/*
 * Drives the login screen against the stub server and checks what a login leaves behind: the
 * stored user code, user info and account, the result code handed back to the main screen, and the
 * header refresh it triggers. logIn is the shared step, and the register and reset-password tests
 * reuse it. It builds the login activity from a given intent, fills both fields, taps the button
 * and waits. The third test starts the main screen with a session id the server rejects and
 * expects the app to open the login screen by itself.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;
import com.sellatec.guang.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Logging in from the main screen, a wrong password, the session check. */
@RunWith(RobolectricTestRunner.class)
public class ShellLoginTest {
	@Rule
	public ServerRule server = new ServerRule();

	/** The login screen, filled in and sent; returns when it finished or showed an alert. */
	public static Guang_Auth_LoginAct logIn(Intent login, String phone, String password) throws Exception {
		// setup() takes the activity through create, start and resume, so the views exist before
		// the fields are filled.
		final Guang_Auth_LoginAct screen = Robolectric.buildActivity(Guang_Auth_LoginAct.class, login).setup().get();
		((EditText) screen.findViewById(R.id.guang_auth_login_et_phone_num)).setText(phone);
		((EditText) screen.findViewById(R.id.guang_auth_login_et_password)).setText(password);
		// The latest alert is remembered so the wait below only ends on a new dialog. A second
		// logIn call in the same test (as in the reset test, after a wrong password) would
		// otherwise return at once on the old alert.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		screen.findViewById(R.id.guang_auth_login_btn).performClick();
		// Returns on either outcome: success finishes the screen, and a refused login shows an
		// alert while the screen stays open.
		ServerRule.waitFor(() -> screen.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != before);
		return screen;
	}

	@Test
	public void aRegisteredUserLogsInAndTheMainScreenShowsHim() throws Exception {
		Guang_MainAct main = ShellScreens.startMain();
		ShellScreens.openMenu(main);
		ShellScreens.text(main, "登录").performClick();
		ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		// Request code 1 is the one the main screen uses for login, so the result can be routed
		// back to it below.
		assertEquals(1, login.requestCode);

		Guang_Auth_LoginAct screen = logIn(login.intent, "13800000001", "123456");
		assertTrue(screen.isFinishing());
		// Result code 10 is what the finished login screen reports to its caller on success.
		assertEquals(10, shadowOf(screen).getResultCode());
		assertTrue(AppUtils.isLoggedIn(screen));
		assertEquals("10001", SharedPreferencesUtils.getParam(screen, "usercode", ""));
		assertTrue(AppUtils.getUserInfo(screen).contains("小兰"));
		assertEquals("13800000001", SharedPreferencesUtils.getParam(screen, "account", ""));

		// Handing the login result back to the main screen makes it redraw its menu header with
		// the stored user's name.
		shadowOf(main).receiveResult(login.intent, 10, null);
		assertNotNull(ShellScreens.text(main, "小兰"));
	}

	@Test
	public void aWrongPasswordGetsTheServersMessage() throws Exception {
		Guang_Auth_LoginAct screen = logIn(new Intent(RuntimeEnvironment.getApplication(), Guang_Auth_LoginAct.class),
				"13800000001", "654321");
		assertFalse(screen.isFinishing());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("用户名或密码错误"));
		assertFalse(AppUtils.isLoggedIn(screen));
	}

	@Test
	public void aRequestWithoutAValidSessionOpensTheLoginScreen() throws Exception {
		// a session the server does not know (it ended there)
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "sessionid", "ended");
		final Guang_MainAct main = ShellScreens.startMain();
		ShellScreens.openMenu(main);
		ShellScreens.tapMenuItem(main, "我的私信");
		// The login screen opens only after the server's answer comes back, hence the wait instead
		// of an immediate check.
		ServerRule.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Guang_Auth_LoginAct.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(1, login.requestCode);
	}
}
