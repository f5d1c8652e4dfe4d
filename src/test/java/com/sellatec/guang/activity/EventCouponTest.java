/*
 * Tests of the coupon list in both of its hosts, the side-menu fragment and the stand-alone coupon
 * screen, against one fixture of three coupons for the same user. Rows are rendered through the
 * row helper and checked for their time, status and price text. Tapping a row either shows a toast
 * naming a status that cannot be used, or starts the redeem screen with type coupon and the
 * coupon's code.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My coupons (side menu "我的券", and the coupon screen): status rows, a usable one opens redemption. */
@RunWith(RobolectricTestRunner.class)
public class EventCouponTest {
	/**
	 * JUnit makes a new instance, and so a new rule and server, for each test method.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Adds the list's header count, so index 0 is the first data row even when a header is
	 * present; the adapter returns a fresh view with no recycled one, and the text of the given id
	 * is read from it.
	 */
	private static String row(ListView list, int index, int id) {
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void menuPageShowsEachStatusAndOpensOnlyUsableCoupons() throws Exception {
		server.loginAs("13800000001");
		Guang_MainAct main = EventScreens.startMain();
		final MyCouponFragment page = (MyCouponFragment) EventScreens.menuPage(main, "我的券");
		ServerRule.waitFor(() -> page.couponItems.size() == 3);
		// newest first: usable, used, usable but past its day
		assertEquals("有效期至：2099-12-31", row(page.listView, 0, R.id.guang_gb_activity_coupon_item_tv_time));
		assertEquals("未使用", row(page.listView, 0, R.id.guang_gb_activity_coupon_item_tv_status));
		assertEquals("￥20", row(page.listView, 0, R.id.guang_gb_activity_coupon_item_tv_price));
		// A used coupon shows the time it was used instead of an expiry.
		assertEquals("使用日期：2024-04-22 18:30:00", row(page.listView, 1, R.id.guang_gb_activity_coupon_item_tv_time));
		assertEquals("已使用", row(page.listView, 1, R.id.guang_gb_activity_coupon_item_tv_status));
		// The third row is unused but past its end day, so its status reads 已过期 rather than 未使用.
		assertEquals("有效期至：2024-01-31", row(page.listView, 2, R.id.guang_gb_activity_coupon_item_tv_time));
		assertEquals("已过期", row(page.listView, 2, R.id.guang_gb_activity_coupon_item_tv_status));

		// Tapping the expired row starts nothing; its status text comes back as a toast.
		EventScreens.tapRow(page.listView, 2);
		assertEquals("已过期", ShadowToast.getTextOfLatestToast());
		// Only the usable first row starts redemption, carrying that coupon's code.
		EventScreens.tapRow(page.listView, 0);
		Intent redeem = EventScreens.nextStarted(main);
		assertEquals(Guang_GB_ActivityLottery2Act.class.getName(), redeem.getComponent().getClassName());
		assertEquals("coupon", redeem.getStringExtra("type"));
		assertEquals("C10001A", redeem.getStringExtra("code"));
	}

	@Test
	public void couponScreenSetsItsLayoutAndOpensRedemption() throws Exception {
		server.loginAs("13800000001");
		// Built directly, without the main screen; the rows live in the screen's own coupons
		// field.
		final Guang_GB_ActivityMyCouponAct coupons = Robolectric.buildActivity(Guang_GB_ActivityMyCouponAct.class).setup().get();
		ServerRule.waitFor(() -> coupons.coupons.size() == 3);
		assertEquals("我的券", ((TextView) coupons.findViewById(R.id.tc_header_title_tv)).getText().toString());
		assertEquals("已使用", row(coupons.listView, 1, R.id.guang_gb_activity_coupon_item_tv_status));
		// The used row only toasts its status; the usable row then opens redemption.
		EventScreens.tapRow(coupons.listView, 1);
		assertEquals("已使用", ShadowToast.getTextOfLatestToast());
		EventScreens.tapRow(coupons.listView, 0);
		Intent redeem = EventScreens.nextStarted(coupons);
		assertEquals(Guang_GB_ActivityLottery2Act.class.getName(), redeem.getComponent().getClassName());
		assertEquals("C10001A", redeem.getStringExtra("code"));
	}
}
