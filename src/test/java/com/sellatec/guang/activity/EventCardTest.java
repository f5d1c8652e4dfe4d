/*
 * Tests for the stamp-card list, its redemption round trip and the two views of the foodie card,
 * each run logged in against the ServerRule server. The stamp test builds the card list and opens
 * the redeem screen with the intent the list started. It then feeds that screen's result code back
 * to the list and waits for the list to reload with the card owned. The foodie tests check the
 * masked card number, the share text and the redeem intent of type "foodie". The tile helper
 * renders grid cells straight from the adapter, so the checks do not depend on the grid being laid
 * out.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_ActivityCardBean;
import com.sellatec.guang.testing.ServerRule;
import com.sellatec.guang.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Stamp cards (a "_badge" event) and the foodie card (side menu "我的吃货卡", its own screen). */
@RunWith(RobolectricTestRunner.class)
public class EventCardTest {
	/**
	 * JUnit makes a new instance, and so a new rule and server, for each test method.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Asks the adapter for a new view each time, with null as the recycled view, so the tile shows
	 * the card data of that moment; it is not the view the grid displays.
	 */
	private static View tile(GridView grid, int index) {
		return grid.getAdapter().getView(index, null, grid);
	}

	@Test
	public void stampCardsCollectAStampAndReload() throws Exception {
		server.loginAs("13800000001");
		final Guang_GB_ActivityCardListAct cards = Robolectric.buildActivity(Guang_GB_ActivityCardListAct.class).setup().get();
		// The fixture gives five cards; their seals are read only once the list has loaded.
		ServerRule.waitFor(() -> cards.cards.size() == 5);
		GridView grid = (GridView) cards.findViewById(R.id.guang_gb_activity_card_list_gridview);
		// LZ0101 and LZ0102 carry the user's stamps
		assertEquals(View.VISIBLE, tile(grid, 0).findViewById(R.id.guang_gb_activity_card_item_seal).getVisibility());
		assertEquals(View.GONE, tile(grid, 2).findViewById(R.id.guang_gb_activity_card_item_seal).getVisibility());

		// Clicking an owned card starts nothing; peek leaves the queue untouched, so the next
		// check sees only later starts.
		grid.performItemClick(tile(grid, 0), 0, 0);
		assertNull(shadowOf(cards).peekNextStartedActivity());
		grid.performItemClick(tile(grid, 2), 2, 2);
		// The third card has no stamp, so the list starts the redeem screen for a result, with
		// type card and the card's merchant code.
		Intent collect = shadowOf(cards).getNextStartedActivityForResult().intent;
		assertEquals("card", collect.getStringExtra("type"));
		assertEquals("LZ0103", collect.getStringExtra("code"));

		// the stamp screen collects it and answers 1; the tiles load again
		final Guang_GB_ActivityLottery2Act redeem = Robolectric.buildActivity(Guang_GB_ActivityLottery2Act.class, collect).setup().get();
		((EditText) redeem.findViewById(R.id.guang_gb_activity_lottery2_et_merchant_code)).setText("LZ0103");
		redeem.findViewById(R.id.guang_gb_activity_lottery2_btn).performClick();
		ServerRule.waitFor(() -> redeem.isFinishing());
		// The two activities are built separately, so the redeem screen's result code is handed to
		// the list by hand; the list then reloads, which shows as its third card turning owned.
		shadowOf(cards).receiveResult(collect, shadowOf(redeem).getResultCode(), null);
		ServerRule.waitFor(() -> "1".equals(((Guang_GB_ActivityCardBean) cards.cards.get(2)).getIs_own()));

		// The header's right text opens the stamp description screen.
		cards.rightTextView.performClick();
		Guang_GB_ActivityDescriptionAct description = EventScreens.follow(cards, Guang_GB_ActivityDescriptionAct.class);
		assertEquals("印章说明", ((TextView) description.findViewById(R.id.tc_header_title_tv)).getText().toString());
		assertTrue(((TextView) description.findViewById(R.id.guang_gb_activity_description_tv_detail)).getText().toString().startsWith("到下面每家店铺"));
	}

	@Test
	public void foodieCardPageSharesAndUsesTheCard() throws Exception {
		server.loginAs("13800000001");
		Guang_MainAct main = EventScreens.startMain();
		final FoodieCardFragment page = (FoodieCardFragment) EventScreens.menuPage(main, "我的吃货卡");
		ServerRule.waitFor(() -> page.cardDetail != null);
		// card 628800010001: the first two digits shown
		assertEquals("62**********", page.cardNumText.getText().toString());
		assertTrue(page.detailText.getText().toString().startsWith("描述\n\n在合作店铺消费时出示本卡"));

		// The main screen's right header button opens the share dialog; choosing SMS records share
		// text made of the foodie string followed by the badge URL.
		main.rightButton.performClick();
		main.shareDialog.findViewById(R.id.guang_dialog_share_tv_sms).performClick();
		assertEquals(main.getString(R.string.guang_foodie_text) + AppUtils.getBadgeUrl(main), Platform.getLastShareParams().getText());

		// The use button belongs to the fragment's view, so it is looked up there and not in the
		// activity.
		page.getView().findViewById(R.id.guang_gb_activity_foodie_btn).performClick();
		Intent use = EventScreens.nextStarted(main);
		assertEquals(Guang_GB_ActivityLottery2Act.class.getName(), use.getComponent().getClassName());
		assertEquals("foodie", use.getStringExtra("type"));
	}

	@Test
	public void foodieScreenShowsTheSameCard() throws Exception {
		server.loginAs("13800000002");
		// A second user with a different card number; the mask keeps only the first two digits, so
		// the text matches the first test's.
		final Guang_GB_ActivityFoodieAct foodie = Robolectric.buildActivity(Guang_GB_ActivityFoodieAct.class).setup().get();
		ServerRule.waitFor(() -> foodie.cardDetail != null);
		assertEquals("628800010002", foodie.cardDetail.getCard_sn());
		assertEquals("62**********", foodie.cardNumView.getText().toString());
		foodie.findViewById(R.id.guang_gb_activity_foodie_btn).performClick();
		assertEquals("foodie", EventScreens.nextStarted(foodie).getStringExtra("type"));
	}
}
