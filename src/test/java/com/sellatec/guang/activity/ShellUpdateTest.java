/*
 * Drives the app-update screen against the local test server, in three steps per case: build an
 * intent with release notes, a download URL on that server and an update type, set the screen up,
 * then click one of its two buttons. The update button must download the file and start an
 * ACTION_VIEW install intent on the downloaded copy, then finish with result 1. Cancel on an
 * optional update and exit on a forced one must also finish with result 1. Before every test a
 * mounted external card with free space is registered, so that state is in place before the screen
 * opens.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.Button;

import com.sellatec.guang.R;
import com.sellatec.guang.activity.update.AppUpdateAct;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

/** The update screen downloads the file the server names and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class ShellUpdateTest {
	/**
	 * Each test gets its own server; its url() is the base of the download address below.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	@Before
	public void sdCard() {
		// The state is set before open() runs, since the screen is only built inside each test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Arguments are total, free and available blocks, so any free-space query on the card root
		// reports it as completely empty rather than full.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
	}

	/**
	 * The type extra picks the variant: "1" gives a cancel button and "2" relabels that button as
	 * an exit, as the second test asserts.
	 */
	private AppUpdateAct open(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpdateAct.class);
		intent.putExtra("content", "1. 修复已知问题");
		intent.putExtra("url", server.server.url() + "/files/guang.apk");
		intent.putExtra("update_type", type);
		return Robolectric.buildActivity(AppUpdateAct.class, intent).setup().get();
	}

	@Test
	public void downloadsTheFileAndHandsItToTheInstaller() throws Exception {
		AppUpdateAct update = open("1");
		update.findViewById(R.id.app_update_btn_update).performClick();
		// The install intent is whatever the screen started after the click; Robolectric records
		// it rather than launching an installer.
		Intent install = ShellScreens.nextStarted(update);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The copy named by the intent's data path must match the stub file byte for byte, so a
		// partial or altered download fails here.
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/guang.apk").toPath()),
				Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		// Install, cancel and forced exit all end with result 1, so the result alone does not tell
		// the caller which button was used.
		assertEquals(1, shadowOf(update).getResultCode());
		assertTrue(update.isFinishing());
	}

	@Test
	public void cancelAndForcedExitReturnTheirResult() {
		AppUpdateAct optional = open("1");
		optional.findViewById(R.id.app_update_btn_cancel).performClick();
		assertEquals(1, shadowOf(optional).getResultCode());
		assertTrue(optional.isFinishing());

		AppUpdateAct forced = open("2");
		Button exit = (Button) forced.findViewById(R.id.app_update_btn_cancel);
		// A forced update (type "2") reuses the cancel button id with the exit label, so a layout
		// change to that id breaks both tests.
		assertEquals("退出", exit.getText().toString());
		exit.performClick();
		assertEquals(1, shadowOf(forced).getResultCode());
		assertTrue(forced.isFinishing());
	}
}
