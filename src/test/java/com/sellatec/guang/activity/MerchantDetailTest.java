/*
 * Checks the merchant detail screen against the ServerRule data. It covers the text fields, the
 * collect toggle, SMS sharing, the call and image intents, the meal entry, and the route page
 * opened from the address. openMerchant opens the screen as a list row would and waits until
 * collectView is non-null, which the tests treat as the sign that the detail has loaded. Intents
 * the screen starts are read back with started(), and opened with open() where the next screen
 * matters.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.image.ImagePagerActivity;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.system.text.ShortMessage;
import stubserver.FindMethods;

/** A merchant's detail: info, collect, share, call, images, its order entries, and route planning to it. */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailTest {
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Returns only after collectView is set, so callers never assert on a half-loaded screen.
	 */
	Guang_GB_MerchantDetailAct openMerchant(String id) throws Exception {
		// as a row of the nearby list opens it
		Guang_GB_MerchantDetailAct detail = open(new Intent(RuntimeEnvironment.getApplication(), Guang_GB_MerchantDetailAct.class).putExtra("id", id));
		ServerRule.waitFor(() -> detail.collectView != null);
		return detail;
	}

	static String text(Guang_GB_MerchantDetailAct detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	@Test
	public void infoCollectShareCallImagesAndOrderEntries() throws Exception {
		// Collecting needs a logged-in user. The session itself is not kept, because the check
		// reads the server's data directly.
		server.loginAs("13800000001");
		Guang_GB_MerchantDetailAct detail = openMerchant("1");
		assertEquals("牛肉面馆", text(detail, R.id.guang_gb_merchant_detail_tv_merchant_name));
		assertEquals("营业时间：06:30-21:00", text(detail, R.id.guang_gb_merchant_detail_tv_merchant_time));
		assertEquals("城关区正宁路12号", text(detail, R.id.guang_gb_merchant_detail_tv_merchant_address));
		// two activities, and one row of the two recommended goods
		assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.guang_gb_merchant_detail_ll_activity_detail)).getChildCount());
		assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.guang_gb_merchant_detail_ll_goods)).getChildCount());

		// collect, and it stays collected for this user
		detail.findViewById(R.id.camp_activity_tv_collect).performClick();
		// The label turns to 取消收藏 only after the server answers, so the wait uses the label as the
		// signal.
		ServerRule.waitFor(() -> "取消收藏".equals(detail.collectView.getText().toString()));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// The collect record for user "10001" is read from the server. A freshly opened screen
		// then shows the same state, so the label comes from the server and not from the old
		// screen.
		assertTrue(FindMethods.isCollected(server.server, "10001", "merchant", "1"));
		assertEquals("取消收藏", openMerchant("1").collectView.getText().toString());

		// share by SMS: the text names the merchant and its page
		detail.findViewById(R.id.camp_activity_tv_share).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		// Picking SMS dismisses the dialog and shares through the SMS platform. Platform keeps the
		// last platform name and share params for the checks below.
		share.findViewById(R.id.guang_dialog_share_tv_sms).performClick();
		settle();
		assertFalse(share.isShowing());
		assertEquals(ShortMessage.NAME, Platform.getLastPlatformName());
		assertTrue(Platform.getLastShareParams().getText().startsWith("【逛】牛肉面馆,我在逛发现了一家好店，快来看看吧："));
		// The link ends with merchant/ plus the merchant's code, which is not the id "1" used to
		// open the screen.
		assertTrue(Platform.getLastShareParams().getText().endsWith("merchant/LZ0001"));

		// call
		detail.findViewById(R.id.guang_gb_merchant_detail_iv_merchant_tel).performClick();
		// The number is picked from a dialog, which then starts ACTION_CALL with a tel: URI of the
		// merchant's phone.
		ShadowDialog.getLatestDialog().findViewById(R.id.guang_dialog_call_num).performClick();
		Intent call = started(detail);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0931-8123401", call.getDataString());

		// images
		detail.findViewById(R.id.camp_activity_iv).performClick();
		Intent images = started(detail);
		assertEquals(ImagePagerActivity.class.getName(), images.getComponent().getClassName());
		// The image pager receives every image URL in one string-array extra; this merchant has
		// two.
		assertEquals(2, images.getStringArrayExtra("image_urls").length);

		// the meal entry opens ordering as a meal order
		detail.findViewById(R.id.guang_gb_merchant_detail_ll_meal).performClick();
		Intent order = started(detail);
		assertEquals(Guang_GB_MerchantOrderAct.class.getName(), order.getComponent().getClassName());
		// The bean passed to ordering carries entry type "order", set by the meal entry.
		assertEquals("order", ((Guang_GB_MerchantInfoBean) order.getSerializableExtra("bean")).getEntry_type());
	}

	@Test
	public void theAddressPlansARouteWalkingDrivingAndByBus() throws Exception {
		locate();
		Guang_GB_MerchantDetailAct detail = openMerchant("3");
		detail.findViewById(R.id.guang_gb_merchant_detail_tv_merchant_address).performClick();
		Intent routeIntent = started(detail);
		assertEquals(RoutePlanDemo.class.getName(), routeIntent.getComponent().getClassName());
		String[] modes = {"步行", "驾车", "乘公交"};
		int[] buttons = {R.id.ib_bank_branch_walk, R.id.ib_bank_branch_car, R.id.ib_bank_branch_bus};
		// Each mode opens a fresh route screen from the same intent, so one mode's search cannot
		// carry over into the next.
		for (int i = 0; i < modes.length; i++) {
			RoutePlanDemo route = open(routeIntent);
			// the merchant's window on the map, with its three ways there
			View info = route.baiduMap.getInfoWindow().getView();
			assertEquals("黄河边烧烤", ((TextView) info.findViewById(R.id.tv_bank_branch_name)).getText().toString());
			info.findViewById(buttons[i]).performClick();
			settle();
			// The next button must be visible before it is pressed; pressing it replaces the info
			// window with the first step's text.
			assertEquals(View.VISIBLE, route.nextButton.getVisibility());
			route.nextButton.performClick();
			String step = ((TextView) route.baiduMap.getInfoWindow().getView()).getText().toString();
			// from the device's position (Lanzhou by default) to the merchant's point
			assertEquals(modes[i] + "从起点(36.06110, 103.83430)到终点(36.06600, 103.84200)", step);
		}
		// the merchant's name opens the merchant
		RoutePlanDemo route = open(routeIntent);
		// Tapping the name in the info window opens the merchant detail again with id "3".
		route.baiduMap.getInfoWindow().getView().findViewById(R.id.tv_bank_branch_name).performClick();
		assertEquals("3", started(route).getStringExtra("id"));

		// a merchant without a point still opens; its address says it has none
		server.server.data.getJSONObject("merchants").getJSONArray("merchants").getJSONObject(1).put("point", "");
		Guang_GB_MerchantDetailAct unplaced = openMerchant("2");
		unplaced.findViewById(R.id.guang_gb_merchant_detail_tv_merchant_address).performClick();
		assertEquals("获取不到经纬度", ShadowToast.getTextOfLatestToast());
	}
}
