/*
 * Tests the nearby merchant list of the main screen against the default stored position. It checks
 * the first page of 20, a scanned merchant code opening that merchant's detail, loading the final
 * page through the footer, and a row opening its merchant. The page fragment's merchants list is
 * the shared state: the test waits on its size after each load.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The nearby merchants of the device's position, page by page; a scanned merchant code opens that merchant. */
@RunWith(RobolectricTestRunner.class)
public class MerchantNearTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void nearestFirstThenTheNextPageAndAScannedMerchant() throws Exception {
		locate();
		Guang_MainAct main = startMain();
		main.findViewById(R.id.guang_find_layout_near).performClick();
		settle();
		Guang_GB_MerchantNearListAct page = (Guang_GB_MerchantNearListAct) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		// The first page holds 20 of the 22 merchants, so the footer still offers more.
		ServerRule.waitFor(() -> page.merchants.size() == 20);
		assertEquals("查看更多", footerText(page.listView));
		// the default position is in Lanzhou: 甜品屋 is 120 m away, the 20 nearest of 22 come first
		assertTrue(shows(main, "甜品屋"));
		assertTrue(shows(main, "0.12km"));
		// Index 19 is the twentieth and last row of the first page.
		assertEquals("麻辣烫小馆", ((Guang_GB_MerchantInfoBean) page.merchants.get(19)).getName());

		// a code scanned in the search header opens that merchant
		scan(main, main.findViewById(R.id.guang_gb_search_ll_scan), "{\"code\":\"LZ0003\"}");
		Intent detail = started(main);
		assertEquals(Guang_GB_MerchantDetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("黄河边烧烤", ((Guang_GB_MerchantInfoBean) detail.getSerializableExtra("bean")).getName());

		// the next page still comes to the list, and it is the last one
		loadMore(page.listView);
		ServerRule.waitFor(() -> page.merchants.size() == 22);
		// Loading a page starts no screen, and the footer changes once the last 2 merchants arrive
		// and no page is left.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("没有更多了", footerText(page.listView));

		// a row opens its merchant
		page.listView.performItemClick(null, 2, 0);
		// The row at item position 2 carries the id "5" in the intent it starts.
		assertEquals("5", started(main).getStringExtra("id"));
	}
}
