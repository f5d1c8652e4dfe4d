/*
 * Robolectric tests of the district flow against the ServerRule server. The main screen's district
 * entry loads a city HTML page into a web view. The page's links are then fetched again from the
 * server and fed to the web view client, to check which ones start native screens and which load
 * as plain links. The categories screen opens a district list filtered by tag. Both tests start
 * the app for city code "LZ" through FindScreens, so they rest on that city's fixture data. The
 * names helper turns a list of merchant beans into one bracketed string for a single comparison.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebViewClient;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_MerchantBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The district web page (find tab 闲逛), its links, the district categories and a district's merchants. */
@RunWith(RobolectricTestRunner.class)
public class DistrictTest {
	/**
	 * JUnit creates a new test instance, and so a new rule, for each test method, so each test
	 * gets its own server.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void districtPageLoadsTheCitysPageAndRoutesItsLinks() throws Exception {
		FindScreens.started(server, "LZ");
		Guang_MainAct main = FindScreens.startMain();
		main.findViewById(R.id.guang_find_layout_district).performClick();
		FindScreens.settle();
		DistrictWebFragment page = (DistrictWebFragment) FindScreens.page(main);
		// The URL is read only after waitFor sees one recorded; reading it straight after the
		// click could give null.
		ServerRule.waitFor(() -> shadowOf(page.webView).getLastLoadedUrl() != null);
		String loaded = shadowOf(page.webView).getLastLoadedUrl();
		// Only the prefix is checked because a query string follows the "?"; the file name matches
		// the city code "LZ" given to started.
		assertTrue(loaded, loaded.startsWith(server.server.url() + "/files/district_lz.html?"));

		// the page the server serves, and its links as the page gives them
		InputStream in = new URL(loaded).openStream();
		// The page is fetched a second time, straight from the server, so the links under test are
		// exactly the hrefs the web view received.
		String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		in.close();
		List<String> links = new ArrayList<String>();
		// Captures every double-quoted href value in document order; an href in single quotes or
		// unquoted would be missed and the count of four below would change.
		Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
		while (m.find()) {
			links.add(m.group(1));
		}
		assertEquals(4, links.size());
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// The first link is a district link: the client returns true, so the web view does not
		// load it, and a district screen is started with id 1 instead.
		assertTrue(client.shouldOverrideUrlLoading(page.webView, links.get(0)));
		Intent district = FindScreens.nextStarted(main);
		assertEquals(Guang_GB_DistrictAct.class.getName(), district.getComponent().getClassName());
		assertEquals("1", district.getStringExtra("id"));
		// The third link is a merchant link; only the started screen is checked, not the return
		// value, and the second link is not exercised.
		client.shouldOverrideUrlLoading(page.webView, links.get(2));
		Intent merchant = FindScreens.nextStarted(main);
		assertEquals(Guang_GB_MerchantDetailAct.class.getName(), merchant.getComponent().getClassName());
		assertEquals("1", merchant.getStringExtra("id"));
		// an ordinary link (resolved against the page, as the web view hands it over) loads as a link
		String about = server.server.url() + "/files/" + links.get(3);
		client.shouldOverrideUrlLoading(page.webView, about);
		assertEquals(about, shadowOf(page.webView).getLastLoadedUrl());
		// No activity may be queued: the ordinary link stays in the web view as the last loaded
		// URL.
		assertNull(shadowOf(main).getNextStartedActivity());

		// the district of the link: its merchants; a tile opens the merchant
		Guang_GB_DistrictAct area = FindScreens.start(Guang_GB_DistrictAct.class, district);
		// District 1 has three merchants; the condition holds only once the screen's load has
		// filled the list.
		ServerRule.waitFor(() -> area.districts.size() == 3);
		assertEquals("正宁路夜市", ((android.widget.TextView) area.findViewById(R.id.tc_header_title_tv)).getText().toString());
		assertEquals("[牛肉面馆, 老街茶馆, 甜品屋]", names(area.districts));
		RecyclerView tiles = (RecyclerView) area.findViewById(R.id.recyclerView);
		// A RecyclerView has no child views until measured and laid out, so layout comes before
		// getChildAt; the second tile belongs to the merchant with id 2.
		FindScreens.layout(tiles);
		tiles.getChildAt(1).performClick();
		Intent second = FindScreens.nextStarted(area);
		assertEquals(Guang_GB_MerchantDetailAct.class.getName(), second.getComponent().getClassName());
		assertEquals("2", second.getStringExtra("id"));
	}

	@Test
	public void categoriesOpenTheCitysMerchantsOfATag() throws Exception {
		FindScreens.started(server, "LZ");
		Guang_MainAct main = FindScreens.startMain();
		main.findViewById(R.id.guang_find_layout_district).performClick();
		FindScreens.settle();
		// With the district page shown, the header's right image button opens the categories
		// screen.
		main.findViewById(R.id.guang_gb_merchant_ib_right).performClick();
		Guang_GB_DistrictSearchAct categories = FindScreens.startNext(main, Guang_GB_DistrictSearchAct.class);
		// The five tags are read only after the list fills, and then looked for among every text
		// in the window.
		ServerRule.waitFor(() -> categories.tagList.size() == 5);
		assertTrue(FindScreens.texts(categories.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("面食", "烧烤", "茶饮", "清真", "小吃")));

		// the first row's third tag: 茶饮
		((android.view.View) FindScreens.text(categories.getWindow().getDecorView(), "茶饮").getParent()).performClick();
		Guang_GB_DistrictAct tagged = FindScreens.startNext(categories, Guang_GB_DistrictAct.class);
		ServerRule.waitFor(() -> tagged.districts.size() > 0);
		assertEquals("茶饮", ((android.widget.TextView) tagged.findViewById(R.id.tc_header_title_tv)).getText().toString());
		// Filtered by that tag, the list holds a single merchant, and the header shows the tag as
		// its title.
		assertEquals("[老街茶馆]", names(tagged.districts));
	}

	/**
	 * Casts every element to Guang_MerchantBean, so a list of any other type fails with
	 * ClassCastException; the raw parameter accepts the screens' lists whatever their declared
	 * type. The output follows List.toString, e.g. three names give "[a, b, c]" with comma-space
	 * separators.
	 */
	@SuppressWarnings("rawtypes")
	private static String names(ArrayList items) {
		List<String> names = new ArrayList<String>();
		for (Object o : items) {
			names.add(((Guang_MerchantBean) o).getName());
		}
		return names.toString();
	}
}
