/*
 * Checks that an order can be paid with a voucher number, first scanned and then typed. The test
 * logs in and submits an order straight to the stub server, then opens the voucher-pay activity
 * with that order's id. A scanned voucher is expected to be refused for insufficient funds, and a
 * typed one to pay the order, which the server then lists as paid. call() builds the request maps
 * sent to the server.
 */
package com.ih.paywallet.act;

import static com.ih.paywallet.WalletRun.clickDialogOk;
import static com.ih.paywallet.WalletRun.dialogText;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.prefs;
import static com.ih.paywallet.WalletRun.scan;
import static com.ih.paywallet.WalletRun.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Paying an order with a voucher (易通支付) number, scanned or typed. */
@RunWith(RobolectricTestRunner.class)
public class Center_VoucherPayActTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * Builds a request as a map: the method name, the session id, then the caller's extra
	 * parameters.
	 */
	Map<String, String> call(String method, String... params) {
		Map<String, String> call = new HashMap<String, String>();
		call.put("method", method);
		// The session id is read from prefs at call time, so calls after login act as the
		// logged-in user. If no session is stored, the value is empty.
		call.put("sessionid", prefs().getString("sessionid", ""));
		// params alternate key and value. An odd count makes params[i + 1] run past the end of the
		// array.
		for (int i = 0; i < params.length; i += 2) {
			call.put(params[i], params[i + 1]);
		}
		return call;
	}

	@Test
	public void aScannedOrTypedVoucherPaysTheOrder() throws Exception {
		login(rule.server, "13800000002");
		// Creates the order on the server directly, so the activity only has to pay it. Its id
		// reaches the activity as the order_id extra.
		String order = rule.server.call(call("ih.ebp.pay.submitOrder", "prodId", "移动50.00", "salePrice", "49.80", "telPhone", "13800000002"))
				.getJSONObject("data").getString("id");
		Center_VoucherPayAct act = Robolectric.buildActivity(Center_VoucherPayAct.class, new Intent().putExtra("order_id", order)).setup().get();

		act.findViewById(R.id.center_voucher_btn_scan).performClick();
		// The scan button is expected to start WalletCaptureActivity. scan() then hands a result
		// with the voucher text back to the activity.
		Intent scanner = waitStarted(act);
		assertEquals(WalletCaptureActivity.class.getName(), scanner.getComponent().getClassName());
		scan(act, scanner, "YT20240002");
		// Scanning the first voucher is expected to be refused with a dialog. The dialog must be
		// dismissed before the next attempt.
		assertEquals("易通支付金额不足", dialogText());
		clickDialogOk();

		((EditText) act.findViewById(R.id.center_voucher_pay_et_code)).setText("YT20240001");
		act.findViewById(R.id.center_voucher_btn_ok).performClick();
		assertEquals("易通支付成功！", dialogText());
		// Result code 1 is what the caller receives after a successful payment.
		assertEquals(1, shadowOf(act).getResultCode());
		// The stub server's first listed order is expected to have orderStatus "1" once paid.
		assertEquals("1", rule.server.call(call("ih.ebp.query.getOrderList")).getJSONArray("data").getJSONObject(0).getString("orderStatus"));
	}
}
