/*
 * Tests the wallet settings' profile fragment against the rule's server. openTheProfile logs in,
 * seeds the user's profile message and avatar on the server, opens the wallet home, goes on to
 * settings and waits until its current fragment is the profile with its views built. One test
 * edits the name and submits. The other follows the avatar path: photo icon, the dialog button
 * that starts the camera, the capture result, the crop intent, the crop result, and a wait for the
 * uploaded picture's new address.
 */
package com.ih.paywallet.frg;

import static com.ih.paywallet.WalletRun.follow;
import static com.ih.paywallet.WalletRun.idle;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.prefs;
import static com.sellatec.guang.testing.ServerRule.waitFor;
import static com.ih.paywallet.WalletRun.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.WalletRun;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings' profile: what the server keeps, and a new avatar from the camera, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class MyWallet_SettingsActTest {
	@Rule
	public ServerRule rule = new ServerRule();
	MyWallet_SettingsAct settings;
	MyWallet_Profile profile;

	@Before
	public void openTheProfile() throws Exception {
		login(rule.server, "13800000002");
		prefs().edit().putString("is_open_paycard", "1").commit();
		rule.server.users.get("13800000002").put("profile_message", "早上好");
		// These server values are what the profile must show and save back; the avatar's file name
		// later tells the old picture from a new one.
		rule.server.users.get("13800000002").put("avatar", rule.server.url() + "/files/avatar_10002.png");
		MyWallet_RegisterOnlineAct home = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		// Runs pending work so the home's views are ready before app_home is clicked.
		idle();
		home.app_home.performClick();
		settings = follow(home, MyWallet_SettingsAct.class);
		idle();
		settings.findViewById(R.id.profile_relat).performClick();
		// The fragment switch is asynchronous; waiting on both conditions means the profile is
		// current and its views exist before they are read.
		waitFor(() -> settings.curFragment instanceof MyWallet_Profile && settings.findViewById(R.id.userMessage) != null);
		profile = (MyWallet_Profile) settings.curFragment;
	}

	@Test
	public void theProfileIsShownAndSaved() throws Exception {
		assertEquals("早上好", ((EditText) settings.findViewById(R.id.userMessage)).getText().toString());
		assertEquals("13800000002", ((TextView) settings.findViewById(R.id.user_my_phone)).getText().toString());
		((EditText) settings.findViewById(R.id.userName)).setText("小宁");
		settings.findViewById(R.id.profileSubmit).performClick();
		// The save is over once the message pref holds the server's message; only then is
		// profile_name checked on the server.
		waitFor(() -> "早上好".equals(prefs().getString("UserMessage", "")));
		assertEquals("小宁", rule.server.users.get("13800000002").getString("profile_name"));
		// With no new picture taken, the avatar address the server held is kept in prefs
		// unchanged.
		assertEquals(rule.server.url() + "/files/avatar_10002.png", prefs().getString("userImageUrl", ""));
	}

	@Test
	public void aNewAvatarIsTakenCroppedAndUploaded() throws Exception {
		settings.findViewById(R.id.photo_icon).performClick();
		// In this dialog the cancel-id button is the one that leads to the camera.
		WalletRun.dialog().findViewById(R.id.view_dialog_button_cancel).performClick();
		Intent camera = waitStarted(settings);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The capture comes back as a bitmap under "data", in a result to the intent the screen
		// started.
		shadowOf(settings).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)));
		// Receiving the capture makes the screen start a crop intent next.
		Intent crop = waitStarted(settings);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(settings).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(350, 350, Bitmap.Config.ARGB_8888)));
		// The old address also starts with /files/, so the second check is what proves a new
		// picture was uploaded.
		waitFor(() -> profile.picUrl.startsWith(rule.server.url() + "/files/") && !profile.picUrl.endsWith("avatar_10002.png"));
	}
}
