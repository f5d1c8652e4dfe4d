/*
 * Checks two home pages for logged-in user 10001, both reached from the main screen set up in
 * @Before. One is another user's page, opened from an avatar in the feed, with 12 posts, a like
 * that toggles back and forth, and a button that starts a chat. The other is the user's own posts
 * page, named "myPostsItem", with 13 posts, where a like counts and a long press deletes. The
 * deleted post is also checked against the server's newest feed entry, not only the screen's list.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

/** A user's home page from a feed avatar; one's own posts (page 11). */
@RunWith(RobolectricTestRunner.class)
public class SnsHomePageTest {
	@Rule
	public ServerRule rule = new ServerRule();
	Guang_MainAct main;

	@Before
	public void logIn() {
		// Each test starts logged in as user 10001 on a freshly built main screen.
		rule.loginAs("13800000001");
		main = SnsRun.main();
	}

	@Test
	public void anotherUsersPageShowsTheirProfileAndPostsAndMessagesThem() throws Exception {
		Guang_SNS_DynamicListAct feed = (Guang_SNS_DynamicListAct) SnsRun.openPage(main, "circleItem");
		ServerRule.waitFor(() -> feed.dynamicList.size() == 20);
		// Position 0 is a header, so position 2 is post 24, the second post, whose author is user
		// 10002.
		feed.listView.setSelection(2);
		SnsRun.rows(feed.listView).get(0).findViewById(R.id.guang_sns_dynamic_iv_avatar).performClick();
		Guang_SNS_UserHomePageAct page = SnsRun.follow(main, Guang_SNS_UserHomePageAct.class);
		// The page counts as loaded once user 10002's 12 posts are in dynamics.
		ServerRule.waitFor(() -> page.dynamics.size() == 12);
		assertEquals("小宁", page.remarkNameText.getText().toString());
		assertEquals("天蝎座", page.constellationText.getText().toString());
		View first = SnsRun.rows((ListView) page.findViewById(R.id.guang_center_sendinfo_xlistview)).get(0);
		assertEquals("夜市小吃一条街（第24条）", SnsRun.text(first, R.id.guang_sns_userhomepage_tv_description));

		// 小兰 liked post 24 before: a tap takes the like back, another gives it again
		ImageView icon = (ImageView) first.findViewById(R.id.guang_sns_userhomepage_iv_like_icon);
		// Post 24 starts at two likes, one of them from 10001, so the first tap takes 10001's like
		// back (2 to 1) and the second gives it again (1 to 2).
		assertEquals("2", SnsRun.text(first, R.id.guang_sns_userhomepage_tv_like_num));
		first.findViewById(R.id.guang_sns_userhomepage_ll_like).performClick();
		ServerRule.waitFor(() -> "1".equals(SnsRun.text(first, R.id.guang_sns_userhomepage_tv_like_num)));
		assertEquals(R.drawable.guang_icon_like_unsel, shadowOf(icon.getDrawable()).getCreatedFromResId());
		first.findViewById(R.id.guang_sns_userhomepage_ll_like).performClick();
		ServerRule.waitFor(() -> "2".equals(SnsRun.text(first, R.id.guang_sns_userhomepage_tv_like_num)));
		assertEquals(R.drawable.guang_icon_like_sel, shadowOf(icon.getDrawable()).getCreatedFromResId());

		page.rightButton.performClick();
		// The chat is started for the page's owner, 10002, and not for the logged-in user.
		Intent chat = SnsRun.started(page, Guang_SNS_MessageDetailAct.class);
		assertEquals("10002", chat.getStringExtra("usercode"));
	}

	@Test
	public void ownPostsLikeAndDeleteOnPage11() throws Exception {
		UserHomePageFragment mine = (UserHomePageFragment) SnsRun.openPage(main, "myPostsItem");
		// The own page lists 13 posts, with the newest, 25, first.
		ServerRule.waitFor(() -> mine.dynamicBeans.size() == 13);
		assertEquals("小兰", mine.remarkNameView.getText().toString());
		ListView list = (ListView) main.findViewById(R.id.guang_center_sendinfo_xlistview);
		View first = SnsRun.rows(list).get(0);
		assertEquals("下雨天适合喝茶（第25条）", SnsRun.text(first, R.id.guang_sns_userhomepage_tv_description));

		first.findViewById(R.id.guang_sns_userhomepage_ll_like).performClick();
		ServerRule.waitFor(() -> "1".equals(SnsRun.text(first, R.id.guang_sns_userhomepage_tv_like_num)));

		// The long-click listener is called directly with the first row's view; the confirm dialog
		// that follows is the latest one shown.
		list.getOnItemLongClickListener().onItemLongClick(list, first, 2, 2);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After deleting, 12 posts remain.
		ServerRule.waitFor(() -> mine.dynamicBeans.size() == 12);
		// The new first post is 23, because post 24 belongs to user 10002 and is not on this page.
		assertEquals("23", ((Guang_SNS_DynamicBean) mine.dynamicBeans.get(0)).getDynamic_id());

		Map<String, String> feed = new HashMap<String, String>();
		feed.put("method", "ih.sns.guang.dynamic.getLast");
		feed.put("limit", "1");
		// The server's newest feed post is now 24, so post 25 was deleted on the server too, not
		// just hidden from the list.
		assertEquals("24", ((JSONObject) rule.server.call(feed).getJSONArray("data").get(0)).getString("dynamic_id"));
	}
}
