/*
 * Opens posts from the feed page as user 10001, with @Before waiting for the first 20 posts. The
 * first test opens post 23 with three pictures, turns to the second and saves it. It then checks
 * that exactly one new file appears and that its size is the second picture's. The second test
 * works the comment list for post 25: it adds a comment and a reply, checks that one's own
 * comments start no reply screen, and checks that the feed, given the list's back result, reloads
 * and shows the new count. post() drives the comment screen, which Robolectric only records, by
 * building it from the started intent and handing its result back.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ImagePaths;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A post opened from the feed: its pictures, saving one; its comments, commenting, replying. */
@RunWith(RobolectricTestRunner.class)
public class SnsPostTest {
	@Rule
	public ServerRule rule = new ServerRule();
	Guang_MainAct main;
	Guang_SNS_DynamicListAct feed;

	@Before
	public void openTheFeed() throws Exception {
		rule.loginAs("13800000001");
		main = SnsRun.main();
		feed = (Guang_SNS_DynamicListAct) SnsRun.openPage(main, "circleItem");
		ServerRule.waitFor(() -> feed.dynamicList.size() == 20);
	}

	@Test
	public void thePictureSavedIsThePageShown() throws Exception {
		// the third post (23) has three pictures: red, green, blue
		feed.listView.performItemClick(null, 3, 3);
		Guang_SNS_DynamicDetailAct detail = SnsRun.follow(main, Guang_SNS_DynamicDetailAct.class);
		assertEquals("周末爬山（第23条）", SnsRun.text(detail.getWindow().getDecorView(), R.id.guang_sns_dynamic_detail_tv_content));
		// The counter reads the page shown over the total, starting at 1/3.
		assertEquals("1/3", SnsRun.text(detail.getWindow().getDecorView(), R.id.guang_sns_dynamic_detail_tv_page_num));

		((ViewPager) detail.findViewById(R.id.guang_communitydetail_viewer)).setCurrentItem(1);
		assertEquals("2/3", SnsRun.text(detail.getWindow().getDecorView(), R.id.guang_sns_dynamic_detail_tv_page_num));
		File dir = new File(ImagePaths.IMAGE_DIR);
		// list() gives null when the folder does not yet exist, which counts as no files before
		// the save.
		List<String> before = dir.list() == null ? new ArrayList<String>() : Arrays.asList(dir.list());
		detail.findViewById(R.id.guang_sns_dynamic_detail_iv_download).performClick();
		// Saving runs in the background; the toast marks that the file is written.
		ServerRule.waitFor(() -> "图片已保存到相册!".equals(ShadowToast.getTextOfLatestToast()));

		List<String> saved = new ArrayList<String>(Arrays.asList(dir.list()));
		// Removing the earlier names leaves only the file this save created.
		saved.removeAll(before);
		assertEquals(1, saved.size());
		BitmapFactory.Options size = new BitmapFactory.Options();
		// inJustDecodeBounds reads width and height from the file without decoding its pixels.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(new File(dir, saved.get(0)).getPath(), size);
		// post_green.png is 48 x 64
		assertEquals(48, size.outWidth);
		assertEquals(64, size.outHeight);
	}

	@Test
	public void aCommentAndAReplyAreListedAndTheFeedCountsThem() throws Exception {
		// The comment button of post 25, the first row.
		SnsRun.rows(feed.listView).get(0).findViewById(R.id.guang_sns_dynamic_ll_comment).performClick();
		Intent open = SnsRun.started(main, Guang_SNS_DynamicCommentListAct.class);
		// Robolectric records started activities without running them, so the list is built from
		// the recorded intent.
		Guang_SNS_DynamicCommentListAct list = Robolectric.buildActivity(Guang_SNS_DynamicCommentListAct.class, open).setup().get();
		ServerRule.waitFor(() -> list.commentList.size() == 2);
		// The newest comment is first, and a reply shows as 回复, the replied user's name, then the
		// text.
		assertEquals("回复 小宁 下次一起去", SnsRun.text(SnsRun.rows(list.listView).get(0), R.id.guang_sns_comment_tv_content));
		assertEquals("看着就好吃", SnsRun.text(SnsRun.rows(list.listView).get(1), R.id.guang_sns_comment_tv_content));

		// a comment of one's own
		list.findViewById(R.id.guang_commentlist_ll_postcomment).performClick();
		// A new comment made through post() is then awaited as the third entry.
		post(list, "我也想去");
		ServerRule.waitFor(() -> list.commentList.size() == 3);
		assertEquals("我也想去", SnsRun.text(SnsRun.rows(list.listView).get(0), R.id.guang_sns_comment_tv_content));
		assertEquals("小兰", SnsRun.text(SnsRun.rows(list.listView).get(0), R.id.guang_sns_comment_tv_name));

		// a reply to 小宁's comment (one's own comments take no reply)
		list.listView.performItemClick(null, 1, 1);
		// Position 1 is the user's own new comment, which starts no screen, so
		// peekNextStartedActivity gives null.
		assertEquals(null, shadowOf(list).peekNextStartedActivity());
		// Position 3 is the third entry, 看着就好吃, written by user 10002.
		list.listView.performItemClick(null, 3, 3);
		Guang_SNS_DynamicCommentAct reply = post(list, "好呀");
		// The reply screen's title holds two spaces before the name.
		assertEquals("回复  小宁", ((TextView) reply.findViewById(R.id.tc_header_title_tv)).getText().toString());
		ServerRule.waitFor(() -> list.commentList.size() == 4);
		assertEquals("回复 小宁 好呀", SnsRun.text(SnsRun.rows(list.listView).get(0), R.id.guang_sns_comment_tv_content));

		// back to the feed, which loads again and counts them
		list.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(11, shadowOf(list).getResultCode());
		shadowOf(main).receiveResult(open, 11, null);
		// Post 25 now counts four comments: the two already there, the new comment and the reply.
		ServerRule.waitFor(() -> "4".equals(((Guang_SNS_DynamicBean) feed.dynamicList.get(0)).getComment_count()));
		assertEquals("4", SnsRun.text(SnsRun.rows(feed.listView).get(0), R.id.guang_sns_dynamic_tv_comment_count));
	}

	/** The comment screen the list opened: the text typed and sent; its result handed back. */
	static Guang_SNS_DynamicCommentAct post(Guang_SNS_DynamicCommentListAct list, String text) throws Exception {
		// The comment screen the list started is built and set up by hand, like every started
		// screen in these tests.
		Intent open = SnsRun.started(list, Guang_SNS_DynamicCommentAct.class);
		Guang_SNS_DynamicCommentAct comment = Robolectric.buildActivity(Guang_SNS_DynamicCommentAct.class, open).setup().get();
		((EditText) comment.findViewById(R.id.guang_sns_comment_et_content)).setText(text);
		comment.rightButton.performClick();
		// The screen closes only after the server has taken the comment.
		ServerRule.waitFor(comment::isFinishing);
		assertEquals(1, shadowOf(comment).getResultCode());
		// Result 1 handed back makes the list reload and show the new entry.
		shadowOf(list).receiveResult(open, 1, null);
		return comment;
	}
}
