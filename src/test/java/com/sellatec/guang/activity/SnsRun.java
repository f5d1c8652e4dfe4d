/*
 * Helpers the social tests share for driving activities under Robolectric. openPage taps a
 * side-menu view found by reflection, then runs the main looper so the page's fragment gets added.
 * started waits for the next intent an activity launched, removes it and checks it; follow then
 * builds that intent's activity. rows and texts read what a ListView shows. All waiting goes
 * through ServerRule.waitFor or idle, because server answers arrive on other threads and UI work
 * is queued on the main looper.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.testing.ServerRule;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the social tests share: the main screen on a side-menu page, the screen an activity
 * starts, the rows a list shows.
 */
class SnsRun {

	/** The main screen, its side-menu item (a field of Guang_MainAct) tapped; the page's fragment. */
	static Fragment openPage(Guang_MainAct main, String menuItem) throws Exception {
		// menuItem must name a View field of Guang_MainAct; after the click the page is looked up
		// under the tag "fragment", so it must have been added with that tag.
		View item = ReflectionHelpers.getField(main, menuItem);
		item.performClick();
		// Without running the looper the fragment transaction may not have run yet, and
		// findFragmentByTag would find nothing.
		idle();
		return main.getSupportFragmentManager().findFragmentByTag("fragment");
	}

	static Guang_MainAct main() {
		return Robolectric.buildActivity(Guang_MainAct.class).setup().get();
	}

	/** Lets the main looper run what is due (the clock moved on a little). */
	static void idle() {
		// Moving the clock 50 ms also runs messages posted with short delays, which a plain idle()
		// would leave waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}


	/** The next screen the activity started, built and shown. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
		Intent next = started(from, cls);
		// setup() takes the activity through create, start and resume and makes it visible.
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** The next intent the activity started, which must open cls. */
	static Intent started(final Activity from, Class<?> cls) throws Exception {
		return started(from, cls.getName());
	}

	/** The next intent the activity started, which must name this class or action. */
	static Intent started(final Activity from, String classOrAction) throws Exception {
		// Peeking first leaves the queue as it was if the wait times out; getNextStartedActivity
		// then removes the intent, so each started intent can be taken only once.
		ServerRule.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		// Explicit intents are matched by target class name and implicit ones (no component) by
		// action, so both an activity class and MediaStore.ACTION_IMAGE_CAPTURE can be expected.
		if (!classOrAction.equals(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName())) {
			throw new AssertionError("started " + next + ", not " + classOrAction);
		}
		return next;
	}

	/** The row views the list shows on screen for its adapter's items (headers and footers left out). */
	static List<View> rows(ListView list) {
		idle();
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Child index i counts from the first visible position, so adding the two gives the
			// adapter-wide position. Headers come before getHeaderViewsCount and footers from
			// getCount minus getFooterViewsCount. For example, 1 header, 20 items and 1 footer
			// give getCount 22, and only positions 1 to 20 are kept.
			int position = list.getFirstVisiblePosition() + i;
			if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) {
				rows.add(list.getChildAt(i));
			}
		}
		return rows;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Every text shown under a view. */
	static String texts(View view) {
		StringBuilder b = new StringBuilder();
		// A view that is not VISIBLE adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			// Each text ends with a newline, so callers search the result with contains.
			b.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				b.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return b.toString();
	}
}
