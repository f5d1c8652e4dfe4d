/*
 * Tests merchant search, opened from the nearby list's search header for a result. A keyword
 * search pages through results on the search screen's merchants list. A new keyword sent by the
 * keyboard's search action resets the list to page 1. A result opens its merchant, and cancel
 * finishes the screen; its result then goes back to the main screen, which animates the nearby
 * list.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Merchant search from the nearby list's header; each new search starts at its first page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSearchTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void searchPagesANewSearchAndBackToTheList() throws Exception {
		locate();
		Guang_MainAct main = startMain();
		main.findViewById(R.id.guang_find_layout_near).performClick();
		settle();
		Guang_GB_MerchantNearListAct near = (Guang_GB_MerchantNearListAct) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		ServerRule.waitFor(() -> near.merchants.size() == 20);

		main.findViewById(R.id.guang_gb_search_rl).performClick();
		settle();
		// Request code 100 is what returnResult later answers for the main screen.
		assertEquals(100, shadowOf(main).peekNextStartedActivityForResult().requestCode);
		Intent started = started(main);
		Guang_GB_MerchantSearchAct search = open(started);

		// every merchant of the city is on 城关区: 20, then the other 2
		EditText keyword = (EditText) search.findViewById(R.id.guang_gb_search_et);
		keyword.setText("城关区");
		search.findViewById(R.id.guang_gb_search_btn_search).performClick();
		ServerRule.waitFor(() -> search.merchants.size() == 20);
		loadMore(search.resultListView);
		// 城关区 matches all 22 merchants, so the footer load adds the last 2 to the first 20.
		ServerRule.waitFor(() -> search.merchants.size() == 22);

		// a new search (the keyboard's search key) starts again at page 1
		keyword.setText("羊");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ServerRule.waitFor(() -> search.merchants.size() == 4);
		settle();
		assertTrue(shows(search, "烤羊排小馆"));
		assertEquals("手抓羊肉小馆", ((Guang_GB_MerchantInfoBean) search.merchants.get(1)).getName());
		// The new keyword restarts at page 1 instead of going on from page 2 of the earlier
		// search.
		assertEquals(1, search.pageNumber);

		// a result opens its merchant
		search.resultListView.performItemClick(null, 2, 0);
		// Item position 2 opens merchants index 0, so results start two positions into the list.
		assertEquals(((Guang_GB_MerchantInfoBean) search.merchants.get(0)).getId(), started(search).getStringExtra("id"));

		// cancel goes back and the list slides back into place
		search.findViewById(R.id.guang_gb_search_btn_cancel).performClick();
		assertTrue(search.isFinishing());
		returnResult(main, started, search);
		// Handing back the cancelled search makes the main screen animate the nearby list.
		assertNotNull(near.listView.getAnimation());
	}
}
