/*
 * Drives the cashier screen against the rule's server, one test per pay channel. openTheCashier
 * logs a user in and submits a top-up order to the server. It then builds Pay_SelectionAct with
 * the extras the confirm screen sends and waits for the channel rows. Most tests click one row of
 * `channels` by index, follow the screens it starts, first meet a refused or unfinished payment,
 * then mark the order paid on the server. They end on PayWallet_PayFinishAct with orderStatus "1".
 * Row indexes follow the order the cashier builds its rows in, and an app_key in prefs puts
 * bound-card rows ahead of the rest.
 */
package com.ih.paywallet.act;

import static com.ih.paywallet.WalletRun.answer;
import static com.ih.paywallet.WalletRun.app;
import static com.ih.paywallet.WalletRun.balance;
import static com.ih.paywallet.WalletRun.clickDialogOk;
import static com.ih.paywallet.WalletRun.dialogText;
import static com.ih.paywallet.WalletRun.follow;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.payPage;
import static com.ih.paywallet.WalletRun.prefs;
import static com.ih.paywallet.WalletRun.toastText;
import static com.sellatec.guang.testing.ServerRule.waitFor;
import static com.ih.paywallet.WalletRun.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.quickpay.QuickPaySubmit;
import com.ih.paywallet.quickpay.QuickPayUserSign;
import com.sellatec.guang.testing.ServerRule;
import com.unionpay.uppay.PayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.WalletMethods;

/** The cashier: an unpaid phone top-up order handed to it by class name, each pay channel's branch. */
@RunWith(RobolectricTestRunner.class)
public class Pay_SelectionActTest {
	/**
	 * JUnit makes a new test instance per method, so each test gets its own rule, and with it the
	 * server whose orders, balances and SMS codes the tests read.
	 */
	@Rule
	public ServerRule rule = new ServerRule();
	/**
	 * Id the server gave the submitted order; it goes into the cashier's "Order" extra and is what
	 * markPaid and orderStatus refer to.
	 */
	String order;
	Pay_SelectionAct cashier;
	/**
	 * Container of the channel rows; tests pick a channel by its child index, so the index
	 * meanings below hold only for the rows this server returns.
	 */
	LinearLayout channels;

	/** The user's order of a 50 yuan top-up (49.80 to pay), handed over as PayPhone_ConfirmAct does. */
	void openTheCashier(String phone) throws Exception {
		login(rule.server, phone);
		prefs().edit().putString("is_open_paycard", "1").commit();
		Map<String, String> submit = new HashMap<String, String>();
		submit.put("method", "ih.ebp.pay.submitOrder");
		// The session id that login left in prefs authenticates the order call; the same key is
		// read again by orderStatus.
		submit.put("sessionid", prefs().getString("sessionid", ""));
		submit.put("prodId", "移动50.00");
		submit.put("salePrice", "49.80");
		submit.put("telPhone", phone);
		// The server answers with data.id, the order the cashier must then pay.
		order = rule.server.call(submit).getJSONObject("data").getString("id");
		// The target class is resolved through XmlParse.getIntentPayAction as the app resolves it,
		// and Amount must equal salePrice so the ￥49.80 total below holds.
		Intent toPay = new Intent().setClassName(app(), XmlParse.getIntentPayAction(app()))
				.putExtra("Produce_code", prefs().getString("Produce_code_phone", "")).putExtra("Amount", "49.80").putExtra("Order", order);
		// setup() takes the activity through create, start and resume, so the channel list starts
		// loading here.
		cashier = Robolectric.buildActivity(Pay_SelectionAct.class, toPay).setup().get();
		channels = (LinearLayout) cashier.findViewById(R.id.actionlayout);
		// wallet balance, UnionPay app, UnionPay web, quick pay, Alipay app and web, ABC (after the
		// bound cards, with the Minsheng app key)
		waitFor(() -> channels.getChildCount() >= 7);
		// The "49.80" Amount extra is shown as "￥49.80".
		assertEquals("￥49.80", ((TextView) cashier.findViewById(R.id.totalPrice)).getText().toString());
	}

	/** The order's status in the user's order list (ih.ebp.query.getOrderList). */
	String orderStatus() {
		Map<String, String> list = new HashMap<String, String>();
		list.put("method", "ih.ebp.query.getOrderList");
		list.put("sessionid", prefs().getString("sessionid", ""));
		// Reads the first entry of the order list, so it assumes the order under test is the first
		// one the server lists for this user.
		return rule.server.call(list).getJSONArray("data").getJSONObject(0).getString("orderStatus");
	}

	@Test
	public void theWalletBalancePaysWithThePayPassword() throws Exception {
		openTheCashier("13800000002");
		// Without an app_key, row 0 is the wallet balance.
		channels.getChildAt(0).performClick();
		Payment_EnterPassword enter = follow(cashier, Payment_EnterPassword.class);
		((EditText) enter.findViewById(R.id.passwordEt)).setText("111111");
		enter.findViewById(R.id.confirmPayment).performClick();
		// A wrong password keeps the same password screen open with an error dialog, so the retry
		// below reuses `enter`.
		assertEquals("支付密码错误", dialogText());
		clickDialogOk();
		((EditText) enter.findViewById(R.id.passwordEt)).setText("123456");
		enter.findViewById(R.id.confirmPayment).performClick();
		PayWallet_PayFinishAct finish = follow(enter, PayWallet_PayFinishAct.class);
		assertEquals("订单金额：￥49.80", ((TextView) finish.findViewById(R.id.orderAmount)).getText().toString());
		assertEquals("1", orderStatus());
		// 396.90 is what is left once 49.80 is taken, so this user's balance on the server started
		// at 446.70.
		assertEquals("您的账户余额为: ￥396.90", balance());
	}

	@Test
	public void aBankCardPaysThroughTheUnionPayPlugIn() throws Exception {
		openTheCashier("13800000002");
		channels.getChildAt(1).performClick();
		// With no result preset, the plug-in's answer is a cancel, which the cashier reports in a
		// toast and stays put.
		answer(cashier, waitStarted(cashier), PayActivity.class);
		assertEquals("支付被取消!", toastText());

		PayActivity.setNextResultSuccess(true);
		channels.getChildAt(1).performClick();
		Intent plugIn = waitStarted(cashier);
		// The order is marked paid under the transaction number the cashier put in EXTRA_TN, so
		// the success answered next leads to the finish screen.
		WalletMethods.markPaid(rule.server, plugIn.getStringExtra(PayActivity.EXTRA_TN));
		answer(cashier, plugIn, PayActivity.class);
		follow(cashier, PayWallet_PayFinishAct.class);
		assertEquals("1", orderStatus());
	}

	@Test
	public void theUnionPayWebPageReturnsToTheAppWhenPaid() throws Exception {
		openTheCashier("13800000002");
		// the app never started, so never stored the page's address
		channels.getChildAt(2).performClick();
		assertEquals("Wap地址获取失败", toastText());
		// Once the submit address is in prefs, the same row opens PayWeb instead of failing.
		prefs().edit().putString("PAYCENTER_WAP_SUBMIT", rule.server.url() + "/pay/submit").commit();
		channels.getChildAt(2).performClick();
		PayWeb web = follow(cashier, PayWeb.class);
		WebView page = (WebView) web.findViewById(R.id.webView);
		String url = shadowOf(page).getLastLoadedUrl();
		// While the order is unpaid, payPage gives no return address for the loaded URL.
		assertNull(payPage(url));

		WalletMethods.markPaid(rule.server, order);
		// Handing the return address to the page's own WebViewClient is what moves PayWeb on to
		// the finish screen.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, payPage(url));
		follow(web, PayWallet_PayFinishAct.class);
		assertEquals("1", orderStatus());
	}

	@Test
	public void quickPaySignsACardThenConfirmsWithTheSmsCode() throws Exception {
		openTheCashier("13800000002");
		channels.getChildAt(3).performClick();
		QuickPayUserSign sign = follow(cashier, QuickPayUserSign.class);
		((EditText) sign.findViewById(R.id.personId)).setText("62010219881115002X");
		((EditText) sign.findViewById(R.id.userName)).setText("王小宁");
		((EditText) sign.findViewById(R.id.bankcardNum)).setText("6222020200112233445");
		((EditText) sign.findViewById(R.id.phoneNum)).setText("13800000002");
		// After the card details are accepted, signing moves on to QuickPaySubmit.
		sign.findViewById(R.id.reg1_next_btn).performClick();
		final QuickPaySubmit submit = follow(sign, QuickPaySubmit.class);
		submit.findViewById(R.id.checkCodeBtn).performClick();
		// The code is sent asynchronously; the toast marks the send, so lastSms below reads the
		// new code and not an older one.
		waitFor(() -> "验证码已发出".equals(toastText()));
		((EditText) submit.findViewById(R.id.checkCodeEdt)).setText(WalletMethods.lastSms(rule.server, "13800000002"));
		((EditText) submit.findViewById(R.id.password)).setText("123456");
		submit.findViewById(R.id.reg1_next_btn).performClick();
		// A valid code alone doesn't pay: the order is still unpaid on the server, so only a
		// not-completed dialog appears and the same screen stays open.
		assertEquals("支付未完成", dialogText());
		clickDialogOk();

		WalletMethods.markPaid(rule.server, order);
		submit.findViewById(R.id.reg1_next_btn).performClick();
		follow(submit, PayWallet_PayFinishAct.class);
		assertEquals("1", orderStatus());
	}

	@Test
	public void aMinshengCardPaysWithTheSmsCode() throws Exception {
		// Set before the cashier opens, so its channel list includes the bound cards: 9 rows
		// instead of at least 7, with a card at index 0.
		prefs().edit().putString("app_key", "630065").commit();
		openTheCashier("13800000002");
		assertEquals(9, channels.getChildCount());
		channels.getChildAt(0).performClick();
		BankPay bank = follow(cashier, BankPay.class);
		// The last code before the click is kept, so the wait below ends only once obtCodeBtn has
		// made the server send a different one.
		String sent = WalletMethods.lastSms(rule.server, "13800000002");
		bank.findViewById(R.id.obtCodeBtn).performClick();
		waitFor(() -> !sent.equals(WalletMethods.lastSms(rule.server, "13800000002")));
		((EditText) bank.findViewById(R.id.my_wallet_pay_check_code)).setText(WalletMethods.lastSms(rule.server, "13800000002"));
		bank.findViewById(R.id.my_wallet_pay_confirm_btn).performClick();
		assertEquals("支付未完成", dialogText());
		clickDialogOk();

		WalletMethods.markPaid(rule.server, order);
		bank.findViewById(R.id.my_wallet_pay_confirm_btn).performClick();
		follow(bank, PayWallet_PayFinishAct.class);
		assertEquals("1", orderStatus());
	}

	@Test
	public void anotherBanksBoundCardAlsoEndsOnTheFinishScreen() throws Exception {
		prefs().edit().putString("app_key", "630065").commit();
		openTheCashier("13800000002");
		// Row 1 is another bound card; marking the order paid before the first confirm means no
		// unfinished dialog comes up.
		channels.getChildAt(1).performClick();
		BankPay bank = follow(cashier, BankPay.class);
		WalletMethods.markPaid(rule.server, order);
		((EditText) bank.findViewById(R.id.my_wallet_pay_check_code)).setText(WalletMethods.lastSms(rule.server, "13800000002"));
		bank.findViewById(R.id.my_wallet_pay_confirm_btn).performClick();
		follow(bank, PayWallet_PayFinishAct.class);
	}

	@Test
	public void alipayPaysThroughTheAlipayApp() throws Exception {
		openTheCashier("13800000002");
		// With no result preset, the Alipay app answers with status 6001 and the cashier shows it
		// in a toast.
		channels.getChildAt(4).performClick();
		waitFor(() -> "支付失败,交易状态码为:6001".equals(toastText()));

		AliPay.setNextResultPaid(true);
		channels.getChildAt(4).performClick();
		follow(cashier, PayWallet_PayFinishAct.class);
	}

	@Test
	public void theAbcFormLeadsToAPageThatReturnsWhenPaid() throws Exception {
		openTheCashier("13800000002");
		// Row 6 opens PayWeb with an HTML form passed as data, not a URL to load.
		channels.getChildAt(6).performClick();
		PayWeb web = follow(cashier, PayWeb.class);
		WebView page = (WebView) web.findViewById(R.id.webView);
		// the browser sends the form
		String form = shadowOf(page).getLastLoadDataWithBaseURL().data;
		Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(form);
		// On failure the message is the form itself.
		assertTrue(form, action.find());
		StringBuilder url = new StringBuilder(action.group(1));
		Matcher field = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form);
		for (char join = '?'; field.find(); join = '&') {
			url.append(join).append(field.group(1)).append('=').append(field.group(2));
		}
		assertNull(payPage(url.toString()));

		WalletMethods.markPaid(rule.server, order);
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, payPage(url.toString()));
		follow(web, PayWallet_PayFinishAct.class);
		assertEquals("1", orderStatus());
	}

	@Test
	public void anotherWalletUserIsAskedToPay() throws Exception {
		// A different user opens the cashier and asks the first test user's number to pay for it.
		openTheCashier("13900000007");
		cashier.findViewById(R.id.payByOtherPhone).performClick();
		Pay_ByOtherPhone other = follow(cashier, Pay_ByOtherPhone.class);
		((EditText) other.findViewById(R.id.b2_in_money_phone_num_et)).setText("13800000002");
		other.findViewById(R.id.useBtn1).performClick();
		// The confirm dialog names the payer the server holds for that number and the order's
		// amount.
		assertEquals("确定请王小宁代付￥49.80？", dialogText());
		clickDialogOk();
		assertEquals("代付申请已发出，请等待对方支付", dialogText());
	}

	@Test
	public void theResultScreenGoesBackToTheAppsHome() throws Exception {
		openTheCashier("13800000002");
		// Built directly with the extras the cashier passes, so this check doesn't depend on any
		// channel paying.
		Activity finish = Robolectric.buildActivity(PayWallet_PayFinishAct.class,
				new Intent().putExtra("orderAmount", "￥49.80").putExtra("orderId", order)).setup().get();
		assertEquals("订单支付成功!", ((TextView) finish.findViewById(R.id.hintTxt)).getText().toString());
		finish.findViewById(R.id.finishBtn).performClick();
		// The finish button starts the home class named by XmlParse.getIntentHomeAction.
		assertEquals(XmlParse.getIntentHomeAction(finish), waitStarted(finish).getComponent().getClassName());
	}
}
