/*
 * Shared steps for the events tests, run under Robolectric. settle drains the main looper in short
 * rounds of real time. startMain and menuPage bring up the main screen and one of its menu pages,
 * and follow and nextStarted turn a queued start into a built activity. tapRow, tapMore and text
 * work on lists and on text in the window. menuPage settles after each tap because the screens
 * answer through delayed messages and server replies from other threads.
 */
package com.sellatec.guang.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Steps the events area's tests share: the main screen's pages, the screens they open, lists. */
class EventScreens {

	/** Lets delayed messages, animations and server answers run. */
	static void settle() throws InterruptedException {
		// Ten rounds of 100 ms looper time, about 1 s in all. Each idle runs posted and delayed
		// main-thread work, and each 20 ms real sleep gives other threads time to post their
		// answers for the next round.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** Starts the main screen and opens the side menu's item with this title; returns its page. */
	static Fragment menuPage(Guang_MainAct main, String title) throws Exception {
		main.openMenu();
		// Settles so the opened menu's views exist before the title is searched; text returns null
		// when nothing matches, and the cast below would then throw.
		settle();
		((View) text(main, title).getParent()).performClick();
		settle();
		// The page is whatever fragment sits in R.id.main_fragment once the switch has settled.
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	static Guang_MainAct startMain() throws Exception {
		Guang_MainAct main = Robolectric.buildActivity(Guang_MainAct.class).setup().get();
		settle();
		return main;
	}

	/** The screen the activity started last, built from its intent; fails if it started none. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
		Intent next = nextStarted(from);
		// Compares class names because the intent carries only a component name; a mismatch fails
		// with the class that was actually opened, before anything is built.
		if (!expected.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("opened " + next.getComponent().getClassName());
		}
		// Builds the expected activity from that same intent so its extras reach onCreate; setup
		// takes it through create, start and resume, but nothing settles afterwards.
		return (T) Robolectric.buildActivity(expected, next).setup().get();
	}

	static Intent nextStarted(final Activity activity) throws Exception {
		// Waits until a start is queued, then getNextStartedActivity removes it, so each start is
		// returned once and the next call sees the following one.
		ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps the list's row of this adapter index (header rows counted in). */
	static void tapRow(ListView list, int index) {
		// Adapter positions count header views first, so with one header, index 0 becomes position
		// 1.
		int position = list.getHeaderViewsCount() + index;
		// Gets a fresh row view from the adapter instead of a laid-out child, so no layout pass is
		// needed; the position also serves as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Taps an XListView's footer ("查看更多"), which loads the next page. */
	static void tapMore(ListView list) {
		// The footer is the adapter's last item, and its first child takes the click that loads
		// the next page.
		ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.getChildAt(0).performClick();
	}

	/** The shown text view (on the activity's window) whose text is text, or null. */
	static TextView text(Activity activity, String text) {
		// Searches from the decor view so that views outside the content area, such as the header
		// and menu, are found too.
		return ShellScreens.find(activity.getWindow().getDecorView(), text);
	}

	/** The shown text view under root whose text is text, or null. */}
