/*
 * Helpers the shell tests share. They start the splash or main activity, drain the main looper so
 * posted work and server callbacks run, and find shown text views by their exact text. They also
 * open, test and tap the side menu. Most tap helpers call settle afterwards, so the next assertion
 * sees the screen after the tap has taken effect.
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
import android.widget.TextView;

import com.sellatec.guang.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Steps the shell's tests share: start the app, wait, find what the screen shows. */
class ShellScreens {

	/** Starts the launcher and waits for the screen it opens next. */
	static Guang_Base_SplashAct startSplash() throws Exception {
		final Guang_Base_SplashAct splash = Robolectric.buildActivity(Guang_Base_SplashAct.class).setup().get();
		// Three seconds of looper time let the splash's delayed work run before the caller looks
		// for the next screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return splash;
	}


	/** Waits until the activity starts another one and returns its intent. */
	static Intent nextStarted(final Activity activity) throws Exception {
		ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Lets delayed messages, animations and server answers run. */
	static void settle() throws InterruptedException {
		// Ten rounds of 100 ms looper time give a second of simulated time. Each 20 ms real sleep
		// lets background threads post their results, which the next round then runs.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	static Guang_MainAct startMain() throws Exception {
		Guang_MainAct main = Robolectric.buildActivity(Guang_MainAct.class).setup().get();
		settle();
		return main;
	}

	static Fragment page(Guang_MainAct main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	/** The shown text view (on the activity's window) whose text is text, or null. */
	static TextView text(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	/** The shown TextView under view whose text is text, or null. */
	static TextView find(View view, String text) {
		// A hidden view hides its whole subtree, so nothing under it can match.
		if (!view.isShown()) return null;
		// Matching is exact and depth-first, and the first view in child order wins.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = find(group.getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Opens the side menu from the find page's header, the way the user does. */
	static void openMenu(Guang_MainAct main) throws Exception {
		main.openMenu();
		settle();
	}

	/** Whether the side menu (the left one, behind the content) shows. */
	static boolean menuShown(Guang_MainAct main) {
		// Relies on the menu layout: the decor's first child holds the menu, and its second
		// child's visibility tells whether the menu is open.
		ViewGroup menu = (ViewGroup) ((ViewGroup) main.getWindow().getDecorView()).getChildAt(0);
		return menu.getChildAt(1).getVisibility() == View.VISIBLE;
	}

	/** Taps the screen's content, which the menu moves aside while it is open. */
	static void tapContent(Guang_MainAct main) throws Exception {
		ViewGroup menu = (ViewGroup) ((ViewGroup) main.getWindow().getDecorView()).getChildAt(0);
		// The content is the last child of that same container.
		menu.getChildAt(menu.getChildCount() - 1).performClick();
		settle();
	}

	/** Taps the side menu item with this title (the menu must be open). */
	static void tapMenuItem(Guang_MainAct main, String title) throws Exception {
		((View) text(main, title).getParent()).performClick();
		settle();
	}
}
