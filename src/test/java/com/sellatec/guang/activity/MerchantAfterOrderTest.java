/*
 * Covers what follows submitting an order: binding a table and paying the bill, continuing to
 * order, cancelling, and finishing a takeout order. order() builds the path every test starts
 * from: login, the ordering screen entered as meal or takeout, one dish, the confirm screen, then
 * submit and its confirmation. It leaves ordering, confirm and their intents in fields so later
 * steps can route results back up the chain. status() reads the order's state from the server, so
 * each UI action is checked against what was stored.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.testing.ServerRule;
import com.unionpay.uppay.PayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.WalletMethods;

/** After ordering, and the goods detail's hand-off: bind a table, continue ordering, cancel, pay at the cashier. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAfterOrderTest {
	@Rule
	public ServerRule server = new ServerRule();
	/**
	 * Filled by order(). The intents are kept because returnResult needs the exact intent each
	 * screen was started with.
	 */
	String session;
	Guang_GB_MerchantOrderAct ordering;
	Intent confirmIntent;
	Guang_GB_OrderDetailAct confirm;
	Intent finishIntent;

	/** A dine-in order of one 牛肉面, submitted; the finish screen it opens. */
	OF_OrderFinishlAct order(String entry) throws Exception {
		session = server.loginAs("13800000001").getString("sessionid");
		// Any entry other than "takeout" opens merchant "1" through its meal entry.
		ordering = orderScreen("1", "takeout".equals(entry) ? R.id.guang_gb_merchant_detail_ll_takeout : R.id.guang_gb_merchant_detail_ll_meal);
		addDish(ordering, 0, 0, "牛肉面");
		ordering.findViewById(R.id.dish_commit).performClick();
		confirmIntent = started(ordering);
		confirm = open(confirmIntent);
		// The takeout confirm needs a receiver. These fields are set directly, so no address
		// screen is opened.
		if ("takeout".equals(entry)) {
			confirm.fullAddress = "甘肃省兰州市城关区庆阳路1号";
			confirm.receiverName = "王小兰";
			confirm.receiverPhone = "13800000001";
		}
		confirm.findViewById(R.id.submitOrder).performClick();
		// Submit asks for confirmation, and the finish screen starts only after confirm() accepts
		// it.
		confirm();
		finishIntent = started(confirm);
		return open(finishIntent);
	}

	String status(OF_OrderFinishlAct finish) {
		// Looks the order up on the server by its order number. The tests compare the result with
		// "0" after cancelling and "11" after binding a table.
		return call(server, session, "gd.for_user.order.view", "order_sn", finish.orderDetail.getOrder_sn()).getJSONObject("data").getString("status");
	}

	@Test
	public void atTheTableTheOrderIsBoundAndItsBillPaid() throws Exception {
		OF_OrderFinishlAct finish = order("meal");
		// A meal order shows a prompt offering to bind a table; confirming it opens the
		// table-number input dialog.
		assertTrue(alertMessage().startsWith("下单成功，如果您已经到店可以输入桌号"));
		confirm();
		Dialog table = ShadowDialog.getLatestDialog();
		// a table the merchant does not have
		((EditText) table.findViewById(R.id.dialog_et)).setText("Z99");
		table.findViewById(R.id.dialog_btn).performClick();
		settle();
		assertEquals("-480008\n桌号不存在", alertMessage());
		// The scan button reopens the same table input, so a failed bind can be retried.
		finish.findViewById(R.id.scanBtn).performClick();
		table = ShadowDialog.getLatestDialog();
		((EditText) table.findViewById(R.id.dialog_et)).setText("A01");
		table.findViewById(R.id.dialog_btn).performClick();
		OF_PayedOrder bill = openNext(finish, OF_PayedOrder.class);
		assertEquals("A01号桌", ((TextView) bill.findViewById(R.id.tableNum)).getText().toString());
		assertEquals("￥8.00", ((TextView) bill.findViewById(R.id.orderPrice)).getText().toString());
		assertEquals("11", status(finish));

		// the bill goes to the cashier named by the settings, which shows the order's pay channels
		bill.findViewById(R.id.payBtn).performClick();
		Intent toPay = started(bill);
		assertEquals(Pay_SelectionAct.class.getName(), toPay.getComponent().getClassName());
		// The cashier receives the product code, the amount and the order number as extras. The
		// amount is a bare decimal string, without the currency sign the bill shows.
		assertEquals("1001", toPay.getStringExtra("Produce_code"));
		assertEquals("8.00", toPay.getStringExtra("Amount"));
		assertEquals(finish.orderDetail.getOrder_sn(), toPay.getStringExtra("Order"));
		Pay_SelectionAct cashier = open(toPay);
		LinearLayout channels = (LinearLayout) cashier.findViewById(com.ih.paywallet.R.id.actionlayout);
		// the order product's channels: wallet balance, UnionPay, Alipay app and web
		ServerRule.waitFor(() -> channels.getChildCount() == 4);
		assertEquals("￥8.00", ((TextView) cashier.findViewById(com.ih.paywallet.R.id.totalPrice)).getText().toString());

		// UnionPay: once the bank accepts the payment, the order is paid
		channels.getChildAt(1).performClick();
		// The second channel starts the bank payment activity with a transaction number. Marking
		// that number paid on the server is what makes the order view report it paid.
		WalletMethods.markPaid(server.server, started(cashier).getStringExtra(PayActivity.EXTRA_TN));
		assertEquals("已支付", call(server, session, "gd.for_user.order.view", "order_sn", finish.orderDetail.getOrder_sn()).getJSONObject("data").getString("pay_status_desc"));
	}

	@Test
	public void continueEmptiesTheCartAndPayOpensTheCashier() throws Exception {
		OF_OrderFinishlAct finish = order("meal");
		// not at the shop yet: back to the main screen
		shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOn(android.R.id.button2);
		settle();
		assertEquals(Guang_MainAct.class.getName(), started(finish).getComponent().getClassName());

		// pay: the order goes to the cashier
		finish.findViewById(R.id.orderDetailBtn).performClick();
		Intent toPay = started(finish);
		assertEquals(Pay_SelectionAct.class.getName(), toPay.getComponent().getClassName());
		assertEquals("1001", toPay.getStringExtra("Produce_code"));
		assertEquals("8.00", toPay.getStringExtra("Amount"));

		// continue: back through the order screen, the ordering screen's cart is emptied
		assertEquals("牛肉面 x1", strip(ordering));
		finish.findViewById(R.id.goonBtn).performClick();
		// Continuing finishes the finish screen with a result. Passing that result to confirm
		// makes confirm finish too, and confirm's own result then empties the ordering screen's
		// cart. Results travel one screen at a time, so each hop is replayed in order.
		returnResult(confirm, finishIntent, finish);
		assertTrue(confirm.isFinishing());
		returnResult(ordering, confirmIntent, confirm);
		assertEquals("", strip(ordering));
		assertEquals(0, ordering.selectedGoods.size());
	}

	@Test
	public void cancelTheNewOrder() throws Exception {
		OF_OrderFinishlAct finish = order("meal");
		finish.findViewById(R.id.guang_icon_right_textview).performClick();
		// Cancelling asks first. After confirming, it returns to the main screen with a toast, and
		// the stored status becomes "0".
		assertEquals("确定要取消订单吗？", alertMessage());
		confirm();
		assertEquals(Guang_MainAct.class.getName(), started(finish).getComponent().getClassName());
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", status(finish));
	}

	@Test
	public void anOfflineTakeoutOrderIsDoneWithOk() throws Exception {
		OF_OrderFinishlAct finish = order("takeout");
		assertEquals("下单成功，请耐心等待商户确认", alertMessage());
		// The finish screen gets the order as a serializable extra. For a takeout order its button
		// reads 确定 and only returns to the main screen.
		assertTrue(((OrderDetailBean) finishIntent.getSerializableExtra("OrderDetail")).isOutTake());
		TextView ok = (TextView) finish.findViewById(R.id.orderDetailBtn);
		assertEquals("确定", ok.getText().toString());
		ok.performClick();
		assertEquals(Guang_MainAct.class.getName(), started(finish).getComponent().getClassName());
	}
}
