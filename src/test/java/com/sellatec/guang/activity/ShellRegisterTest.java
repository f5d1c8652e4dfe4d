/*
 * Walks the three-step registration screen opened from the login screen. Step one sends an SMS
 * code to the phone number, step two checks the code, and step three sets the password.
 * currentStep tells how far the screen has got, and each server round trip is awaited through it.
 * The stub server exposes the code it sent and the users it stored, so the tests check what was
 * registered. A registration that succeeds is followed by a real login with the new password.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;
import com.sellatec.guang.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShellMethods;

/** Registering: SMS code, code check, registration; the screen's own checks and a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class ShellRegisterTest {
	/**
	 * A number the stub server has no user for, so it can register.
	 */
	private static final String PHONE = "13900000009";

	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Goes through the login screen's register link, so the register screen gets the intent the
	 * app really builds.
	 */
	private Guang_Auth_RegisterAct openFromLogin() throws Exception {
		Guang_Auth_LoginAct login = Robolectric.buildActivity(Guang_Auth_LoginAct.class).setup().get();
		login.findViewById(R.id.guang_auth_login_tv_register).performClick();
		Intent register = shadowOf(login).getNextStartedActivity();
		return Robolectric.buildActivity(Guang_Auth_RegisterAct.class, register).setup().get();
	}

	/** Step one: the phone number; the arrow takes only 11 digits. Waits for step two. */
	private void sendCode(final Guang_Auth_RegisterAct screen) throws Exception {
		// Ten digits leave the step-one arrow disabled, and the full eleven enable it.
		screen.phoneEdit.setText(PHONE.substring(0, 10));
		assertFalse(screen.stepOneIcon.isClickable());
		screen.phoneEdit.setText(PHONE);
		assertTrue(screen.stepOneIcon.isClickable());
		screen.stepOneIcon.performClick();
		ServerRule.waitFor(() -> screen.currentStep == 2);
	}

	@Test
	public void aNewPhoneRegistersWithTheCodeItWasSentAndLogsIn() throws Exception {
		final Guang_Auth_RegisterAct screen = openFromLogin();
		sendCode(screen);
		// The stub server records the code it sent per phone, which stands in for reading the SMS.
		String code = ShellMethods.smsCode(server.server, PHONE);
		screen.checkCodeEdit.setText(code);
		assertTrue(screen.stepTwoIcon.isClickable());
		screen.stepTwoIcon.performClick();
		ServerRule.waitFor(() -> screen.currentStep == 3);

		screen.passwordEdit.setText("abc123");
		screen.confirmPasswordEdit.setText("abc124");
		screen.stepThreeIcon.performClick();
		// Mismatched passwords are caught on the screen with a toast, and nothing is stored on the
		// server.
		assertEquals("两次输入的密码不同!", ShadowToast.getTextOfLatestToast());
		assertNull(server.server.users.get(PHONE));

		screen.confirmPasswordEdit.setText("abc123");
		screen.stepThreeIcon.performClick();
		ServerRule.waitFor(screen::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// The server stores AppUtils.sha1 of the password, never the plain text.
		assertEquals(AppUtils.sha1("abc123"), server.server.users.get(PHONE).getString("password"));

		// Logging in with the new account must give the success result code 10.
		Guang_Auth_LoginAct login = ShellLoginTest.logIn(new Intent(screen, Guang_Auth_LoginAct.class), PHONE, "abc123");
		assertEquals(10, shadowOf(login).getResultCode());
	}

	@Test
	public void aWrongCodeIsRefused() throws Exception {
		final Guang_Auth_RegisterAct screen = openFromLogin();
		sendCode(screen);
		String code = ShellMethods.smsCode(server.server, PHONE);
		// Picks whichever of the two fixed codes differs from the one sent. If the real code is
		// 000000 the screen gets 111111, otherwise 000000.
		screen.checkCodeEdit.setText(code.equals("000000") ? "111111" : "000000");
		screen.stepTwoIcon.performClick();
		ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("验证码错误"));
		// A refused code keeps the screen on step two and registers nobody.
		assertEquals(2, screen.currentStep);
		assertNotNull(screen.checkCodeEdit);
		assertNull(server.server.users.get(PHONE));
	}
}
