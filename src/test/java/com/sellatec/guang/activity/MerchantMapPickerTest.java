/*
 * Tests the map point picker reached from the post screen, and what it sends back. A stored device
 * position must exist before the post screen opens. The test taps the location icon, opens the
 * picker from the captured intent, and long-presses a point to choose it. A second tap on the
 * layout finishes the picker. returnResult then hands the picker's result to the post screen,
 * which fills its store name field with the point's address.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The map point picker of the post screen: a long-pressed point, its address back on the post screen. */
@RunWith(RobolectricTestRunner.class)
public class MerchantMapPickerTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void aPointAndItsAddressGoBackToThePost() throws Exception {
		server.loginAs("13800000001");
		// locate must run before the post screen is built, so that the picker's map starts at the
		// stored position checked below.
		locate();
		Guang_SNS_DynamicPublishAct post = Robolectric.buildActivity(Guang_SNS_DynamicPublishAct.class).setup().get();
		post.findViewById(R.id.guang_sns_dynamic_publish_iv_loction).performClick();
		// The post screen asks for a result with request code 1, and returnResult later answers
		// that same intent.
		assertEquals(1, shadowOf(post).peekNextStartedActivityForResult().requestCode);
		Intent pickerIntent = started(post);
		Guang_Map_SelectAddressAct picker = open(pickerIntent);
		// the map starts at the device's position
		assertEquals(36.0611, picker.baiduMap.getMapStatus().target.latitude, 1e-6);

		// The tap comes before any point is chosen, so it only shows the hint toast and finishes
		// nothing.
		picker.findViewById(R.id.guang_map_layout).performClick();
		assertEquals("可以长按或者点图标来选择地址", ShadowToast.getTextOfLatestToast());

		picker.baiduMap.performMapLongClick(new LatLng(36.07, 103.84));
		settle();
		// The long-pressed point fills both texts with its coordinates to five decimals: the title
		// ends in 附近 and the address does not, and one marker overlay is added.
		assertEquals("兰州市 (36.07000, 103.84000)附近", ((TextView) picker.findViewById(R.id.guang_map_tv_title)).getText().toString());
		assertEquals("兰州市 (36.07000, 103.84000)", ((TextView) picker.findViewById(R.id.guang_map_tv_addr)).getText().toString());
		assertEquals(1, picker.baiduMap.getOverlays().size());

		picker.findViewById(R.id.guang_map_layout).performClick();
		// With a point chosen, the same tap finishes the picker with result code 2 and the
		// coordinates as plain strings.
		assertEquals(2, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("36.07", result.getStringExtra("latitude"));
		assertEquals("103.84", result.getStringExtra("longitude"));
		returnResult(post, pickerIntent, picker);
		assertEquals("兰州市 (36.07000, 103.84000)", ((EditText) post.findViewById(R.id.guang_sns_dynamic_publish_et_store_name)).getText().toString());
	}
}
