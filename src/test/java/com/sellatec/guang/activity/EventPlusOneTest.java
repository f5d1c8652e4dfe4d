/*
 * Tests of the plus-one page from the side menu: a pager of days, where the day shown sets the id
 * and the count that a tap on the count raises. The showDay helper turns the pager to a day and
 * lets pending work run. The first test pages between days and gives a +1. It then checks that a
 * second +1, and one on a day already marked, are refused. The second test empties the days on the
 * server and checks that the page falls back to a recommendation with no days.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Plus-one (side menu "加壹"): days, "+1" on the day shown, paging, empty-day recommendations. */
@RunWith(RobolectricTestRunner.class)
public class EventPlusOneTest {
	/**
	 * JUnit makes a new instance, and so a new rule and server, for each test method.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Sets the pager's current item, then settles, so the page change and the load it starts can
	 * run before the caller reads the page's fields.
	 */
	private static void showDay(PlusOneFragment page, int index) throws Exception {
		((ViewPager) page.getView().findViewById(R.id.guang_gb_readadd_viewpager)).setCurrentItem(index);
		EventScreens.settle();
	}

	@Test
	public void plusOneCountsOnTheDayShown() throws Exception {
		server.loginAs("13800000001");
		Guang_MainAct main = EventScreens.startMain();
		final PlusOneFragment page = (PlusOneFragment) EventScreens.menuPage(main, "加壹");
		// newest day first, its detail loaded
		ServerRule.waitFor(() -> page.plusOneList.size() == 5 && page.plusOneBean != null);
		assertEquals("5", page.plusOneId);
		assertEquals("9", page.plusCountView.getText().toString());

		// paging loads another day and back again shows the first day's id and count
		showDay(page, 1);
		// A day's detail loads asynchronously, so its id is waited on.
		ServerRule.waitFor(() -> "4".equals(page.plusOneId));
		assertEquals("3", page.plusCountView.getText().toString());
		// The first day's id and count are checked right after settling, with no wait.
		showDay(page, 0);
		assertEquals("5", page.plusOneId);
		assertEquals("9", page.plusCountView.getText().toString());

		// Tapping the count gives the +1; an alert confirms with the new total.
		page.plusCountView.performClick();
		ServerRule.waitFor(() -> "10".equals(page.plusCountView.getText().toString()));
		assertEquals("加壹成功，已有10人加壹", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A second tap on the same day is refused with a toast, and the count of 10 stays after
		// paging away and back.
		page.plusCountView.performClick();
		assertEquals("已经加壹了", ShadowToast.getTextOfLatestToast());
		showDay(page, 1);
		showDay(page, 0);
		assertEquals("10", page.plusCountView.getText().toString());

		// the user gave a +1 on 2024-05-03 before
		showDay(page, 2);
		ServerRule.waitFor(() -> "3".equals(page.plusOneId));
		assertEquals("20", page.plusCountView.getText().toString());
		// The toast log is cleared so the check below can pass only on a toast raised by this tap,
		// not the earlier one with the same text.
		ShadowToast.reset();
		page.plusCountView.performClick();
		assertEquals("已经加壹了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noDayShowsTheRecommendation() throws Exception {
		// The server's plusone array is cleared before login, so there are no days to page.
		server.server.data.getJSONObject("events").getJSONArray("plusone").clear();
		server.loginAs("13800000001");
		Guang_MainAct main = EventScreens.startMain();
		final PlusOneFragment page = (PlusOneFragment) EventScreens.menuPage(main, "加壹");
		// the user's two earlier +1s
		ServerRule.waitFor(() -> "2".equals(page.plusCountView.getText().toString()));
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		// The day list stays empty even though the count view is filled.
		assertEquals(0, page.plusOneList.size());
	}
}
