/*
 * Tests the ordering screen that a merchant's detail opens for an entry. The meal entry's tags,
 * goods list and cart strip all work on the screen's tagBeans. Dishes are added through the
 * helpers and changed through the strip's popup. Commit then starts the order confirmation with
 * the cart as an OrderDetailBean. The takeout entry shows only the tags that have takeout goods.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Ordering dishes: the menu by tag, the cart strip and its counts, goods detail, commit with the cart's total. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrderTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void dishesByTagIntoTheCartAndCommit() throws Exception {
		server.loginAs("13800000001");
		Guang_GB_MerchantOrderAct order = orderScreen("1", R.id.guang_gb_merchant_detail_ll_meal);
		// the meal menu: three tags, the first one selected
		assertEquals(3, order.tagBeans.size());
		assertTrue(((Guang_GB_GoodsTagBean) order.tagBeans.get(0)).isSeclet());
		assertEquals(3, ((Guang_GB_GoodsTagBean) order.tagBeans.get(0)).getmGoodsInfoBeans().size());

		// no dish yet
		order.findViewById(R.id.dish_commit).performClick();
		assertEquals("您没有选择菜", ShadowToast.getTextOfLatestToast());

		// a new dish flies into the strip with one portion; again raises its count
		addDish(order, 0, 0, "牛肉面");
		assertEquals("牛肉面 x1", strip(order));
		// A second add of the same dish raises its count in place rather than adding a strip item,
		// so the strip keeps first-added order.
		addDish(order, 0, 0, "牛肉面");
		addDish(order, 1, 0, "凉拌牛肉");
		assertEquals("牛肉面 x2, 凉拌牛肉 x1", strip(order));

		// a dish of the strip: + and -, and the last portion leaves the strip
		order.dishContainer.getChildAt(0).performClick();
		order.popupWindow.getContentView().findViewById(R.id.foodAdd).performClick();
		assertEquals("牛肉面 x3, 凉拌牛肉 x1", strip(order));
		order.popupWindow.getContentView().findViewById(R.id.foodDel).performClick();
		// After the - the strip holds 牛肉面 x2 and 凉拌牛肉 x1, so the second item's single portion
		// leaves the strip with one more -.
		order.dishContainer.getChildAt(1).performClick();
		order.popupWindow.getContentView().findViewById(R.id.foodDel).performClick();
		assertEquals("牛肉面 x2", strip(order));
		// 卤蛋 is the second goods of the second tag (group 1, child 1).
		addDish(order, 1, 1, "卤蛋");
		assertEquals("牛肉面 x2, 卤蛋 x1", strip(order));

		// a tag tap selects it (and scrolls to its goods)
		((android.widget.ListView) order.findViewById(R.id.guang_gb_merchant_order_listview_tags)).performItemClick(null, 1, 1);
		assertTrue(((Guang_GB_GoodsTagBean) order.tagBeans.get(1)).isSeclet());
		assertFalse(((Guang_GB_GoodsTagBean) order.tagBeans.get(0)).isSeclet());

		// a goods item's detail, with what goes with it
		order.goodsListView.performItemClick(null, 1, 0);
		// The goods detail gets the item's data as a JSON string, including match_goods.
		Intent goods = started(order);
		assertEquals(Guang_GB_GoodDetailAct.class.getName(), goods.getComponent().getClassName());
		JSONObject info = JSON.parseObject(goods.getStringExtra("jsonData"));
		assertEquals("牛肉面", info.getString("name"));
		assertEquals("凉拌牛肉", info.getJSONArray("match_goods").getJSONObject(0).getString("name"));

		// commit: the order screen gets the cart and its total, 2 x 8.00 + 2.00
		order.findViewById(R.id.dish_commit).performClick();
		// Commit asks for a result with request code 3.
		assertEquals(3, shadowOf(order).peekNextStartedActivityForResult().requestCode);
		Intent commit = started(order);
		assertEquals(Guang_GB_OrderDetailAct.class.getName(), commit.getComponent().getClassName());
		OrderDetailBean cart = (OrderDetailBean) commit.getSerializableExtra("foodData");
		assertEquals("18.00", cart.getAmount());
		// The meal entry makes a dine-in cart; it has two goods lines because 牛肉面 x2 counts as one
		// line.
		assertFalse(cart.isOutTake());
		assertEquals(2, cart.getGoods_info().size());
	}

	@Test
	public void theTakeoutMenuHasOnlyTakeoutGoods() throws Exception {
		// No login is done here, so the takeout menu loads without a session.
		Guang_GB_MerchantOrderAct order = orderScreen("1", R.id.guang_gb_merchant_detail_ll_takeout);
		assertTrue(shows(order, "外卖"));
		// 饮品 has no takeout goods
		assertEquals(2, order.tagBeans.size());
		assertEquals(2, ((Guang_GB_GoodsTagBean) order.tagBeans.get(1)).getmGoodsInfoBeans().size());
	}
}
