/*
 * Covers the feed page of the main screen for logged-in user 10001, whose server holds 25 posts
 * with ids 25 down to 1. @Before opens the page named "circleItem" and waits for the first page of
 * 20, and every test starts from that state through the shared main and feed fields. The first
 * test walks paging, pull-to-refresh and the hot/newest switch, each of which replaces or extends
 * dynamicList. The other two test the like toggle on a row and that sharing takes the title and
 * picture of the tapped row. id() reads post ids from the loaded list, and pull() builds the drag
 * gesture that also serves the chat test.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The feed (page 3): newest and hot, refresh, load more, sort switch; likes; sharing. */
@RunWith(RobolectricTestRunner.class)
public class SnsFeedTest {
	/**
	 * A fresh server per test, so a post, like or share in one test is not seen by another.
	 */
	@Rule
	public ServerRule rule = new ServerRule();
	Guang_MainAct main;
	Guang_SNS_DynamicListAct feed;

	@Before
	public void openTheFeed() throws Exception {
		rule.loginAs("13800000001");
		main = SnsRun.main();
		feed = (Guang_SNS_DynamicListAct) SnsRun.openPage(main, "circleItem");
		// Twenty is one full page; the feed is asserted only after this wait, since loading is
		// asynchronous.
		ServerRule.waitFor(() -> feed.dynamicList.size() == 20);
	}

	@Test
	public void newestFirstThenMoreThenRefreshAndSortSwitchReplaceTheList() throws Exception {
		// Newest first: a page of 20 from 25 posts runs from id 25 down to id 6.
		assertEquals("25", id(0));
		assertEquals("6", id(19));
		assertTrue(SnsRun.texts(SnsRun.rows(feed.listView).get(0)).contains("（第25条）"));

		// the footer loads the next (last) five
		View footer = feed.listView.getAdapter().getView(feed.listView.getCount() - 1, null, feed.listView);
		assertEquals("查看更多\n", SnsRun.texts(footer));
		((ViewGroup) footer).getChildAt(0).performClick();
		ServerRule.waitFor(() -> feed.dynamicList.size() == 25);
		// The second page holds only the last five, ids 5 to 1, so id 1 ends at index 24.
		assertEquals("1", id(24));

		// someone posts; a pull on the list loads the first page again, the new post on top
		Map<String, String> post = new HashMap<String, String>();
		post.put("method", "ih.sns.guang.dynamic.publish");
		// The post comes from another user's session, so it appears in the feed as someone else's.
		post.put("sessionid", rule.server.openSession(rule.server.users.get("13800000002")));
		post.put("description", "刚到的新帖");
		post.put("pics", "[]");
		// A return_code of "0" is what the server answers for an accepted call.
		assertEquals("0", rule.server.call(post).getString("return_code"));
		// The list is put at its top and idled so the drag below starts from the first row.
		feed.listView.setSelection(0);
		SnsRun.idle();
		pull(feed.listView);
		ServerRule.waitFor(() -> "26".equals(id(0)));
		// The refresh replaces the list with the first page again: 26 posts exist, but only 20 are
		// held.
		assertEquals(20, feed.dynamicList.size());
		// a full page brings "load more" back
		assertEquals("查看更多\n", SnsRun.texts(feed.listView.getAdapter().getView(feed.listView.getCount() - 1, null, feed.listView)));

		// hot: the most liked first, the list replaced
		feed.titleView.performClick();
		assertEquals("最热/最新", feed.hotTab.getText() + "/" + feed.newTab.getText());
		feed.hotTab.performClick();
		// The wait ends as soon as the newest post leaves the top, which marks the hot answer as
		// loaded.
		ServerRule.waitFor(() -> !"26".equals(id(0)));
		assertEquals(20, feed.dynamicList.size());
		// Post 24 comes first under hot with two likes, ahead of the newer post 26.
		assertEquals("24", id(0));
		assertEquals("2", ((Guang_SNS_DynamicBean) feed.dynamicList.get(0)).getLike_num());
		assertEquals("最热", feed.titleView.getText().toString());
		feed.newTab.performClick();
		// Switching back reloads the newest page, again 20 posts with 26 on top.
		ServerRule.waitFor(() -> "26".equals(id(0)));
		assertEquals(20, feed.dynamicList.size());

		// the header's left button opens the side menu, as on every page
		feed.getView().findViewById(R.id.guang_gb_dynamic_ib_back).performClick();
		assertTrue(ShellScreens.menuShown(main));
		assertFalse(main.isFinishing());
	}

	@Test
	public void aLikeCountsOnceAndASecondTapTakesItBack() throws Exception {
		View row = SnsRun.rows(feed.listView).get(0);
		ImageView icon = (ImageView) row.findViewById(R.id.guang_sns_dynamic_iv_like_icon);
		// getCreatedFromResId tells which drawable resource the icon was set from, so the liked
		// state is read from the picture itself.
		assertEquals(R.drawable.guang_icon_like_unsel, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals("0", SnsRun.text(row, R.id.guang_sns_dynamic_tv_like_num));

		row.findViewById(R.id.guang_sns_dynamic_ll_like).performClick();
		// The count text moves from "0" to "1" only after the server has answered.
		ServerRule.waitFor(() -> "1".equals(SnsRun.text(row, R.id.guang_sns_dynamic_tv_like_num)));
		assertEquals(R.drawable.guang_icon_like_sel, shadowOf(icon.getDrawable()).getCreatedFromResId());

		row.findViewById(R.id.guang_sns_dynamic_ll_like).performClick();
		// A second tap on the same row undoes the like, back to "0" and the unselected icon.
		ServerRule.waitFor(() -> "0".equals(SnsRun.text(row, R.id.guang_sns_dynamic_tv_like_num)));
		assertEquals(R.drawable.guang_icon_like_unsel, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void theSharedPostIsTheOneTapped() throws Exception {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// A package with this name is registered in the shadow package manager, so the device
		// seems to have it installed when the share dialog opens.
		shadowOf(main.getPackageManager()).installPackage(wechat);

		SnsRun.rows(feed.listView).get(0).findViewById(R.id.guang_sns_dynamic_ll_share).performClick();
		main.shareDialog.findViewById(R.id.guang_dialog_share_tv_wechat).performClick();
		// The share SDK class records the last platform and parameters used, which is how the test
		// sees what was shared.
		assertEquals(Wechat.NAME, Platform.getLastPlatformName());
		assertEquals("下雨天适合喝茶（第25条）", Platform.getLastShareParams().getTitle());
		assertEquals(rule.server.url() + "/files/post_red.png", Platform.getLastShareParams().getImageUrl());

		// the next row's share button shares the next post
		feed.listView.setSelection(2);
		View second = SnsRun.rows(feed.listView).get(0);
		second.findViewById(R.id.guang_sns_dynamic_ll_share).performClick();
		main.shareDialog.findViewById(R.id.guang_dialog_share_tv_wechat_circle).performClick();
		assertEquals(WechatMoments.NAME, Platform.getLastPlatformName());
		assertEquals("夜市小吃一条街（第24条）", Platform.getLastShareParams().getTitle());
		assertEquals(rule.server.url() + "/files/post_green.png", Platform.getLastShareParams().getImageUrl());
	}

	/**
	 * Gives the id of the i-th loaded post; i must be below the loaded size.
	 */
	String id(int i) {
		return ((Guang_SNS_DynamicBean) feed.dynamicList.get(i)).getDynamic_id();
	}

	/** A finger drags the list's top down and lets go. */
	static void pull(View list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		// One down at y 10, eight moves from 60 to 410 in steps of 50, and an up at 410: a
		// 400-pixel downward drag at x 100.
		for (int y = 60; y <= 410; y += 50) {
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 410, 0));
	}
}
