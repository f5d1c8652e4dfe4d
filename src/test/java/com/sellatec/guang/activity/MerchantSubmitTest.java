/*
 * Tests the order confirmation screen from the cart to a saved order. confirmScreen builds the
 * cart. Child screens for remarks, invoice and address are opened from their captured intents, and
 * their results are fed back with returnResult. Each submit goes through a confirm alert and
 * starts the finish screen, and the saved order is then read back from the server rule by its sn.
 * The dine-in test covers remarks, invoice and online pay; the takeout test covers the address,
 * delivery time, offline pay and a repeated submit.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Confirming and submitting dine-in and takeout orders: remarks, invoice, address, time, way of paying. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSubmitTest {
	@Rule
	public ServerRule server = new ServerRule();

	JSONObject order(String sessionid, String sn) {
		// Calls gd.for_user.order.view as that session and returns the data object whose fields
		// are checked.
		return call(server, sessionid, "gd.for_user.order.view", "order_sn", sn).getJSONObject("data");
	}

	@Test
	public void aDineInOrderWithRemarkInvoiceAndOnlinePay() throws Exception {
		String session = server.loginAs("13800000001").getString("sessionid");
		// 牛肉面 and 加肉牛肉面 from the meal entry
		Guang_GB_OrderDetailAct confirm = confirmScreen("1", R.id.guang_gb_merchant_detail_ll_meal, 0, 1);
		// ¥22.00 is one portion of each dish; with 牛肉面 at 8.00 (the order test's 2 x 8.00), the
		// second dish is 14.00.
		assertEquals("￥22.00", ((TextView) confirm.findViewById(R.id.orderPrice)).getText().toString());
		// A meal order hides the address row.
		assertEquals(View.GONE, confirm.findViewById(R.id.addAddressLayout).getVisibility());

		// remarks from the merchant's words
		confirm.findViewById(R.id.commentLayout).performClick();
		Intent remarksIntent = started(confirm);
		OF_RemarksAct remarks = open(remarksIntent);
		text(remarks, "不要辣").performClick();
		text(remarks, "少放盐").performClick();
		remarks.findViewById(R.id.guang_icon_right_textview).performClick();
		returnResult(confirm, remarksIntent, remarks);
		// The tapped words come back in tap order, joined with 、, once the header's right button
		// returns them.
		assertEquals("不要辣、少放盐", confirm.memoText.getText().toString());

		// an invoice: switched on, a category picked, a title
		confirm.findViewById(R.id.invoiceLayout).performClick();
		Intent receiptIntent = started(confirm);
		OF_ReceiptAct receipt = open(receiptIntent);
		View slip = receipt.findViewById(R.id.mallSlipBtn);
		long now = SystemClock.uptimeMillis();
		slip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// A press at x 1 and a release at x 1000 swipe the switch on, and the invoice fields then
		// show.
		slip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1000, 1, 0));
		assertEquals(View.VISIBLE, receipt.receiptLayout.getVisibility());
		receipt.findViewById(R.id.ok_btn).performClick();
		// ok before a category is picked keeps the screen open.
		assertTrue(!receipt.isFinishing());
		receipt.findViewById(R.id.invoiceTypeLayout).performClick();
		settle();
		AlertDialog categories = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, categories.getListView().getCount());
		// There are three categories; the first one picked is what the server saves as
		// invoice_content.
		shadowOf(categories).clickOnItem(0);
		((EditText) receipt.findViewById(R.id.receipt_head_et)).setText("兰州某某公司");
		receipt.findViewById(R.id.ok_btn).performClick();
		returnResult(confirm, receiptIntent, receipt);
		assertEquals("兰州某某公司", ((TextView) confirm.findViewById(R.id.of_takeaway_order_detail_config_tv_invoice_detail)).getText().toString());

		// pay online, submit: a meal order is created (order.save) and the finish screen opens
		confirm.findViewById(R.id.onlinePayLayout).performClick();
		confirm.findViewById(R.id.submitOrder).performClick();
		// Submit first asks in an alert, and only its positive button goes on.
		assertEquals("是否确定下单？", alertMessage());
		confirm();
		Intent finish = started(confirm);
		assertEquals(OF_OrderFinishlAct.class.getName(), finish.getComponent().getClassName());
		// The finish screen carries the new order's sn, which is used to read back what the server
		// saved.
		String sn = ((OrderDetailBean) finish.getSerializableExtra("OrderDetail")).getOrder_sn();
		JSONObject saved = order(session, sn);
		assertEquals("meal", saved.getString("order_type"));
		assertEquals("ONL", saved.getString("pay_type"));
		assertEquals("22.00", saved.getString("amount"));
		assertEquals("不要辣、少放盐", saved.getString("buyer_remark"));
		assertEquals("兰州某某公司", saved.getJSONObject("extm_info").getString("invoice_info"));
		assertEquals("餐费", saved.getJSONObject("extm_info").getString("invoice_content"));
	}

	@Test
	public void aTakeoutOrderNeedsAnAddressAndPaysOffline() throws Exception {
		String session = server.loginAs("13800000001").getString("sessionid");
		Guang_GB_OrderDetailAct confirm = confirmScreen("1", R.id.guang_gb_merchant_detail_ll_takeout, 0);
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.addAddressLayout).getVisibility());

		// no address yet
		confirm.findViewById(R.id.submitOrder).performClick();
		confirm();
		// The submit is confirmed but there is no address yet, so the next alert asks for one.
		assertEquals("请选择外送地址", alertMessage());

		// the address from the address list
		confirm.findViewById(R.id.addAddressLayout).performClick();
		// The address list is asked for a result with request code 1.
		assertEquals(1, shadowOf(confirm).peekNextStartedActivityForResult().requestCode);
		Intent listIntent = started(confirm);
		Guang_Base_AddressListAct list = open(listIntent);
		ServerRule.waitFor(() -> list.adapter.getCount() == 1);
		settle();
		assertTrue(shows(list, "王小兰"));
		((android.widget.ListView) list.findViewById(R.id.manage_out_list)).getChildAt(0).performClick();
		returnResult(confirm, listIntent, list);
		// The contact name and the phone are joined by four spaces.
		assertEquals("王小兰    13800000001", ((TextView) confirm.findViewById(R.id.addressTxt1)).getText().toString());

		// a delivery time
		confirm.findViewById(R.id.outtakeTime).performClick();
		// Confirming the time dialog unchanged sets a time in yyyy-MM-dd HH:mm:ss form.
		confirm();
		String time = confirm.deliveryTimeText.getText().toString();
		assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		// offline pay (the default): the order is made, then paid at the door (payment.offpay)
		confirm.findViewById(R.id.submitOrder).performClick();
		confirm();
		Intent finish = started(confirm);
		assertEquals(OF_OrderFinishlAct.class.getName(), finish.getComponent().getClassName());
		OrderDetailBean made = (OrderDetailBean) finish.getSerializableExtra("OrderDetail");
		JSONObject saved = order(session, made.getOrder_sn());
		assertEquals("takeout", saved.getString("order_type"));
		assertEquals("OFL", saved.getString("pay_type"));
		// 8.00 and 5.00 for delivery
		assertEquals("13.00", saved.getString("amount"));
		assertEquals("王小兰", saved.getJSONObject("extm_info").getString("contact"));
		assertEquals("甘肃省兰州市城关区庆阳路1号", saved.getJSONObject("extm_info").getString("address"));
		assertEquals(time, saved.getJSONObject("extm_info").getString("delivery_time"));
		// The same time text reaches both the server and the finish screen's bean.
		assertEquals(time, made.getTakeBean().getTakeoutTime());
		// The address is also kept in preferences as name, phone and address joined by commas.
		assertEquals("王小兰,13800000001,甘肃省兰州市城关区庆阳路1号", SharedPreferencesUtils.getParam(confirm, "takeoutAddress", ""));

		// back on this screen, submitting again pays the same order offline and shows it again
		int orders = server.server.data.getJSONObject("merchants").getJSONArray("orders").size();
		confirm.findViewById(R.id.submitOrder).performClick();
		confirm();
		Intent again = started(confirm);
		assertEquals(OF_OrderFinishlAct.class.getName(), again.getComponent().getClassName());
		assertEquals(orders, server.server.data.getJSONObject("merchants").getJSONArray("orders").size());
	}
}
