/*
 * Checks subjects 3 and 7 with a logged-in user. An early copy, built without settling, takes taps
 * before any data has come. A settled copy then shows title, rows and collectors, opens the
 * collector list and a row's merchant, and collects. Subject 7's rows open articles. Rows are
 * clicked as child views, so each list is laid out first.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A subject (opened from the feed with its id): content, its rows, collectors and their list, collect. */
@RunWith(RobolectricTestRunner.class)
public class FindSubjectTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void subjectShowsItsRowsAndCollectorsAndCollects() throws Exception {
		FindScreens.started(server, "LZ");
		server.loginAs("13800000001");
		// taps before the subject has come do nothing
		Guang_GB_FindSubjectAct early = Robolectric.buildActivity(Guang_GB_FindSubjectAct.class, new Intent().putExtra("id", "3")).setup().get();
		early.collectTextView.performClick();
		early.findViewById(R.id.camp_activity_tv_share).performClick();
		Guang_GB_FindSubjectAct subject = FindScreens.start(Guang_GB_FindSubjectAct.class, new Intent().putExtra("id", "3"));
		ServerRule.waitFor(() -> subject.imageLayout.getChildCount() == 1);
		assertEquals("黄河边的夜晚", subject.titleView.getText().toString());
		// names reads every row as a MerchantInfoBean, including subject 7's article rows.
		assertEquals("[黄河边烧烤, 酿皮小店, 灰豆子铺]", names(subject.subjectItems));
		assertEquals("1人收藏", subject.applyTextView.getText().toString());
		subject.footerView.performClick();
		Intent all = FindScreens.nextStarted(subject);
		assertEquals(Guang_SNS_CollectUserListAct.class.getName(), all.getComponent().getClassName());
		assertEquals(1, ((ArrayList<?>) all.getSerializableExtra("bean")).size());

		// a dining subject's row opens its merchant (the list's header is row 0)
		ListView list = subject.subjectListView;
		FindScreens.layout(list);
		// With the header at 0, position 2 is the second row, 酿皮小店, which opens merchant 4.
		list.getChildAt(2 - list.getFirstVisiblePosition()).performClick();
		Intent merchant = FindScreens.nextStarted(subject);
		assertEquals(Guang_GB_MerchantDetailAct.class.getName(), merchant.getComponent().getClassName());
		assertEquals("4", merchant.getStringExtra("id"));

		assertEquals("收藏", subject.collectTextView.getText().toString());
		subject.collectTextView.performClick();
		// Once the label flips, the server counts two collectors for subject 3: the seeded one
		// plus this user.
		ServerRule.waitFor(() -> "取消收藏".equals(subject.collectTextView.getText().toString()));
		assertEquals("2", FindScreens.call(server, null, "method", "gd.for_user.operation.getCollectUser", "obj_type", "subject",
				"obj_id", "3").getJSONObject("data").getString("total"));

		// another subject lists articles: its rows open them
		Guang_GB_FindSubjectAct articles = FindScreens.start(Guang_GB_FindSubjectAct.class, new Intent().putExtra("id", "7"));
		ServerRule.waitFor(() -> articles.subjectItems.size() == 3);
		assertEquals("[老街里的盖碗茶, 中山桥散步指南, 甜品屋的夏天]", names(articles.subjectItems));
		FindScreens.layout(articles.subjectListView);
		// Position 1, the first row after the header, opens article 4.
		articles.subjectListView.getChildAt(1 - articles.subjectListView.getFirstVisiblePosition()).performClick();
		Intent article = FindScreens.nextStarted(articles);
		assertEquals(Guang_GB_FindArticleAct.class.getName(), article.getComponent().getClassName());
		assertEquals("4", article.getStringExtra("id"));
	}

	@SuppressWarnings("rawtypes")
	private static String names(ArrayList items) {
		List<String> names = new ArrayList<String>();
		for (Object o : items) {
			names.add(((Guang_GB_MerchantInfoBean) o).getName());
		}
		return names.toString();
	}
}
