/*
 * Drives the goods detail screen in Robolectric against the ServerRule backend. The order screen
 * is started the way the merchant page starts it, and a goods row is clicked. The intent that
 * click records for a result is then used to start a real detail activity. Taps on the detail's
 * add buttons fill its dish strip, and committing finishes the detail. returnResult hands the
 * detail's result code and intent back to the order screen, whose selectedGoods and dishViews are
 * then checked. Each screen is opened from the intent the previous one recorded, so the steps only
 * work in this order.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Goods detail, opened from the order screen's goods row; what it commits comes back to the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void goodsRowOpensTheDetailAndItsDishesReturnToTheCart() throws Exception {
		// The session for "LZ" is set up before any screen is built; the merchant lookup below
		// goes through the same server.
		FindScreens.started(server, "LZ");
		// the order screen as the merchant page opens it (dine-in order)
		Guang_GB_MerchantInfoBean merchant = BeanParser.parseMerchantInfo(
				FindScreens.call(server, null, "method", "gd.for_user.merchant.view", "merchant_id", "1").getString("data"));
		// The entry type "order" is what the order screen receives for a dine-in entry, and it is
		// the cart built in this mode that the detail feeds.
		merchant.setEntry_type("order");
		Guang_GB_MerchantOrderAct order = FindScreens.start(Guang_GB_MerchantOrderAct.class, new Intent().putExtra("bean", merchant));
		// Tags arrive asynchronously, so the list is clicked only once at least one tag has
		// loaded.
		ServerRule.waitFor(() -> order.tagBeans.size() > 0);

		// the second goods of the first tag: 加肉牛肉面, matched with 凉拌牛肉 and 卤蛋
		ExpandableListView goods = order.goodsListView;
		// The group must be expanded and laid out before its child rows exist as views that can be
		// clicked.
		goods.expandGroup(0);
		FindScreens.layout(goods);
		// Worked: with group 0 expanded, the group header sits at flat position 0 and its children
		// at 1 and 2, so child 1 is at flat position 2. Adding the header count gives the adapter
		// position that performItemClick expects.
		int row = goods.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)) + goods.getHeaderViewsCount();
		// getChildAt indexes only the visible views, so the first visible position is subtracted
		// to find the row's view.
		goods.performItemClick(goods.getChildAt(row - goods.getFirstVisiblePosition()), row, goods.getItemIdAtPosition(row));
		ServerRule.waitFor(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
		// get (unlike peek) consumes the recorded start; its intent is used both to open the
		// detail and to route the detail's result back.
		ShadowActivity.IntentForResult opened = shadowOf(order).getNextStartedActivityForResult();
		assertEquals(Guang_GB_GoodDetailAct.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals(3, opened.requestCode);

		Guang_GB_GoodDetailAct detail = FindScreens.start(Guang_GB_GoodDetailAct.class, opened.intent);
		assertEquals("加肉牛肉面", ((TextView) detail.findViewById(R.id.tc_header_title_tv)).getText().toString());
		assertTrue(FindScreens.texts(detail.getWindow().getDecorView()).contains("￥14.00"));
		ListView matches = (ListView) detail.findViewById(R.id.recommendList);
		FindScreens.layout(matches);
		// Row 0 of the matches list is the goods itself, row 1 is the heading of the first match,
		// and row 2 is that match's first dish.
		assertEquals("搭配一: ", ((TextView) matches.getChildAt(1).findViewById(R.id.goodTitle)).getText().toString());
		assertEquals("卤蛋", ((TextView) matches.getChildAt(2).findViewById(R.id.goodName)).getText().toString());
		// the goods' own add button puts it in the strip; two taps on the second match's: 卤蛋 ×2
		matches.getChildAt(0).findViewById(R.id.addBtn).performClick();
		assertFalse(detail.isFinishing());
		matches.getChildAt(2).findViewById(R.id.addBtn).performClick();
		matches.getChildAt(2).findViewById(R.id.addBtn).performClick();
		// Two children after three taps on two dishes: the strip keeps one entry per goods, and
		// repeated taps raise that entry's dishnum instead of adding a row.
		assertEquals(2, detail.dishListLayout.getChildCount());
		assertEquals("2", ((TextView) detail.dishListLayout.getChildAt(1).findViewById(R.id.dishnum)).getText().toString());

		// the commit button goes back to the menu with the strip's dishes; the cart takes them
		detail.findViewById(R.id.dish_commit).performClick();
		assertTrue(detail.isFinishing());
		// The finished detail's result only reaches the order screen through this call; the cart
		// assertions depend on it.
		returnResult(order, opened.intent, detail);
		assertEquals("[加肉牛肉面×1, 卤蛋×2]", cart(order.selectedGoods));
		assertEquals(2, order.dishViews.size());
	}

	/**
	 * Replays the finished activity's result code and intent into the caller under the intent it
	 * was started with, so the caller's onActivityResult sees the matching request.
	 */
	private static void returnResult(Activity caller, Intent started, Activity finished) {
		shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	@SuppressWarnings("rawtypes")
	private static String cart(ArrayList goods) {
		List<String> names = new ArrayList<String>();
		for (Object o : goods) {
			names.add(((Guang_GB_GoodsInfoBean) o).getName() + "×" + ((Guang_GB_GoodsInfoBean) o).getNum());
		}
		return names.toString();
	}
}
