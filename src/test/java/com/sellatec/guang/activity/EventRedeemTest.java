/*
 * Tests of the redeem screen, which takes a type and code in its intent, asks for a merchant code
 * typed or scanned, and answers with a toast, an alert, a success screen or a finished result.
 * Each test opens the screen with open, types with submit, and reads results through text and
 * waitForAlert. The coupon test also drives the camera scanner by handing back its result, and
 * then shows the coupon cannot be used twice. The stamp and foodie tests check the merchant rules
 * of those types and what they show on success.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.qrcode.ZBarScannerActivityOld;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeem by merchant code: a coupon, a stamp and the foodie card, the code typed or scanned. */
@RunWith(RobolectricTestRunner.class)
public class EventRedeemTest {
	/**
	 * JUnit makes a new instance, and so a new rule and server, for each test method.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Builds the screen through its whole lifecycle with type and code extras; the title follows
	 * the type, e.g. coupon gives 使用优惠券 and card gives 收集印章.
	 */
	private static Guang_GB_ActivityLottery2Act open(String type, String code) {
		Intent intent = new Intent().putExtra("type", type).putExtra("code", code);
		return Robolectric.buildActivity(Guang_GB_ActivityLottery2Act.class, intent).setup().get();
	}

	/**
	 * Fills the merchant code box and presses the button; the tests check an empty code's toast at
	 * once, without waiting.
	 */
	private static void submit(Guang_GB_ActivityLottery2Act redeem, String code) {
		((EditText) redeem.findViewById(R.id.guang_gb_activity_lottery2_et_merchant_code)).setText(code);
		redeem.findViewById(R.id.guang_gb_activity_lottery2_btn).performClick();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Waits until an alert exists and its message ends with the given text, since the server
	 * answers asynchronously; matching only the end allows text before it.
	 */
	private static void waitForAlert(final String message) throws Exception {
		ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(message));
	}

	@Test
	public void couponIsUsedAtItsMerchantCodeScanned() throws Exception {
		server.loginAs("13800000001");
		Guang_GB_ActivityLottery2Act redeem = open("coupon", "C10001A");
		assertEquals("使用优惠券", text(redeem, R.id.tc_header_title_tv));
		submit(redeem, "");
		assertEquals("请扫描或输入商户编码", ShadowToast.getTextOfLatestToast());
		// The code in lower case reaches the server, which refuses it because the coupon belongs
		// to another merchant.
		submit(redeem, "lz0101");
		waitForAlert("该优惠券不能在这家店铺使用");

		// the scanner answers the merchant's QR code
		shadowOf(redeem.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		redeem.findViewById(R.id.guang_gb_activity_lottery2_iv_qrcode).performClick();
		Intent scan = shadowOf(redeem).getNextStartedActivity();
		assertEquals(ZBarScannerActivityOld.class.getName(), scan.getComponent().getClassName());
		// The scan result is JSON, and its code field fills the box.
		shadowOf(redeem).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "{\"code\":\"LZ0103\"}"));
		assertEquals("LZ0103", text(redeem, R.id.guang_gb_activity_lottery2_et_merchant_code));
		// a scan that isn't a merchant code leaves the box as it is
		shadowOf(redeem).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://example.com/"));
		assertEquals("请扫描正确的商户编码", ShadowToast.getTextOfLatestToast());
		assertEquals("LZ0103", text(redeem, R.id.guang_gb_activity_lottery2_et_merchant_code));
		// The button is pressed without retyping, so the scanned code is submitted.
		redeem.findViewById(R.id.guang_gb_activity_lottery2_btn).performClick();

		Guang_GB_ActivityLottery3Act done = EventScreens.follow(redeem, Guang_GB_ActivityLottery3Act.class);
		assertEquals("使用成功", text(done, R.id.tc_header_title_tv));
		assertEquals("浆水面小馆", text(done, R.id.guang_gb_activity_lottery3_tv_merchant_name));
		assertEquals("尊敬的用户小兰", text(done, R.id.guang_gb_activity_lottery3_tv_username));
		assertEquals("20元", text(done, R.id.guang_gb_activity_lottery3_tv_price));
		done.findViewById(R.id.guang_gb_activity_lottery3_btn).performClick();
		// The success screen's button returns to the main screen.
		Intent main = EventScreens.nextStarted(done);
		assertEquals(Guang_MainAct.class.getName(), main.getComponent().getClassName());

		// the coupon is used now: its row says so and it cannot be used again
		final Guang_GB_ActivityMyCouponAct coupons = Robolectric.buildActivity(Guang_GB_ActivityMyCouponAct.class).setup().get();
		ServerRule.waitFor(() -> coupons.coupons.size() == 3);
		assertEquals("5", coupons.coupons.get(0).getStatus());
		// A new redeem screen for the same coupon, submitted at the correct merchant, is now
		// refused.
		submit(open("coupon", "C10001A"), "LZ0103");
		waitForAlert("该优惠券已使用");
	}

	@Test
	public void stampIsCollectedOnlyWithTheCardsMerchantCode() throws Exception {
		server.loginAs("13800000001");
		Guang_GB_ActivityLottery2Act redeem = open("card", "LZ0103");
		assertEquals("收集印章", text(redeem, R.id.tc_header_title_tv));
		// A code other than the card's own merchant is refused at once with a toast.
		submit(redeem, "LZ0104");
		assertEquals("输入的商户编码无效", ShadowToast.getTextOfLatestToast());
		// The card's code in lower case is accepted: the screen finishes, toasts the stamp count
		// and sets result code 1, the code the card list is handed in EventCardTest.
		submit(redeem, "lz0103");
		ServerRule.waitFor(() -> redeem.isFinishing());
		assertEquals("已收集3家店铺的印章", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(redeem).getResultCode());
	}

	@Test
	public void foodieCardGivesItsDiscountAtItsMerchants() throws Exception {
		server.loginAs("13800000001");
		// The foodie card needs no code in its intent, so an empty string is passed.
		Guang_GB_ActivityLottery2Act redeem = open("foodie", "");
		assertEquals("使用吃货卡", text(redeem, R.id.tc_header_title_tv));
		// A merchant that does not take the foodie card answers with an alert; one that does leads
		// to the success screen, which shows a discount rather than an amount.
		submit(redeem, "LZ0102");
		waitForAlert("这家店铺不支持吃货卡");
		submit(redeem, "LZ0106");
		Guang_GB_ActivityLottery3Act done = EventScreens.follow(redeem, Guang_GB_ActivityLottery3Act.class);
		assertEquals("炒面片小馆", text(done, R.id.guang_gb_activity_lottery3_tv_merchant_name));
		assertEquals("8.5折", text(done, R.id.guang_gb_activity_lottery3_tv_price));
		// Only the start of the time text is checked, because it holds the time of use, which
		// differs each run.
		assertTrue(text(done, R.id.guang_gb_activity_lottery3_tv_use_time).startsWith("消费时间：20"));
	}
}
