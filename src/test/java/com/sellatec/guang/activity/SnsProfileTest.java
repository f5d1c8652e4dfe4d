/*
 * Tests profile screens as user 10001, keeping that user's server record in xiaolan so saved
 * values are read from the server's side. Another user's profile must only be shown: rows start no
 * editor, back opens no dialog, and neither record changes. One's own profile on page 16 edits
 * name and gender, uploads a new avatar through the camera and crop steps and saves with the
 * header button. The server's answer is then also kept in the stored user_info. From the settings,
 * back instead offers to save, and confirming writes the edited e-mail and the new avatar. Each
 * started screen is answered by handing a result to the screen that started it.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Profiles: another user's (view only), one's own on page 16 and from the settings, avatar included. */
@RunWith(RobolectricTestRunner.class)
public class SnsProfileTest {
	@Rule
	public ServerRule rule = new ServerRule();
	/**
	 * This is the server's live record, so later reads see whatever the screens saved.
	 */
	JSONObject xiaolan;

	@Before
	public void logIn() {
		rule.loginAs("13800000001");
		xiaolan = rule.server.users.get("13800000001");
	}

	@Test
	public void anotherUsersProfileIsOnlyShownAndBackSavesNothing() throws Exception {
		// no gender given: shown as 女, which would read back as a change
		rule.server.users.get("13800000002").remove("gender");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), Guang_SNS_UserHomePageAct.class).putExtra("usercode", "10002");
		Guang_SNS_UserHomePageAct page = Robolectric.buildActivity(Guang_SNS_UserHomePageAct.class, open).setup().get();
		ListView list = (ListView) page.findViewById(R.id.guang_center_sendinfo_xlistview);
		// the header tapped before the profile came: an empty profile, shown as such
		list.performItemClick(null, 1, 1);
		Guang_SNS_UserInfoAct early = SnsRun.follow(page, Guang_SNS_UserInfoAct.class);
		assertEquals("", SnsRun.text(early.getWindow().getDecorView(), R.id.guang_aboutme_tv_nickname_detail));

		// Waiting for the 12 posts makes sure the profile has loaded before the second tap.
		ServerRule.waitFor(() -> page.dynamics.size() == 12);
		list.performItemClick(null, 1, 1);
		Guang_SNS_UserInfoAct info = SnsRun.follow(page, Guang_SNS_UserInfoAct.class);
		assertEquals("小宁", SnsRun.text(info.getWindow().getDecorView(), R.id.guang_aboutme_tv_nickname_detail));
		assertEquals("天蝎座", SnsRun.text(info.getWindow().getDecorView(), R.id.guang_aboutme_tv_constellation_detail));
		assertEquals("女", SnsRun.text(info.getWindow().getDecorView(), R.id.guang_aboutme_tv_gender_detail));

		info.findViewById(R.id.guang_aboutme_rl_nickname).performClick();
		// On another user's profile a row tap starts no editor.
		assertNull(shadowOf(info).peekNextStartedActivity());
		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A back key here raises no save dialog, unlike one's own profile from the settings.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		info.onBackPressed();
		assertTrue(info.isFinishing());
		assertEquals("小兰", xiaolan.getString("remark_name"));
		assertEquals("F", xiaolan.getString("gender"));
		// Neither record changed: user 10002 still has no gender, even though 女 was shown.
		assertNull(rule.server.users.get("13800000002").getString("gender"));
	}

	@Test
	public void ownProfileOnPage16EditsAndUploadsTheAvatar() throws Exception {
		Guang_MainAct main = SnsRun.main();
		AboutMeFragment me = (AboutMeFragment) SnsRun.openPage(main, "avatarView");
		assertEquals("小兰", SnsRun.text(main.getWindow().getDecorView(), R.id.guang_aboutme_tv_nickname_detail));

		main.findViewById(R.id.guang_aboutme_rl_nickname).performClick();
		Intent edit = SnsRun.started(main, Guang_SNS_UserInfoEditAct.class);
		Guang_SNS_UserInfoEditAct editor = Robolectric.buildActivity(Guang_SNS_UserInfoEditAct.class, edit).setup().get();
		((EditText) editor.findViewById(R.id.guang_sns_userinfoedit_et_content)).setText("兰兰");
		editor.rightButton.performClick();
		// Result 9 with the editor's result intent carries the new text back to the profile.
		assertEquals(9, shadowOf(editor).getResultCode());
		shadowOf(main).receiveResult(edit, 9, shadowOf(editor).getResultIntent());
		assertEquals("兰兰", SnsRun.text(main.getWindow().getDecorView(), R.id.guang_aboutme_tv_nickname_detail));

		main.findViewById(R.id.guang_aboutme_rl_gender).performClick();
		// The male button of the gender dialog sets the shown value to 男 at once, before anything
		// is saved.
		ShadowDialog.getLatestDialog().findViewById(R.id.guang_dialog_gender_btn_m).performClick();
		assertEquals("男", SnsRun.text(main.getWindow().getDecorView(), R.id.guang_aboutme_tv_gender_detail));

		// a new avatar: camera, crop, upload
		main.findViewById(R.id.guang_aboutme_rl_avatar).performClick();
		main.dynamicPublishDialog.findViewById(R.id.guang_dialog_dynamic_publish_btn_camera).performClick();
		Intent camera = SnsRun.started(main, MediaStore.ACTION_IMAGE_CAPTURE);
		// A stub picture is placed at temp.jpg on external storage before the camera result is
		// delivered.
		Files.copy(new File("stubs/data/files/post_red.png").toPath(), new File(Environment.getExternalStorageDirectory(), "temp.jpg").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = SnsRun.started(main, "com.android.camera.action.CROP");
		// The crop result carries a 300 by 300 bitmap under "data", as a crop screen's answer
		// would.
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
		// The avatar path becomes a file URL on the server with the 10001_ prefix once the upload
		// has finished.
		ServerRule.waitFor(() -> me.avatarPath.startsWith(rule.server.url() + "/files/10001_"));

		// The header's right text saves the edited name, gender and avatar to the server.
		main.rightTextView.performClick();
		ServerRule.waitFor(() -> "兰兰".equals(xiaolan.getString("remark_name")));
		assertEquals("M", xiaolan.getString("gender"));
		assertEquals(me.avatarPath, xiaolan.getString("avatar_path"));
		// the server's answer is the new baseline, kept as the stored user info
		ServerRule.waitFor(() -> "兰兰".equals(me.userInfo.getRemark_name()));
		// The stored user_info is JSON in shared preferences, and after the save it holds the
		// server's answer.
		JSONObject stored = JSON.parseObject((String) SharedPreferencesUtils.getParam(main, "user_info", ""));
		assertEquals("兰兰", stored.getString("remark_name"));
		assertEquals(me.avatarPath, stored.getString("avatar_path"));
	}

	@Test
	public void ownProfileFromTheSettingsOffersToSaveOnBack() throws Exception {
		// isEdit true opens one's own profile as editable, the way the settings open it.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), Guang_SNS_UserInfoAct.class).putExtra("isEdit", true);
		Guang_SNS_UserInfoAct info = Robolectric.buildActivity(Guang_SNS_UserInfoAct.class, open).setup().get();
		assertEquals("xiaolan@example.com", SnsRun.text(info.getWindow().getDecorView(), R.id.guang_aboutme_tv_email_detail));

		info.findViewById(R.id.guang_aboutme_rl_email).performClick();
		Intent edit = SnsRun.started(info, Guang_SNS_UserInfoEditAct.class);
		// The editor is not run; its result is handed back directly, with id 3 taken as the e-mail
		// row and content as the new value.
		shadowOf(info).receiveResult(edit, 9, new Intent().putExtra("id", 3).putExtra("content", "lan@example.com"));

		// a new avatar: camera, the screen's own crop, upload
		info.findViewById(R.id.guang_aboutme_rl_avatar).performClick();
		info.dynamicPublishDialog.findViewById(R.id.guang_dialog_dynamic_publish_btn_camera).performClick();
		Files.copy(new File("stubs/data/files/post_blue.png").toPath(), new File(Environment.getExternalStorageDirectory(), "temp.jpg").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// The camera result is delivered only after the stub picture is in place.
		shadowOf(info).receiveResult(SnsRun.started(info, MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
		shadowOf(info).receiveResult(SnsRun.started(info, "com.android.camera.action.CROP"), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
		ServerRule.waitFor(() -> info.avatarPath.startsWith(rule.server.url() + "/files/10001_"));

		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back raises a save dialog, and its positive button saves the changes before the screen
		// closes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ServerRule.waitFor(info::isFinishing);
		assertEquals("lan@example.com", xiaolan.getString("email"));
		assertEquals(info.avatarPath, xiaolan.getString("avatar_path"));
		// The name was not edited here, so it keeps its old value.
		assertEquals("小兰", xiaolan.getString("remark_name"));
	}
}
