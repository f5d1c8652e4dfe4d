/*
 * Checks the main screen's first page, the find feed, for the city stored by started. It verifies
 * the listed titles, that rows open a subject or an article by their kind, and that choosing
 * another city through the title's city list reloads the feed. The city switch is played by hand:
 * the for-result start is taken from the main screen, the city screen is built from it, and its
 * result is handed back to the main screen.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_FindListBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The find feed (the main screen's first page), its rows, and the city title. */
@RunWith(RobolectricTestRunner.class)
public class FindFeedTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void feedShowsTheCitysArticlesAndSubjectsRowsOpenThemAndTheTitleChangesTheCity() throws Exception {
		FindScreens.started(server, "LZ");
		Guang_MainAct main = FindScreens.startMain();
		DistrictFindListFragment feed = (DistrictFindListFragment) FindScreens.page(main);
		// Waits for any item, then compares the whole ordered title list at once.
		ServerRule.waitFor(() -> feed.items.size() > 0);
		assertEquals("兰州", ((android.widget.TextView) main.findViewById(R.id.tc_header_tv_city)).getText().toString());
		// newest first, subjects and articles of Lanzhou only
		assertEquals("[黄河边的夜晚, 兰州的十碗面, 黄河边的烧烤摊, 老街里的盖碗茶, 兰州慢生活, 中山桥散步指南, 甜品屋的夏天]", titles(feed.items));

		// a subject row opens the subject, an article row the article (the list's own header is row 0)
		android.widget.ListView list = (android.widget.ListView) main.findViewById(R.id.guang_find_xlistview);
		// Position 1 is the first item after the header, subject 3; position 2 is article 1.
		FindScreens.tapRow(list, 1);
		Intent subject = FindScreens.nextStarted(main);
		assertEquals(Guang_GB_FindSubjectAct.class.getName(), subject.getComponent().getClassName());
		assertEquals("3", subject.getStringExtra("id"));
		FindScreens.tapRow(list, 2);
		Intent article = FindScreens.nextStarted(main);
		assertEquals(Guang_GB_FindArticleAct.class.getName(), article.getComponent().getClassName());
		assertEquals("1", article.getStringExtra("id"));

		// the title opens the city list; the city picked comes back and the feed reloads for it
		main.findViewById(R.id.tc_header_linearlayout_title).performClick();
		// Taken as a for-result start so that the same intent can be passed back with
		// receiveResult.
		ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Guang_GB_CityListAct.class.getName(), forResult.intent.getComponent().getClassName());
		Guang_GB_CityListAct cities = FindScreens.start(Guang_GB_CityListAct.class, forResult.intent);
		assertEquals("西宁", ((android.widget.TextView) cities.findViewById(R.id.guang_gb_city_tv_b)).getText().toString());
		// Tapping the second city stores "XN" as CITY_CODE and sets result code 12; the main
		// screen then receives that code and the result intent.
		cities.findViewById(R.id.guang_gb_city_layout_b).performClick();
		assertEquals(12, shadowOf(cities).getResultCode());
		assertEquals("XN", SharedPreferencesUtils.getParam(cities, "CITY_CODE", ""));
		shadowOf(main).receiveResult(forResult.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		// The reload is asynchronous, so the test waits until the whole title list equals Xining's
		// three items.
		ServerRule.waitFor(() -> "[西宁吃什么, 西宁的手抓羊肉, 塔尔寺一日游]".equals(titles(feed.items)));
		assertEquals("西宁", ((android.widget.TextView) main.findViewById(R.id.tc_header_tv_city)).getText().toString());
	}

	@SuppressWarnings("rawtypes")
	static String titles(ArrayList items) {
		List<String> titles = new ArrayList<String>();
		for (Object o : items) {
			titles.add(((Guang_GB_FindListBean) o).getTitle());
		}
		return titles.toString();
	}
}
