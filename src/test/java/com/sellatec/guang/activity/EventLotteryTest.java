/*
 * Robolectric tests drive the scratch-lottery screen against the fake server that ServerRule
 * holds, logged in as one user. Each test logs in, builds the activity, then polls with
 * ServerRule.waitFor until the screen's fields or the draw button's text show the server's reply.
 * The scratch helper feeds the card synthetic touches, and checkThreads counts the card's check
 * threads against a snapshot taken before the screen opened. EventScreens.follow leads from the
 * lottery to the coupon list and description screens it starts.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_LotteryCouponItemBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The scratch lottery (a "_coupon" event): draw, scratch to the end, result, description. */
@RunWith(RobolectricTestRunner.class)
public class EventLotteryTest {
	@Rule
	public ServerRule server = new ServerRule();

	/** A finger stroke across the middle of the scratch card. */
	private static void scratch(Guang_GB_ActivityLotteryAct lottery) throws Exception {
		// Every event shares the down time t and later events add a few milliseconds, so the card
		// sees one gesture.
		long t = SystemClock.uptimeMillis();
		int w = lottery.rubbler.getLayoutParams().width;
		int y = lottery.rubbler.getLayoutParams().height / 2;
		// The stroke runs at half height from w/5 through 2w/5, 3w/5 to 4w/5; with w = 500 that is
		// x = 100, 200, 300, 400.
		lottery.rubbler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 5, y, 0));
		for (int i = 2; i < 5; i++) {
			lottery.rubbler.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, w * i / 5, y, 0));
			// These are real-time sleeps, so work on other threads, such as the check thread, can
			// run between moves and before ACTION_UP.
			Thread.sleep(100);
		}
		Thread.sleep(300);
		lottery.rubbler.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, w * 4 / 5, y, 0));
	}

	/** The scratch card's pixel-check threads still running that were not running before. */
	private static long checkThreads(Set<Thread> before) {
		// Threads are matched by the simple class name LooperThread, and any thread already in the
		// snapshot is left out.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.isAlive() && t.getClass().getSimpleName().equals("LooperThread") && !before.contains(t)).count();
	}

	@Test
	public void drawScratchAndOpen() throws Exception {
		server.loginAs("13800000001");
		// Taken before the activity is built, so LooperThreads left by earlier code are not
		// counted.
		final Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		ActivityController<Guang_GB_ActivityLotteryAct> screen = Robolectric.buildActivity(Guang_GB_ActivityLotteryAct.class).setup();
		final Guang_GB_ActivityLotteryAct lottery = screen.get();
		// opening draws at once: the user's first draw wins 10 yuan at LZ0101
		ServerRule.waitFor(() -> lottery.lotteryResult != null);
		assertEquals("您中了10元哦", lottery.rubbler.getText().toString());
		assertEquals("截止日期:2099-12-31", lottery.expireView.getText().toString());
		assertEquals("重新获取奖券", lottery.drawButton.getText().toString());

		// scratching to the end opens the prize, which joins the coupons
		scratch(lottery);
		// The button counts down the day's chances: three a day, so one opened draw leaves 2.
		ServerRule.waitFor(() -> "剩余2次机会".equals(lottery.drawButton.getText().toString()));
		assertEquals("恭喜您，已加入到您的优惠券中", ShadowToast.getTextOfLatestToast());

		// the second draw wins nothing
		final String first = lottery.lotteryResult.getCoupon_code();
		lottery.drawButton.performClick();
		// A changed coupon code is the sign that the second draw has come back.
		ServerRule.waitFor(() -> !first.equals(lottery.lotteryResult.getCoupon_code()));
		scratch(lottery);
		ServerRule.waitFor(() -> "剩余1次机会".equals(lottery.drawButton.getText().toString()));
		assertEquals("很遗憾，您没有中奖", ShadowToast.getTextOfLatestToast());
		// the new card's check thread replaces the last one's
		ServerRule.waitFor(() -> checkThreads(before) == 1);

		// "我的券" lists the prize
		lottery.findViewById(R.id.guang_gb_activity_lottery_btn_b).performClick();
		final Guang_GB_ActivityMyCouponAct coupons = EventScreens.follow(lottery, Guang_GB_ActivityMyCouponAct.class);
		// Four coupons in the list, with the new prize first.
		ServerRule.waitFor(() -> coupons.coupons.size() == 4);
		Guang_GB_LotteryCouponItemBean prize = coupons.coupons.get(0);
		assertEquals(first, prize.getCoupon_code());
		assertEquals("10", prize.getAmount());
		assertEquals("兰州拉面小馆", prize.getMerchant_name());
		assertEquals("2", prize.getStatus());

		// "刮奖说明" shows the lottery's description
		lottery.rightTextView.performClick();
		Guang_GB_ActivityDescriptionAct description = EventScreens.follow(lottery, Guang_GB_ActivityDescriptionAct.class);
		assertEquals("刮奖说明", ((TextView) description.findViewById(R.id.tc_header_title_tv)).getText().toString());
		assertTrue(((TextView) description.findViewById(R.id.guang_gb_activity_description_tv_detail)).getText().toString().startsWith("1. 每人每天可刮3次"));

		// leaving the screen ends the card's check thread
		screen.pause().stop().destroy();
		ServerRule.waitFor(() -> checkThreads(before) == 0);
	}

	@Test
	public void aUsedUpDayAllowsNoDraw() throws Exception {
		server.loginAs("13800000001");
		// Three opened draws dated now for user 10001 use up the day's three chances before the
		// screen opens, so its draw is refused.
		for (int i = 0; i < 3; i++) {
			server.server.data.getJSONObject("events").getJSONArray("draws").add(com.alibaba.fastjson.JSON.parseObject(
					"{\"coupon_code\":\"X" + i + "\",\"usercode\":\"10001\",\"amount\":\"0\",\"merchant_code\":\"\",\"opened\":\"1\",\"time\":\""
							+ com.sellatec.guang.util.DateUtils.now() + "\"}"));
		}
		final Guang_GB_ActivityLotteryAct lottery = Robolectric.buildActivity(Guang_GB_ActivityLotteryAct.class).setup().get();
		// The button reads "明天再来" once the day's chances are used up.
		ServerRule.waitFor(() -> "明天再来".equals(lottery.drawButton.getText().toString()));
		assertEquals("抱歉，今天的抽奖次数已用完", ShadowToast.getTextOfLatestToast());
	}
}
