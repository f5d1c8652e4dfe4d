/*
 * Phone top-up from the wallet home's tiles, against the rule's server. tile finds a home tile by
 * the string id in its tag. The top-up screen looks up the operator and prices for the number
 * shown. The test changes the number once through a contacts pick and once through
 * PayPhone_EditAct before ordering, then checks the confirm screen and the intent to the cashier.
 * The second test places a paid and an unpaid order straight on the server with call and order,
 * then follows the orders list to each one's detail screen.
 */
package com.ih.paywallet.phone;

import static com.ih.paywallet.WalletRun.clickDialogOk;
import static com.ih.paywallet.WalletRun.dialogText;
import static com.ih.paywallet.WalletRun.follow;
import static com.ih.paywallet.WalletRun.idle;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.prefs;
import static com.ih.paywallet.WalletRun.toastText;
import static com.sellatec.guang.testing.ServerRule.waitFor;
import static com.ih.paywallet.WalletRun.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Phone top-up from the wallet home's tiles: numbers, prices, the order to pay; the orders list. */
@RunWith(RobolectricTestRunner.class)
public class PayPhone_MainActTest {
	@Rule
	public ServerRule rule = new ServerRule();
	MyWallet_RegisterOnlineAct home;

	/** The phone's contacts: one person, one number. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.getPath().endsWith("/phones")) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				// The dashes and spaces are dropped on the way: the edit screen later shows this
				// number as digits only.
				phones.addRow(new Object[] { "133-0000 0003" });
				return phones;
			}
			MatrixCursor names = new MatrixCursor(new String[] { ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME });
			names.addRow(new Object[] { "7", "老王" });
			return names;
		}

		@Override
		public boolean onCreate() {
			// Returning true makes the provider usable; the write methods below change nothing.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void openTheHome() {
		login(rule.server, "13800000002");
		prefs().edit().putString("is_open_paycard", "1").commit();
		home = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		// Lets the home build its tiles before tile() searches them.
		idle();
	}

	/**
	 * Searches functionLayout two levels deep, rows then their children, for the tile whose tag
	 * equals the string id; with no match the test fails with an AssertionError instead of getting
	 * null.
	 */
	View tile(int name) {
		ViewGroup rows = (ViewGroup) home.findViewById(R.id.functionLayout);
		for (int r = 0; r < rows.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(r);
			for (int i = 0; i < row.getChildCount(); i++) {
				// Boxing the id and calling equals compares by value and is false for a missing or
				// non-Integer tag.
				if (Integer.valueOf(name).equals(row.getChildAt(i).getTag())) {
					return row.getChildAt(i);
				}
			}
		}
		throw new AssertionError("no tile");
	}

	@Test
	public void aTopUpIsOrderedForTheNumberAndPriceChosen() throws Exception {
		tile(R.string.wallet_main_bottomString6).performClick();
		final PayPhone_MainAct act = follow(home, PayPhone_MainAct.class);
		final TextView operator = (TextView) act.findViewById(R.id.payphone_tv_operator);
		// The operator comes from the server for the logged-in number, hence the wait.
		waitFor(() -> "甘肃移动".equals(operator.getText().toString()));
		assertEquals("138 0000 0002", ((TextView) act.findViewById(R.id.payphone_tv_phonenum)).getText().toString());
		act.findViewById(R.id.payphone_btn_50).performClick();
		assertEquals("49.80元", ((TextView) act.findViewById(R.id.payphone_tv_price)).getText().toString());

		// a number from the contacts
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		act.findViewById(R.id.payphone_imagebutton_contacts).performClick();
		Intent pick = waitStarted(act);
		// The picked URI ends in contact id 7, the id in the provider's row, so the number lookup
		// follows it.
		shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		waitFor(() -> "甘肃电信".equals(operator.getText().toString()));
		act.findViewById(R.id.payphone_btn_300).performClick();
		// Clicking 300 for this number leaves it unselected, so 50 is chosen instead.
		assertFalse(act.findViewById(R.id.payphone_btn_300).isSelected());
		act.findViewById(R.id.payphone_btn_50).performClick();

		// a number typed
		act.findViewById(R.id.payphone_tv_phonenum).performClick();
		Intent toEdit = waitStarted(act);
		// Built from the intent the top-up screen started, so the edit screen receives the current
		// number.
		PayPhone_EditAct edit = Robolectric.buildActivity(PayPhone_EditAct.class, toEdit).setup().get();
		assertEquals("13300000003", ((EditText) edit.findViewById(R.id.payphone_et_phonenum)).getText().toString());
		((EditText) edit.findViewById(R.id.payphone_et_phonenum)).setText("130 0000 0006");
		edit.findViewById(R.id.useBtn2).performClick();
		// Hands the edit screen's own result code and intent back to the top-up screen, as on its
		// finish.
		shadowOf(act).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		// the price chosen for the last number isn't taken for this one, even before its prices come
		act.findViewById(R.id.payphone_btn_recharge).performClick();
		assertEquals("手机号码或充值金额选择不正确", toastText());
		waitFor(() -> "甘肃联通".equals(operator.getText().toString()));

		// the price is chosen again for the new number
		act.findViewById(R.id.payphone_btn_50).performClick();
		assertTrue(act.findViewById(R.id.payphone_btn_50).isSelected());
		act.findViewById(R.id.payphone_btn_recharge).performClick();
		// A valid number and price place the order, and a dialog sets a 10-minute limit before it
		// lapses.
		assertEquals("请在10分钟内支付，否则该订单将失效", dialogText());
		clickDialogOk();
		PayPhone_ConfirmAct confirm = follow(act, PayPhone_ConfirmAct.class);
		assertEquals("13000000006", ((TextView) confirm.findViewById(R.id.payphone_tv_phonenum)).getText().toString());
		// The content is the face value, 50.00, and the price what is paid, 49.80.
		assertEquals("50.00", ((TextView) confirm.findViewById(R.id.payphone_tv_content)).getText().toString());
		assertEquals("49.80", ((TextView) confirm.findViewById(R.id.payphone_tv_price)).getText().toString());

		confirm.findViewById(R.id.payphone_btn_pay).performClick();
		Intent toPay = waitStarted(confirm);
		assertEquals(XmlParse.getIntentPayAction(confirm), toPay.getComponent().getClassName());
		// The pay intent carries product code "2001" and the amount paid, not the face value.
		assertEquals("2001", toPay.getStringExtra("Produce_code"));
		assertEquals("49.80", toPay.getStringExtra("Amount"));
	}

	@Test
	public void theOrdersListLeadsAnUnpaidOrderToTheCashier() throws Exception {
		// Pays the first order on the server directly: submit makes a payment for the order,
		// product code and channel, and balancepay completes it with that payment_sn and the
		// password value.
		String paid = order("移动100.00", "99.50");
		Map<String, String> pay = call("ih.boss.smtpay.submit", "order_code", paid, "product_code", "2001", "pay_channel", "PB_SMT");
		rule.server.call(call("ih.boss.smtpay.balancepay", "password", "e14fcd72fc01736928c70c08a0328de5",
				"payment_sn", rule.server.call(pay).getJSONObject("data").getString("payment_sn")));
		// Placed second, so it is the newest order and sits at position 0 in the list.
		String unpaid = order("移动50.00", "49.80");

		tile(R.string.wallet_main_bottomString5).performClick();
		Center_OrderListAct orders = follow(home, Center_OrderListAct.class);
		final ListView list = (ListView) orders.findViewById(R.id.at_order_list_list);
		// The list loads asynchronously; both orders must be in before rows are read.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("手机充值50.00元", ((TextView) newest.findViewById(R.id.at_order_list_item_tv_orderid)).getText().toString());
		assertEquals("未支付", ((TextView) newest.findViewById(R.id.at_order_list_item_iv_state)).getText().toString());
		assertEquals("已支付", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.at_order_list_item_iv_state)).getText().toString());

		list.performItemClick(newest, 0, 0);
		PayPhone_OrderDetailAct detail = follow(orders, PayPhone_OrderDetailAct.class);
		detail.findViewById(R.id.payphone_btn_pay).performClick();
		// For the unpaid order the pay button starts the cashier with that order's id in "Order".
		Intent toPay = waitStarted(detail);
		assertEquals(XmlParse.getIntentPayAction(detail), toPay.getComponent().getClassName());
		assertEquals(unpaid, toPay.getStringExtra("Order"));

		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		detail = follow(orders, PayPhone_OrderDetailAct.class);
		// For the paid order the button reads 已支付, and the detail's bean holds the paid order's
		// id.
		assertEquals("已支付", ((Button) detail.findViewById(R.id.payphone_btn_pay)).getText().toString());
		assertEquals(paid, detail.mBean.getId());
	}

	/**
	 * Builds a request: method, the stored session id, then params read as key, value pairs; ("x",
	 * "a", "1") gives method=x, sessionid, a=1, so params must come in pairs.
	 */
	Map<String, String> call(String method, String... params) {
		Map<String, String> call = new HashMap<String, String>();
		call.put("method", method);
		call.put("sessionid", prefs().getString("sessionid", ""));
		for (int i = 0; i < params.length; i += 2) {
			call.put(params[i], params[i + 1]);
		}
		return call;
	}

	/** A top-up order of the user's own number, as PayPhone_MainAct submits it. */
	String order(String product, String price) {
		return rule.server.call(call("ih.ebp.pay.submitOrder", "prodId", product, "salePrice", price, "telPhone", "13800000002"))
				.getJSONObject("data").getString("id");
	}
}
