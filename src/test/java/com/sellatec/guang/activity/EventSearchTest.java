/*
 * Drives the event search screen against the test server. It waits for the three tags and checks
 * that an empty box is refused with a toast. It then runs a keyword search and a tag search, each
 * paged with the footer, checks that rows open screens by their type, and checks that a later
 * keyword search replaces the tag results. The steps depend on order because they all read the
 * screen's one events list, and paging must follow whichever search came before.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_EventBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Event search (the events page's search text): tags, keyword and tag search, paging. */
@RunWith(RobolectricTestRunner.class)
public class EventSearchTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void keywordAndTagSearchesPageAsTheyBegan() throws Exception {
		final Guang_GB_ActivitySearchAct search = Robolectric.buildActivity(Guang_GB_ActivitySearchAct.class).setup().get();
		// The tags come from the server, so the test waits for them instead of asserting right
		// after setup.
		ServerRule.waitFor(() -> search.tags.size() == 3);
		assertNotNull(ShellScreens.find(search.tagContainer, "周末聚会"));

		// an empty box is refused
		search.findViewById(R.id.guang_gb_search_btn_search).performClick();
		assertEquals("请输入要搜索活动的关键字", ShadowToast.getTextOfLatestToast());

		// keyword: 21 events mention "详情"; the second page comes from the same keyword
		search.searchInput.setText("详情");
		search.findViewById(R.id.guang_gb_search_btn_search).performClick();
		// The first page holds 20; the 21st appears only after tapMore, which shows page 2 was
		// asked with the same keyword.
		ServerRule.waitFor(() -> search.events.size() == 20);
		EventScreens.tapMore(search.resultList);
		ServerRule.waitFor(() -> search.events.size() == 21);

		// tag: 22 events of the city carry "吃货专享" (no title names it); page 2 is the tag's too
		ShellScreens.find(search.tagContainer, "吃货专享").performClick();
		// Tapping a tag copies its text into the box and starts a search by that tag.
		assertEquals("吃货专享", search.searchInput.getText().toString());
		ServerRule.waitFor(() -> search.events.size() == 20);
		EventScreens.tapMore(search.resultList);
		// 20 plus 2 makes 22. No title names the tag, so a keyword search would not find these,
		// and reaching 22 shows page 2 was asked by tag.
		ServerRule.waitFor(() -> search.events.size() == 22);
		assertEquals("老字号寻味之旅", ((Guang_GB_EventBean) search.events.get(21)).getTitle());

		// a result row opens by its type
		EventScreens.tapRow(search.resultList, 0);
		// Row 0 opens the detail screen with id extra "1"; row 1 opens the lottery screen, matched
		// by class-name suffix.
		Intent detail = EventScreens.nextStarted(search);
		assertEquals(Guang_GB_ActivityDetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("id"));
		EventScreens.tapRow(search.resultList, 1);
		assertTrue(EventScreens.nextStarted(search).getComponent().getClassName().endsWith("Guang_GB_ActivityLotteryAct"));

		// a keyword search after the tag search pages by keyword again
		search.searchInput.setText("拉面");
		search.findViewById(R.id.guang_gb_search_btn_search).performClick();
		// A single match in place of the 22 shows the list was cleared rather than appended to.
		ServerRule.waitFor(() -> search.events.size() == 1);
		assertEquals("牛肉拉面节", ((Guang_GB_EventBean) search.events.get(0)).getTitle());
	}
}
