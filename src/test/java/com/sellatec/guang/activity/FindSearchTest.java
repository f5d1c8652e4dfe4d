/*
 * Opens the find search from the main screen and checks it against the test server. It covers the
 * five tags, the toast for an empty keyword, a keyword search, a tag search that fills the box,
 * and a result row that opens its article. Results are compared as title lists built by
 * FindFeedTest.titles.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The find search, opened from the feed: its tags, a keyword search and a tag search. */
@RunWith(RobolectricTestRunner.class)
public class FindSearchTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void tagsKeywordAndTagSearchListTheCitysMatches() throws Exception {
		FindScreens.started(server, "LZ");
		Guang_MainAct main = FindScreens.startMain();
		// The main screen's view with this id opens the search, and startNext fails if it opened
		// any other screen.
		main.findViewById(R.id.guang_gb_merchant_tv_map).performClick();
		Guang_GB_FindSearchAct search = FindScreens.startNext(main, Guang_GB_FindSearchAct.class);
		ServerRule.waitFor(() -> search.tags.size() == 5);
		assertTrue(FindScreens.texts(search.tagLayout).containsAll(java.util.Arrays.asList("面食", "烧烤", "茶饮", "清真", "小吃")));

		// an empty keyword is refused by the screen
		search.findViewById(R.id.guang_gb_search_btn_search).performClick();
		assertEquals("请输入要搜索的关键字", ShadowToast.getTextOfLatestToast());

		EditText box = (EditText) search.findViewById(R.id.guang_gb_search_et);
		box.setText("面");
		search.findViewById(R.id.guang_gb_search_btn_search).performClick();
		// Waits for any result, then compares the exact list, so a wrong match fails the assertion
		// instead of timing out.
		ServerRule.waitFor(() -> search.results.size() > 0);
		assertEquals("[兰州的十碗面]", FindFeedTest.titles(search.results));

		// the second tag (烧烤) of the first row
		search.tagLayout.getChildAt(0).findViewById(R.id.guang_gb_search_layout_tag_b).performClick();
		// The tag tap writes its text into the box and starts the tag search.
		assertEquals("烧烤", box.getText().toString());
		ServerRule.waitFor(() -> search.results.size() > 0);
		assertEquals("[黄河边的夜晚, 黄河边的烧烤摊]", FindFeedTest.titles(search.results));

		// a result opens its subject or article (three header rows above the results)
		ListView list = (ListView) search.findViewById(R.id.guang_gb_merchant_search_xlistview);
		// With three headers at positions 0 to 2, position 4 is the second result, 黄河边的烧烤摊, which
		// opens article 2.
		FindScreens.tapRow(list, 4);
		Intent article = FindScreens.nextStarted(search);
		assertEquals(Guang_GB_FindArticleAct.class.getName(), article.getComponent().getClassName());
		assertEquals("2", article.getStringExtra("id"));
	}
}
