/*
 * Drives the whole publish flow of the social feed against the StubServer that ServerRule starts.
 * A logged-in user opens the feed page from the main screen, taps publish, adds two camera
 * pictures, picks a store address on the map screen, types text and sends. The camera and map
 * screens never run: the test takes the intent the activity started through SnsRun.started and
 * answers it with receiveResult. The final checks read the feed only after the main screen has
 * received the publish result, so the steps must keep this order.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_PicBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Publishing from the feed's button: text, two camera pictures uploaded, the store from the map. */
@RunWith(RobolectricTestRunner.class)
public class SnsPublishTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void aPublishedPostTopsTheFeed() throws Exception {
		rule.loginAs("13800000002");
		Guang_MainAct main = SnsRun.main();
		Guang_SNS_DynamicListAct feed = (Guang_SNS_DynamicListAct) SnsRun.openPage(main, "circleItem");
		// Waiting for the first page of 20 entries gives a baseline: after publishing, the list
		// still holds 20, with the new post first.
		ServerRule.waitFor(() -> feed.dynamicList.size() == 20);

		main.findViewById(R.id.guang_gb_dynamic_ib_pulish).performClick();
		Intent open = SnsRun.started(main, Guang_SNS_DynamicPublishAct.class);
		// The publish screen is built from the intent the main screen started, so it gets whatever
		// extras the feed put in it.
		Guang_SNS_DynamicPublishAct publish = Robolectric.buildActivity(Guang_SNS_DynamicPublishAct.class, open).setup().get();

		// two pictures from the camera, each uploaded to the picture host
		for (String picture : new String[] {"post_red.png", "post_blue.png"}) {
			publish.findViewById(R.id.guang_sns_dynamic_publish_iv_add).performClick();
			publish.dynamicPublishDialog.findViewById(R.id.guang_dialog_dynamic_publish_btn_camera).performClick();
			Intent camera = SnsRun.started(publish, MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera answer carries no data (a null intent), so the publish screen must find
			// the picture in temp.jpg on external storage; copying a fixture there before the OK
			// result does what the camera would have done.
			Files.copy(new File("stubs/data/files/" + picture).toPath(), new File(Environment.getExternalStorageDirectory(), "temp.jpg").toPath(),
					StandardCopyOption.REPLACE_EXISTING);
			// picPaths grows only after the upload has answered on another thread, so the count is
			// taken before the result and waited on after it.
			int before = publish.picPaths.size();
			shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);
			ServerRule.waitFor(() -> publish.picPaths.size() == before + 1);
			Thread.sleep(5);
		}
		assertEquals(2, publish.imageContainer.getChildCount());
		String first = (String) publish.picPaths.get(0);
		// The uploaded picture's path is a URL on the stub server under /files/ with the prefix
		// 10002_; the next check fetches it and expects HTTP 200, proving the file is really
		// served.
		assertTrue(first, first.startsWith(rule.server.url() + "/files/10002_"));
		assertEquals(200, ((HttpURLConnection) new URL(first).openConnection()).getResponseCode());

		// the store, from the map point picker
		publish.findViewById(R.id.guang_sns_dynamic_publish_iv_loction).performClick();
		Intent map = SnsRun.started(publish, Guang_Map_SelectAddressAct.class);
		// Result code 2 with an "address" extra is the answer the publish screen takes from the
		// map picker; the address lands in the store-name field.
		shadowOf(publish).receiveResult(map, 2, new Intent().putExtra("address", "甘肃省兰州市城关区张掖路"));
		assertEquals("甘肃省兰州市城关区张掖路", ((EditText) publish.findViewById(R.id.guang_sns_dynamic_publish_et_store_name)).getText().toString());

		((EditText) publish.findViewById(R.id.guang_sns_dynamic_publish_et_content)).setText("张掖路的夜景");
		publish.rightTextView.performClick();
		ServerRule.waitFor(publish::isFinishing);
		// Result code 1 is the publish screen's success answer. The test passes the same code back
		// to the main screen under the original publish intent and then waits for the feed to show
		// the new post.
		assertEquals(1, shadowOf(publish).getResultCode());

		shadowOf(main).receiveResult(open, 1, null);
		// The stub server gives the new post the id "26"; the wait is on that id rather than on
		// the size, which stays 20.
		ServerRule.waitFor(() -> "26".equals(((Guang_SNS_DynamicBean) feed.dynamicList.get(0)).getDynamic_id()));
		Guang_SNS_DynamicBean posted = (Guang_SNS_DynamicBean) feed.dynamicList.get(0);
		assertEquals(20, feed.dynamicList.size());
		assertEquals("张掖路的夜景", posted.getDescription());
		assertEquals("甘肃省兰州市城关区张掖路", posted.getStore_name());
		assertEquals("小宁", posted.getRemark_name());
		assertEquals(first, ((Guang_SNS_PicBean) posted.getmPicBeans().get(0)).getPic_path());
		// pic_sort counts from "0" in the order the pictures were added.
		assertEquals("0", ((Guang_SNS_PicBean) posted.getmPicBeans().get(0)).getPic_sort());
		assertEquals("1", ((Guang_SNS_PicBean) posted.getmPicBeans().get(1)).getPic_sort());
		// Checks the rendered first row as well as the data list, through SnsRun's view walkers.
		assertTrue(SnsRun.texts(SnsRun.rows(feed.listView).get(0)).contains("张掖路的夜景"));
	}
}
