/*
 * Tests topping up the wallet from its home through each channel the server offers. The @Before
 * method logs in and opens the home with the wallet marked open. It then clicks the charge button
 * and expects four channel rows in the selector. amount() clicks one channel by position, follows
 * to the charge activity, types the amount and submits it. Each test then drives that channel's
 * branch: the UnionPay plug-in, the Alipay SDK, the Alipay web page and a scanned prepaid card.
 * Balances are checked against the stub user's starting balance of ￥446.70.
 */
package com.ih.paywallet.act;

import static com.ih.paywallet.WalletRun.answer;
import static com.ih.paywallet.WalletRun.balance;
import static com.ih.paywallet.WalletRun.clickDialogOk;
import static com.ih.paywallet.WalletRun.dialogText;
import static com.ih.paywallet.WalletRun.follow;
import static com.ih.paywallet.WalletRun.idle;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.payPage;
import static com.ih.paywallet.WalletRun.prefs;
import static com.ih.paywallet.WalletRun.scan;
import static com.ih.paywallet.WalletRun.toastText;
import static com.sellatec.guang.testing.ServerRule.waitFor;
import static com.ih.paywallet.WalletRun.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alipay.android.app.sdk.AliPay;
import com.ih.paywallet.R;
import com.sellatec.guang.testing.ServerRule;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.WalletMethods;

/** Topping the wallet up from its home: the channels the server offers, each one's branch. */
@RunWith(RobolectricTestRunner.class)
public class MyWallet_ChargeSelectorTest {
	@Rule
	public ServerRule rule = new ServerRule();
	MyWallet_ChargeSelector selector;
	LinearLayout channels;

	@Before
	public void openTheChannels() throws Exception {
		login(rule.server, "13800000002");
		prefs().edit().putString("is_open_paycard", "1").commit();
		MyWallet_RegisterOnlineAct home = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		idle();
		home.findViewById(R.id.chargeBtn).performClick();
		selector = follow(home, MyWallet_ChargeSelector.class);
		channels = (LinearLayout) selector.findViewById(R.id.actionlayout);
		// bank card (PO_UPMP), prepaid card (PT_PPD), Alipay app and Alipay web (PO_ALIPAY)
		assertEquals(4, channels.getChildCount());
	}

	/**
	 * Channel is the row's index in the selector, and yuan is typed as entered, so decimals such
	 * as "19.99" pass through unchanged.
	 */
	MyWallet_BankCharge amount(int channel, String yuan) throws Exception {
		channels.getChildAt(channel).performClick();
		MyWallet_BankCharge charge = follow(selector, MyWallet_BankCharge.class);
		((EditText) charge.findViewById(R.id.chargenum)).setText(yuan);
		charge.findViewById(R.id.toChargeBtn).performClick();
		return charge;
	}

	@Test
	public void aBankCardTopUpGoesThroughTheUnionPayPlugIn() throws Exception {
		MyWallet_BankCharge charge = amount(0, "50");
		// The plug-in has not been set to succeed yet, so its answer must leave the charge screen
		// open.
		answer(charge, waitStarted(charge), PayActivity.class);
		assertFalse(charge.isFinishing());

		// Makes the stubbed plug-in report success on its next run.
		PayActivity.setNextResultSuccess(true);
		charge.findViewById(R.id.toChargeBtn).performClick();
		Intent plugIn = waitStarted(charge);
		// The server is marked as paid for this plug-in transaction number before the plug-in
		// answers. The balance then reads 446.70 + 50 = 496.70.
		WalletMethods.markPaid(rule.server, plugIn.getStringExtra(PayActivity.EXTRA_TN));
		answer(charge, plugIn, PayActivity.class);
		assertTrue(charge.isFinishing());
		// Result code 8 is what a successful top-up returns to the selector.
		assertEquals(8, shadowOf(charge).getResultCode());
		assertEquals("您的账户余额为: ￥496.70", balance());
	}

	@Test
	public void anAlipayTopUpGoesThroughTheAlipayApp() throws Exception {
		final MyWallet_BankCharge charge = amount(2, "20");
		// Without the paid flag, the stubbed Alipay result produces a failure toast carrying
		// status code 6001, and the screen stays open.
		waitFor(() -> toastText().equals("充值失败,交易状态码为:6001"));
		assertFalse(charge.isFinishing());

		AliPay.setNextResultPaid(true);
		charge.findViewById(R.id.toChargeBtn).performClick();
		waitFor(charge::isFinishing);
		assertEquals("充值成功", toastText());
	}

	@Test
	public void anAlipayWebTopUpEndsWhenThePageReturnsToTheApp() throws Exception {
		MyWallet_BankCharge charge = amount(3, "20");
		Intent toWeb = waitStarted(charge);
		PayWeb web = Robolectric.buildActivity(PayWeb.class, toWeb).setup().get();
		WebView page = (WebView) web.findViewById(R.id.webView);
		String url = shadowOf(page).getLastLoadedUrl();
		// payPage(url) gives null before the payment is marked paid. After markPaid, the same call
		// gives the page that the WebView client is asked to load.
		assertNull(payPage(url));

		// The serial is everything after "payment_sn=" to the end of the URL, so it must be the
		// last parameter. For example, "…&payment_sn=P9" gives "P9".
		WalletMethods.markPaid(rule.server, url.substring(url.indexOf("payment_sn=") + "payment_sn=".length()));
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, payPage(url));
		assertTrue(web.isFinishing());
		// Each activity here was built separately, so the web page's result is delivered to the
		// charge screen by hand.
		shadowOf(charge).receiveResult(toWeb, shadowOf(web).getResultCode(), null);
		assertTrue(charge.isFinishing());
		// 446.70 + 20 = 466.70.
		assertEquals("您的账户余额为: ￥466.70", balance());
	}

	@Test
	public void aTopUpWithFenChargesEveryFen() throws Exception {
		MyWallet_BankCharge charge = amount(3, "19.99");
		String url = shadowOf((WebView) Robolectric.buildActivity(PayWeb.class, waitStarted(charge)).setup().get().findViewById(R.id.webView)).getLastLoadedUrl();
		WalletMethods.markPaid(rule.server, url.substring(url.indexOf("payment_sn=") + "payment_sn=".length()));
		// 446.70 + 19.99 = 466.69, so no fen is lost to rounding.
		assertEquals("您的账户余额为: ￥466.69", balance());
	}

	@Test
	public void aPrepaidCardIsScannedAndItsPinChecked() throws Exception {
		channels.getChildAt(1).performClick();
		MyWallet_ChargeAct charge = follow(selector, MyWallet_ChargeAct.class);
		charge.findViewById(R.id.fragment_goods_scan_code_btn).performClick();
		// Scanning the card code is expected to reveal the PIN input.
		scan(charge, waitStarted(charge), "http://card.example/c/8800000000000001123");
		assertEquals(View.VISIBLE, charge.findViewById(R.id.fragment_goods_scan_code_psw_layout).getVisibility());

		((EditText) charge.findViewById(R.id.fragment_goods_scan_code_psw_et)).setText("111111");
		charge.findViewById(R.id.fragment_goods_scan_code_psw_btn).performClick();
		// A wrong PIN gives an error dialog and leaves the screen open for another try.
		assertEquals("充值卡号或密码错误", dialogText());
		clickDialogOk();
		((EditText) charge.findViewById(R.id.fragment_goods_scan_code_psw_et)).setText("654321");
		charge.findViewById(R.id.fragment_goods_scan_code_psw_btn).performClick();
		// The right PIN credits ￥50.00, which brings the balance to 496.70.
		assertEquals("已成功充值：￥50.00", dialogText());
		clickDialogOk();
		assertTrue(charge.isFinishing());
		assertEquals("您的账户余额为: ￥496.70", balance());
	}
}
