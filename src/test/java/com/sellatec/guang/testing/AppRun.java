/*
 * Walks the app from the launcher screen as a user would, printing each screen's class name and
 * visible texts. Each round lets the screen settle and prints it. It then taps through the guide
 * or the city list if the screen shows one, waits for the next started activity and builds it from
 * that intent. At most five screens are visited, and the walk stops early when a screen starts
 * nothing before ServerRule.waitFor times out. Nothing is asserted; the printed output is the
 * result.
 */
package com.sellatec.guang.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.activity.Guang_Base_SplashAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Starts the app the way its users do: the launcher activity under Robolectric against the server
 * stand-in. Follows the screens it opens and prints each one's class and the texts it shows. Run:
 * mvn -B -ntp -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void run() throws Exception {
		// Frames only as the clock moves on, so the loading dialog's endless spinner lets the
		// looper go idle.
		ShadowChoreographer.setPaused(true);
		// A 16 ms frame delay matches the 16 ms step ServerRule.waitFor moves the clock by.
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		Activity screen = Robolectric.buildActivity(Guang_Base_SplashAct.class).setup().get();
		for (int i = 0; i < 5 && screen != null; i++) {
			settle();
			print(screen);
			// On the guide the user pages to the end and taps its button.
			ViewPager pager = (ViewPager) screen.findViewById(R.id.guang_base_guide_viewpager);
			if (pager != null) {
				// Jumps straight to the last page; running the looper lets the pager lay that page
				// out before its button is looked for.
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				shadowOf(Looper.getMainLooper()).idle();
				// The pager also keeps neighbouring pages as children, so the button is taken from
				// the last child where it is visible.
				View end = lastShown(pager, R.id.guang_base_guide_btn);
				if (end != null) {
					System.out.println("  (tap: " + ((TextView) end).getText() + ")");
					end.performClick();
				}
			}
			// On the city list the user picks the first city.
			View city = screen.findViewById(R.id.guang_gb_city_layout_a);
			if (city != null) {
				System.out.println("  (tap: " + ((TextView) screen.findViewById(R.id.guang_gb_city_tv_a)).getText() + ")");
				city.performClick();
			}
			final Activity current = screen;
			try {
				// waitFor signals its timeout with an AssertionError; here that means the screen
				// started nothing, which ends the walk instead of failing the test.
				ServerRule.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
			} catch (AssertionError timedOut) {
				break;
			}
			Intent next = shadowOf(current).getNextStartedActivity();
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			screen = Robolectric.buildActivity(cls, next).setup().get();
		}
	}

	/** Lets delayed messages run and server answers (other threads) arrive. */
	private static void settle() throws InterruptedException {
		// 30 rounds of 100 ms simulated time plus a 20 ms real sleep give 3 s on the looper clock
		// and about 0.6 s of wall time for other threads to answer.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	private static View lastShown(ViewGroup group, int id) {
		View found = null;
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i).findViewById(id);
			// Later matches overwrite earlier ones, so the last visible match wins; the result is
			// null if none is visible.
			if (v != null && v.getVisibility() == View.VISIBLE) found = v;
		}
		return found;
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getName());
		printTexts(screen.getWindow().getDecorView());
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Empty and whitespace-only texts are skipped.
			if (text != null && text.toString().trim().length() > 0) {
				System.out.println("  " + text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
