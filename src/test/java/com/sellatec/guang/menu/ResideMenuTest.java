/*
 * Checks ResideMenu without any server. Attached to an activity, the menu becomes the decor view's
 * first child. Opening and closing it call the listener once each and switch the left menu view
 * between VISIBLE and GONE. Each change is animated, so the test lets a second of simulated time
 * pass before reading the state.
 */
package com.sellatec.guang.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResideMenuTest {

	@Test
	public void opensAndClosesOverTheActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(new FrameLayout(activity));
		final List<String> states = new ArrayList<String>();
		ResideMenu menu = new ResideMenu(activity);
		menu.attachToActivity(activity);
		menu.setMenuListener(new MenuStateListener() {
			@Override
			public void onMenuOpen() {
				states.add("open");
			}

			@Override
			public void onMenuClose() {
				states.add("close");
			}
		});
		// attachToActivity puts the menu itself at index 0 of the decor view.
		assertSame(menu, ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0));

		// No separate open call follows: the test expects setting the direction to leave the menu
		// open once the animation has run.
		menu.setMenuDirection(ResideMenu.DIRECTION_LEFT);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(menu.isOpened());
		assertEquals(View.VISIBLE, menu.leftMenuView.getVisibility());
		// The list records calls in order; a single "open" shows the listener fired once.
		assertEquals(Arrays.asList("open"), states);

		menu.closeMenu();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(menu.isOpened());
		// Closed, the left menu view is GONE, not merely INVISIBLE.
		assertEquals(View.GONE, menu.leftMenuView.getVisibility());
		assertEquals(Arrays.asList("open", "close"), states);
	}
}
