/*
 * Tests of an event's detail screen and of the merchant list it leads to. The open helper builds
 * the detail screen with an id extra and waits for its event bean, so every check reads a loaded
 * event. The first test toggles the favourite flag twice through one button and confirms with a
 * freshly opened copy that the server stored it. It then checks the SMS share text. The second
 * test follows into the merchant list, opens a merchant by row and dials a number through the call
 * dialog.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.framework.Platform;

import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An event's detail (opened from the events page with the event's id), its merchants. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {
	/**
	 * JUnit makes a new instance, and so a new rule and server, for each test method.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Returns only once eventBean is set, so callers can read titles and flags at once; each call
	 * builds a new activity and so loads again from the server.
	 */
	private Guang_GB_ActivityDetailAct open(String id) throws Exception {
		Intent intent = new Intent().putExtra("id", id);
		final Guang_GB_ActivityDetailAct detail = Robolectric.buildActivity(Guang_GB_ActivityDetailAct.class, intent).setup().get();
		ServerRule.waitFor(() -> detail.eventBean != null);
		return detail;
	}

	@Test
	public void detailCollectAndShare() throws Exception {
		server.loginAs("13800000001");
		Guang_GB_ActivityDetailAct detail = open("1");
		assertEquals("牛肉拉面节", detail.titleView.getText().toString());
		// 107 views + this read, and 21 fakes
		assertEquals("阅读129", detail.timeView.getText().toString());
		assertEquals(View.VISIBLE, detail.enterLayout.getVisibility());

		// On this screen shareButton toggles the favourite; the flag becomes 1 and a toast
		// confirms.
		detail.shareButton.performClick();
		ServerRule.waitFor(() -> "1".equals(detail.favoriteFlag));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// A second, new detail screen reads the flag back from the server, showing the favourite
		// was stored and not only set locally.
		assertEquals("1", open("1").favoriteFlag);
		detail.shareButton.performClick();
		ServerRule.waitFor(() -> "0".equals(detail.favoriteFlag));
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

		// The header's right image button opens the share dialog; the SMS choice records text that
		// starts with the formatted article title and ends with the event's URL.
		detail.findViewById(R.id.guang_icon_right_imagebtn).performClick();
		detail.shareDialog.findViewById(R.id.guang_dialog_share_tv_sms).performClick();
		assertTrue(Platform.getLastShareParams().getText().startsWith(String.format(detail.getString(R.string.guang_article_title), "牛肉拉面节")));
		assertTrue(Platform.getLastShareParams().getText().endsWith(com.sellatec.guang.util.AppUtils.getEventUrl(detail, "1")));
	}

	@Test
	public void merchantListDialsAndOpensTheRowTapped() throws Exception {
		Guang_GB_ActivityDetailAct detail = open("1");
		// The merchant entry layout, shown for this event, leads to the merchant list.
		detail.enterLayout.performClick();
		Guang_GB_ActivityMerchantListAct list = EventScreens.follow(detail, Guang_GB_ActivityMerchantListAct.class);
		android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.guang_gb_activity_merchant_xlistview);
		// The event has three merchants, counted from the adapter.
		assertEquals(3, rows.getAdapter().getCount());

		// The second row opens the merchant with id 102.
		EventScreens.tapRow(rows, 1);
		Intent merchant = EventScreens.nextStarted(list);
		assertEquals(Guang_GB_MerchantDetailAct.class.getName(), merchant.getComponent().getClassName());
		assertEquals("102", merchant.getStringExtra("id"));

		// The first row's phone icon opens the list's call dialog; its button shows the number,
		// and pressing it starts an ACTION_CALL intent with a tel: URI of that number.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.guang_gb_activity_merchant_list_iv_tel).performClick();
		Button number = (Button) list.callTelDialog.findViewById(R.id.guang_dialog_call_num);
		assertEquals("0931-8600101", number.getText().toString());
		number.performClick();
		Intent call = EventScreens.nextStarted(list);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0931-8600101", call.getDataString());
	}
}
