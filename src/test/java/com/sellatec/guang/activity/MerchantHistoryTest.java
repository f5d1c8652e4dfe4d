/*
 * Exercises the order history screens against orders placed directly through the server API, not
 * through the ordering UI. placed() saves an order and returns its number, and status() reads its
 * stored state back, so UI actions are also checked on the server. Rows are clicked with
 * performItemClick. The started intent is either opened at once (openRow, openNext) or kept
 * (clickRow) so a later returnResult can hand the screen's result back to the list. List positions
 * run one ahead of the orders index: position 1 shows orders.get(0), the newest order.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The order history (my meal orders, my takeout orders, the bill screen): details, modify, bind, cancel, 再来一单, refresh. */
@RunWith(RobolectricTestRunner.class)
public class MerchantHistoryTest {
	@Rule
	public ServerRule server = new ServerRule();
	String session;

	/**
	 * With no takeout argument the order is dine-in. One takeout argument adds contact, phone and
	 * that address; only takeout[0] is used. Returns the new order's order_sn.
	 */
	String placed(String goods, String payType, String... takeout) {
		String[] params = takeout.length == 0 ? new String[] {"goods_ids", goods, "pay_type", payType}
				: new String[] {"goods_ids", goods, "pay_type", payType, "contact", "王小兰", "telephone", "13800000001", "address", takeout[0]};
		return call(server, session, "gd.for_user.order.save", params).getJSONObject("data").getString("order_sn");
	}

	String status(String sn) {
		return call(server, session, "gd.for_user.order.view", "order_sn", sn).getJSONObject("data").getString("status");
	}

	/** Taps the row (list position) and opens the screen the order's detail opens. */
	static <T extends android.app.Activity> T openRow(android.app.Activity host, ListView list, int position, Class<T> cls) throws Exception {
		// A null view and id 0 are passed; only the position picks the row.
		list.performItemClick(null, position, 0);
		return openNext(host, cls);
	}

	@Test
	public void mealOrders() throws Exception {
		session = server.loginAs("13800000001").getString("sessionid");
		// The first order is saved with pay type "ONL" and the second with "OFL". The list puts
		// the newer one first.
		String first = placed("1001_1", "ONL");
		String second = placed("1004_1", "OFL");
		Guang_MainAct main = startMain();
		BillResultFragment page = (BillResultFragment) menuPage(main, "我的点菜单");
		ServerRule.waitFor(() -> page.orders.size() == 2);
		assertEquals(second, ((OrderDetailBean) page.orders.get(0)).getOrder_sn());

		// the newer one: seated at a table, then its bill
		page.listView.performItemClick(null, 1, 0);
		ServerRule.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
		assertEquals(21, shadowOf(main).peekNextStartedActivityForResult().requestCode);
		OF_OrderInfoAct info = openNext(main, OF_OrderInfoAct.class);
		// An order opened from history is not new, so the info screen itself offers the table
		// scan.
		assertFalse(info.orderDetail.isNewOrder());
		info.findViewById(R.id.scanOrder).performClick();
		Dialog table = ShadowDialog.getLatestDialog();
		((EditText) table.findViewById(R.id.dialog_et)).setText("A02");
		table.findViewById(R.id.dialog_btn).performClick();
		openNext(info, OF_PayedOrder.class);
		// Binding table A02 changes the stored status to "11".
		assertEquals("11", status(second));
		info.findViewById(R.id.checkOrder).performClick();
		Guang_GB_OrderCheckAct check = openNext(info, Guang_GB_OrderCheckAct.class);
		assertEquals(second, ((TextView) check.findViewById(R.id.guang_gb_ordercheck_tv_order_id)).getText().toString());

		// the older one: modify (one more 牛肉面)
		Intent infoIntent = clickRow(main, page.listView, 2);
		info = open(infoIntent);
		assertEquals(View.VISIBLE, info.findViewById(R.id.modifyBtn).getVisibility());
		info.findViewById(R.id.modifyBtn).performClick();
		// The modify screen is started for a result with request code 22.
		assertEquals(22, shadowOf(info).peekNextStartedActivityForResult().requestCode);
		Guang_GB_OrderDetailAct modify = openNext(info, Guang_GB_OrderDetailAct.class);
		ListView goods = (ListView) modify.findViewById(R.id.customerOrderList);
		goods.getChildAt(0).findViewById(R.id.dish_add_btn).performClick();
		// Worked: one more tap on the first row raises its count from 1 to 2, and the total
		// doubles from ￥8.00 to ￥16.00.
		assertEquals("￥16.00", ((TextView) modify.findViewById(R.id.orderPrice)).getText().toString());
		modify.findViewById(R.id.modifyFinish).performClick();
		info = openNext(modify, OF_OrderInfoAct.class);
		assertEquals("16.00", info.orderDetail.getAmount());
		assertEquals(2, ((Guang_GB_GoodsInfoBean) info.orderDetail.getGoods_info().get(0)).getNum());
		// Saving a modification reopens the info screen with the new amount and count, and leaves
		// the BillNeedRefresh preference set to "1".
		assertEquals("1", SharedPreferencesUtils.getParam(info, "BillNeedRefresh", ""));

		// 再来一单 (online, unpaid): the cashier
		infoIntent = clickRow(main, page.listView, 2);
		info = open(infoIntent);
		// For this online, unpaid order, 再来一单 opens the cashier with the modified total rather
		// than placing a new order.
		info.findViewById(R.id.onceMoreBtn).performClick();
		Intent toPay = started(info);
		assertEquals(Pay_SelectionAct.class.getName(), toPay.getComponent().getClassName());
		assertEquals("16.00", toPay.getStringExtra("Amount"));
		assertEquals("1001", toPay.getStringExtra("Produce_code"));

		// cancel: back to the list, which shows it cancelled
		info.findViewById(R.id.guang_icon_right_textview).performClick();
		confirm();
		assertTrue(info.isFinishing());
		// Returning the info screen's result makes the list reload. The cancelled order is
		// orders.get(1), and the wait is on its status turning "0".
		returnResult(main, infoIntent, info);
		ServerRule.waitFor(() -> "0".equals(((OrderDetailBean) page.orders.get(1)).getStatus()));
		assertEquals("已取消", ((OrderDetailBean) page.orders.get(1)).getStatus_desc());
		assertEquals("0", status(first));
	}

	@Test
	public void takeoutOrders() throws Exception {
		session = server.loginAs("13800000001").getString("sessionid");
		// Only the new order is placed here; the older accepted one is already in the server's
		// data, so the list holds two.
		String fresh = placed("1001_1", "OFL", "甘肃省兰州市城关区庆阳路1号");
		Guang_MainAct main = startMain();
		BillResultFragment page = (BillResultFragment) menuPage(main, "我的外卖");
		ServerRule.waitFor(() -> page.orders.size() == 2);

		// the merchant accepted the older one (paid online, not yet paid): its details and 再来一单
		OF_TakeAwayAct accepted = openRow(main, page.listView, 2, OF_TakeAwayAct.class);
		assertEquals("GD100001", ((TextView) accepted.findViewById(R.id.of_takeaway_tv_order_id_detail)).getText().toString());
		assertEquals("12:30", ((TextView) accepted.findViewById(R.id.of_takeaway_tv_delivery_time_detail)).getText().toString());
		// The shown total includes the delivery fee, given in brackets.
		assertEquals("￥23.00(含配送费5.00元)", ((TextView) accepted.findViewById(R.id.of_takeaway_tv_food_count)).getText().toString());
		accepted.findViewById(R.id.of_takeaway_iv_phone).performClick();
		assertEquals("tel:0931-8123401", started(accepted).getDataString());
		accepted.findViewById(R.id.of_takeaway_iv_store).performClick();
		assertEquals("1", started(accepted).getStringExtra("id"));
		accepted.findViewById(R.id.of_takeaway_btn).performClick();
		Intent toPay = started(accepted);
		assertEquals(Pay_SelectionAct.class.getName(), toPay.getComponent().getClassName());
		assertEquals("23.00", toPay.getStringExtra("Amount"));
		assertEquals("GD100001", toPay.getStringExtra("Order"));

		// the new one is cancelled; the takeout bill shows it so
		OF_TakeAwayAct placed = openRow(main, page.listView, 1, OF_TakeAwayAct.class);
		// Only the accepted order shows the bottom button; the new one hides it.
		assertEquals(View.GONE, placed.findViewById(R.id.of_takeaway_btn).getVisibility());
		assertEquals(View.VISIBLE, accepted.findViewById(R.id.of_takeaway_btn).getVisibility());
		placed.findViewById(R.id.guang_icon_right_textview).performClick();
		confirm();
		// Cancelling a takeout order opens the takeout bill list instead of the main screen.
		Intent billIntent = started(placed);
		assertEquals("takeout", billIntent.getStringExtra("order_type"));
		assertEquals("0", status(fresh));
		OF_BillAct bill = open(billIntent);
		ServerRule.waitFor(() -> bill.bills.size() == 2);
		assertEquals("已取消", ((OrderDetailBean) bill.bills.get(0)).getStatus_desc());
	}

	@Test
	public void theBillScreenRefreshesAfterAChange() throws Exception {
		session = server.loginAs("13800000001").getString("sessionid");
		String sn = placed("1001_2", "OFL");
		// as the personal centre's 账单 opens it
		ActivityController<OF_BillAct> controller = Robolectric.buildActivity(OF_BillAct.class,
				new Intent(RuntimeEnvironment.getApplication(), OF_BillAct.class).putExtra("order_type", "meal")).setup();
		OF_BillAct bill = controller.get();
		ServerRule.waitFor(() -> bill.bills.size() == 1);
		settle();
		assertTrue(shows(bill, sn));
		assertEquals("已下单", ((OrderDetailBean) bill.bills.get(0)).getStatus_desc());

		OF_OrderInfoAct info = openRow(bill, bill.listView, 1, OF_OrderInfoAct.class);
		assertFalse(info.orderDetail.isNewOrder());
		info.findViewById(R.id.scanOrder).performClick();
		Dialog table = ShadowDialog.getLatestDialog();
		((EditText) table.findViewById(R.id.dialog_et)).setText("A01");
		table.findViewById(R.id.dialog_btn).performClick();
		openNext(info, OF_PayedOrder.class);

		// back on the bill screen: it reloads
		controller.pause().resume();
		ServerRule.waitFor(() -> "11".equals(((OrderDetailBean) bill.bills.get(0)).getStatus()));
		assertEquals("已入座", ((OrderDetailBean) bill.bills.get(0)).getStatus_desc());
	}

	/**
	 * Clicks a row and returns the started intent without opening it. It waits first, because the
	 * start may happen after asynchronous work.
	 */
	static Intent clickRow(android.app.Activity host, ListView list, int position) throws Exception {
		list.performItemClick(null, position, 0);
		ServerRule.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return shadowOf(host).getNextStartedActivity();
	}
}
