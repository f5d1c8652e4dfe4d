/*
 * Resets a password through the screen opened from the login screen's find-password link. It walks
 * the same three steps as registration, reading the SMS code from the stub server and waiting on
 * currentStep after each request. It then proves the change by logging in twice through
 * ShellLoginTest.logIn.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShellMethods;

/** Resetting the password: SMS code, code check, token, new password; login then takes the new one. */
@RunWith(RobolectricTestRunner.class)
public class ShellResetPasswordTest {
	private static final String PHONE = "13800000002";

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void theNewPasswordReplacesTheOldOne() throws Exception {
		Guang_Auth_LoginAct login = Robolectric.buildActivity(Guang_Auth_LoginAct.class).setup().get();
		login.findViewById(R.id.guang_auth_login_tv_findpassword).performClick();
		Intent open = shadowOf(login).getNextStartedActivity();
		final Guang_Auth_FindPasswordAct screen = Robolectric.buildActivity(Guang_Auth_FindPasswordAct.class, open).setup().get();

		screen.phoneEdit.setText(PHONE);
		screen.stepOneIcon.performClick();
		ServerRule.waitFor(() -> screen.currentStep == 2);
		// The stub server's record of the code it sent is entered as the user would type it.
		screen.checkCodeEdit.setText(ShellMethods.smsCode(server.server, PHONE));
		screen.stepTwoIcon.performClick();
		ServerRule.waitFor(() -> screen.currentStep == 3);

		screen.passwordEdit.setText("newpass1");
		screen.confirmPasswordEdit.setText("newpass1");
		assertTrue(screen.stepThreeIcon.isClickable());
		screen.stepThreeIcon.performClick();
		ServerRule.waitFor(screen::isFinishing);
		assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

		Intent loginAgain = new Intent(screen, Guang_Auth_LoginAct.class);
		// The old password is refused, so the screen stays open on the error alert.
		assertFalse(ShellLoginTest.logIn(loginAgain, PHONE, "654321").isFinishing());
		// This logIn call waits for a newer alert than the one the previous call left, and returns
		// on success with code 10.
		assertEquals(10, shadowOf(ShellLoginTest.logIn(loginAgain, PHONE, "newpass1")).getResultCode());
	}
}
