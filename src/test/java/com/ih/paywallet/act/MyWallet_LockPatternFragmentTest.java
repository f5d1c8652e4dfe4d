/*
 * Tests offline pay from the wallet home. setPattern() logs in, enters the pay password, draws a
 * new lock pattern twice and waits for the home tiles. One test then draws the pattern and decodes
 * the QR image it opens. It expects a TOTP derived from the server's wallet record, followed by
 * app key and user code. The other test draws a wrong pattern five times and expects the pattern
 * to be locked both locally and on the server. The home field is shared, so setPattern() must run
 * first in every test.
 */
package com.ih.paywallet.act;

import static com.ih.paywallet.WalletRun.dialogText;
import static com.ih.paywallet.WalletRun.idle;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.prefs;
import static com.ih.paywallet.WalletRun.toastText;
import static com.sellatec.guang.testing.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ih.paywallet.R;
import com.ih.paywallet.WalletRun;
import com.ih.paywallet.util.ActUtil;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;

import stubserver.WalletMethods;

/** Offline pay: the pay password, a lock pattern, and the QR code it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyWallet_LockPatternFragmentTest {
	@Rule
	public ServerRule rule = new ServerRule();
	MyWallet_RegisterOnlineAct home;

	/** The pay password opens setting a pattern, drawn twice. */
	void setPattern(int... points) throws Exception {
		login(rule.server, "13800000002");
		prefs().edit().putString("is_open_paycard", "1").commit();
		home = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		idle();
		home.findViewById(R.id.offpayBtn).performClick();
		idle();
		((EditText) home.findViewById(R.id.my_wallet_input_password_et)).setText("123456");
		home.findViewById(R.id.my_wallet_input_password_btn_confirm).performClick();
		// The lock-pattern view only appears after the server accepts the pay password.
		waitFor(() -> home.findViewById(R.id.my_wallet_lock_pattern_lpwv) != null);
		// The pattern is set by drawing it twice, the second time as confirmation.
		draw(points);
		draw(points);
		waitFor(() -> home.findViewById(R.id.functionLayout) != null);
		// "2" marks that a pattern has been set on this device.
		assertEquals("2", prefs().getString("is_open_paycard", ""));
	}

	void draw(int... points) throws Exception {
		WalletRun.draw(home.findViewById(R.id.my_wallet_lock_pattern_lpwv), points);
	}

	@Test
	public void thePatternOpensAQrCodeOfTheCurrentTimeStep() throws Exception {
		setPattern(0, 1, 2, 5, 8);
		home.findViewById(R.id.offpayBtn).performClick();
		waitFor(() -> home.findViewById(R.id.my_wallet_lock_pattern_lpwv) != null);
		draw(0, 1, 2, 5, 8);
		waitFor(() -> home.findViewById(R.id.my_wallet_qrcode_image) != null);

		Bitmap qr = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.my_wallet_qrcode_image)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		// Reads the image's pixels back through ZXing to get the exact text the QR code carries.
		String shown = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
		// a 6-digit TOTP (30 s steps) of what the server handed out, then app_key # usercode
		com.alibaba.fastjson.JSONObject wallet = WalletMethods.wallet(rule.server, "10002");
		// The HMAC key is rebuilt from the server's wallet fields the same way the app must build
		// it. digesPSW is taken over the TOTP key, device id and wallet session id concatenated,
		// and its bytes are written as hex.
		String key = new BigInteger(ActUtil.digesPSW(wallet.getString("totp_key") + wallet.getString("deviceid") + wallet.getString("sessionid_wallet")).getBytes()).toString(16);
		// Counts 30-second steps since the epoch.
		long step = System.currentTimeMillis() / 1000 / 30;
		String now = TOTP.generateTOTP(key, Long.toHexString(step), "6", "HmacSHA1");
		// The previous step is accepted too, because the step can change between drawing the code
		// and checking it.
		String before = TOTP.generateTOTP(key, Long.toHexString(step - 1), "6", "HmacSHA1");
		assertTrue(shown, shown.equals(now + "guang#10002") || shown.equals(before + "guang#10002"));
		// The countdown bar's maximum of 30 matches the 30-second step.
		assertEquals(30, ((ProgressBar) home.findViewById(R.id.my_wallet_qrcode_seekbar)).getMax());
	}

	@Test
	public void fiveWrongPatternsLockOfflinePay() throws Exception {
		setPattern(0, 3, 6, 7, 8);
		home.findViewById(R.id.offpayBtn).performClick();
		waitFor(() -> home.findViewById(R.id.my_wallet_lock_pattern_lpwv) != null);
		for (int i = 1; i <= 4; i++) {
			draw(2, 4, 6, 7);
			// Each wrong draw shows the tries left as 5 − i, so 4, 3, 2 and then 1.
			assertEquals("手势密码错误，还可以输入" + (5 - i) + "次", toastText());
		}
		// The fifth wrong draw is expected to give a dialog instead of a toast. It also locks
		// offline pay on the server and sets passwordError locally.
		draw(2, 4, 6, 7);
		assertEquals("您输入手势密码错误已超过5次，请设置新的手势密码", dialogText());
		waitFor(() -> WalletMethods.wallet(rule.server, "10002").getBooleanValue("off_locked"));
		assertTrue(prefs().getBoolean("passwordError", false));
	}
}
