/*
 * Tests the favourites twice: as a main-screen page and as a standalone screen, both against the
 * test server. collectTwentyOne logs a user in and collects 21 objects through the server, so the
 * first page of 20 is full and one is left for page 2. The tests then load more, pull to refresh
 * and tap rows. loadMore and pullToRefresh go through the list's real footer and touch handling,
 * and names turns the beans into strings so that duplicates show up in a set.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ih.impl.util.SharedPreferencesUtil;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_OperationCollectBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The favourites, as page 13 (side menu 我的收藏) and as the screen of the menu header's collect link. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
	@Rule
	public ServerRule server = new ServerRule();

	/** The user collected 21 things (a page holds 20), the subject 3 last. */
	private void collectTwentyOne() {
		// loginAs returns the user's record, and its sessionid makes each collect call count for
		// that user.
		JSONObject me = server.loginAs("13800000001");
		// Twelve merchants, eight articles and subject 3, 21 in all. The tests expect the one
		// collected last, subject 3, to be listed first.
		String[][] objects = {{"merchant", "1"}, {"merchant", "2"}, {"merchant", "3"}, {"merchant", "4"}, {"merchant", "5"},
				{"merchant", "6"}, {"merchant", "7"}, {"merchant", "8"}, {"merchant", "9"}, {"merchant", "10"}, {"merchant", "11"},
				{"merchant", "12"}, {"article", "1"}, {"article", "2"}, {"article", "4"}, {"article", "5"}, {"article", "6"},
				{"article", "8"}, {"article", "9"}, {"article", "10"}, {"subject", "3"}};
		// Each pair becomes obj_type and obj_id, sent with act_type "1" to addCollect.
		for (String[] o : objects) {
			FindScreens.call(server, me.getString("sessionid"), "method", "gd.for_user.operation.addCollect", "obj_type", o[0],
					"obj_id", o[1], "act_type", "1");
		}
	}

	@Test
	public void favouritesPageLoadsMoreRefreshesAndOpensRows() throws Exception {
		// started stores the init config and city LZ before the main screen starts, because the
		// screens read them from preferences.
		FindScreens.started(server, "LZ");
		collectTwentyOne();
		Guang_MainAct main = FindScreens.startMain();
		main.openMenu();
		FindScreens.settle();
		((View) FindScreens.text(main.getWindow().getDecorView(), "我的收藏").getParent()).performClick();
		FindScreens.settle();
		// The cast fails if the menu tap opened some other page.
		OperationCollectFragment page = (OperationCollectFragment) FindScreens.page(main);
		ServerRule.waitFor(() -> page.collects.size() == 20);
		assertEquals("黄河边的夜晚", ((Guang_GB_OperationCollectBean) page.collects.get(0)).getName());

		loadMore(page.listView);
		ServerRule.waitFor(() -> page.collects.size() == 21);
		// Lays out before setSelection so the list has rows. Selecting 21 scrolls to the end, and
		// the second layout makes the footer's "没有更多了" a child that can be found.
		FindScreens.layout(page.listView);
		page.listView.setSelection(21);
		FindScreens.layout(page.listView);
		assertNotNull(FindScreens.text(page.listView, "没有更多了"));
		// After the refresh the list holds page 1 only: 20 items, all distinct, so the refresh
		// replaced the items rather than appending them.
		pullToRefresh(page.listView);
		FindScreens.settle();
		assertEquals(20, page.collects.size());
		assertEquals(20, new HashSet<String>(names(page.collects)).size());

		// Position 1, just after the list's header at 0, is the newest collect, subject 3.
		FindScreens.tapRow(page.listView, 1);
		Intent subject = FindScreens.nextStarted(main);
		assertEquals(Guang_GB_FindSubjectAct.class.getName(), subject.getComponent().getClassName());
		assertEquals("3", subject.getStringExtra("id"));
	}

	@Test
	public void favouritesScreenPagesAndRefreshesWithoutDuplicates() throws Exception {
		FindScreens.started(server, "LZ");
		collectTwentyOne();
		// logged out, the screen sends to the login; logged in, it lists every kind from page 1
		String session = SharedPreferencesUtil.getString(RuntimeEnvironment.getApplication(), "sessionid");
		SharedPreferencesUtil.setSessionid(RuntimeEnvironment.getApplication(), "");
		Guang_GB_OperationCollectListAct screen = FindScreens.start(Guang_GB_OperationCollectListAct.class, new Intent());
		Intent login = FindScreens.nextStarted(screen);
		SharedPreferencesUtil.setSessionid(RuntimeEnvironment.getApplication(), session);
		shadowOf(screen).receiveResult(login, 10, null);
		ServerRule.waitFor(() -> screen.collects.size() == 20);
		assertEquals("subject", ((Guang_GB_OperationCollectBean) screen.collects.get(0)).getType());
		ListView list = (ListView) screen.findViewById(R.id.guang_gb_operation_collect_xlistview);

		loadMore(list);
		ServerRule.waitFor(() -> screen.collects.size() == 21);
		// 21 distinct names show that page 2 repeated nothing from page 1.
		assertEquals(21, new HashSet<String>(names(screen.collects)).size());
		pullToRefresh(list);
		FindScreens.settle();
		assertEquals(20, screen.collects.size());
		assertEquals(20, new HashSet<String>(names(screen.collects)).size());

		// the second row: the last article collected
		FindScreens.tapRow(list, 2);
		// Header at 0 and subject 3 at 1 put article 10, the last article collected, at position
		// 2.
		Intent article = FindScreens.nextStarted(screen);
		assertEquals(Guang_GB_FindArticleAct.class.getName(), article.getComponent().getClassName());
		assertEquals("10", article.getStringExtra("id"));
	}

	/** Taps the list's footer ("查看更多"). */
	private static void loadMore(ListView list) {
		// Lays the list out so the footer exists as a child; the click then goes to the parent of
		// the "查看更多" text.
		FindScreens.layout(list);
		((View) FindScreens.text(list, "查看更多").getParent()).performClick();
	}

	/** Pulls the list down from its top and lets go. */
	private static void pullToRefresh(ListView list) {
		FindScreens.layout(list);
		// Scrolls to the top and lays out again, so the pull starts at the first row as a user's
		// would.
		list.setSelection(0);
		FindScreens.layout(list);
		// Every event shares one timestamp; only the action and y change.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// Presses at y 100, moves to 150, 200 … 600 in ten steps of 50 px, then lets go at 600.
		for (int y = 150; y <= 600; y += 50) {
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	@SuppressWarnings("rawtypes")
	private static List<String> names(ArrayList items) {
		// Keeps the list order; callers wrap the result in a HashSet to count distinct names.
		List<String> names = new ArrayList<String>();
		for (Object o : items) {
			names.add(((Guang_GB_OperationCollectBean) o).getName());
		}
		return names;
	}
}
