/*
 * Tests of the events page shown from the side menu, reading its event list, banner pager and
 * header against the server's fixture. The first test checks the first page of twenty rows and
 * loads the next page through the list footer. It then switches the category through the title
 * popup, which replaces the rows and resets the page counter to 1. The second test taps rows and
 * banners of different event types, checks which screen each starts, and checks the header search.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_EventBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The events page (side menu "活动"): list, banners, paging, category, rows open by type. */
@RunWith(RobolectricTestRunner.class)
public class EventListTest {
	/**
	 * JUnit makes a new instance, and so a new rule and server, for each test method.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void listPagesBannersAndCategory() throws Exception {
		Guang_MainAct main = EventScreens.startMain();
		final Guang_GB_ActivityListAct page = (Guang_GB_ActivityListAct) EventScreens.menuPage(main, "活动");
		// The first page holds twenty events, and the list has them only once the wait sees that
		// count.
		ServerRule.waitFor(() -> page.events.size() == 20);
		assertEquals("牛肉拉面节", page.events.get(0).getTitle());
		// the city's three banners, each a page of the header's pager
		assertEquals(3, page.advPager.getAdapter().getCount());
		assertEquals(View.VISIBLE, page.headerLayout.getVisibility());
		// The first data row comes after any header views, so the adapter position adds the header
		// count.
		TextView row = (TextView) page.listView.getAdapter().getView(page.listView.getHeaderViewsCount(), null, page.listView)
				.findViewById(R.id.guang_gb_activity_list_item_tv_count);
		// This count is read before the test opens the event; the detail screen, which counts its
		// own read, shows one more.
		assertEquals("阅读128", row.getText().toString());

		// a full page: the footer loads page 2, whose two rows are appended
		EventScreens.tapMore(page.listView);
		ServerRule.waitFor(() -> page.events.size() == 22);
		// The second page's rows follow the first twenty, so the last of them sits at index 21.
		assertEquals("老字号寻味之旅", page.events.get(21).getTitle());
		// The page counter now names the page last loaded.
		assertEquals(2, page.page);

		// the title's popup switches to the events starting later; the rows are replaced
		page.titleView.performClick();
		// hotTab is the popup entry for events starting later, and the title takes its label.
		page.hotTab.performClick();
		ServerRule.waitFor(() -> page.events.size() == 2);
		assertEquals("即将开始", page.titleView.getText().toString());
		assertEquals("冬至饺子宴", page.events.get(0).getTitle());
		// A new category starts again from page 1.
		assertEquals(1, page.page);
	}

	@Test
	public void rowsAndBannersOpenByType() throws Exception {
		Guang_MainAct main = EventScreens.startMain();
		final Guang_GB_ActivityListAct page = (Guang_GB_ActivityListAct) EventScreens.menuPage(main, "活动");
		ServerRule.waitFor(() -> page.events.size() == 20);

		// "common" opens the event's detail and counts the tap
		Guang_GB_EventBean first = page.events.get(0);
		EventScreens.tapRow(page.listView, 0);
		Intent detail = EventScreens.nextStarted(main);
		assertEquals(Guang_GB_ActivityDetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("id"));
		assertEquals("22", first.getFakes());
		// "_coupon" opens the scratch lottery, "_badge" the stamp cards
		EventScreens.tapRow(page.listView, 1);
		assertEquals(Guang_GB_ActivityLotteryAct.class.getName(), EventScreens.nextStarted(main).getComponent().getClassName());
		EventScreens.tapRow(page.listView, 2);
		assertEquals(Guang_GB_ActivityCardListAct.class.getName(), EventScreens.nextStarted(main).getComponent().getClassName());
		// banners route the same way
		((View) page.advList.get(2)).performClick();
		assertEquals(Guang_GB_ActivityCardListAct.class.getName(), EventScreens.nextStarted(main).getComponent().getClassName());
		((View) page.advList.get(0)).performClick();
		assertEquals("1", EventScreens.nextStarted(main).getStringExtra("id"));
		// the header's search text opens the event search
		page.getView().findViewById(R.id.guang_gb_merchant_tv_map).performClick();
		assertTrue(EventScreens.nextStarted(main).getComponent().getClassName().endsWith("Guang_GB_ActivitySearchAct"));
	}
}
