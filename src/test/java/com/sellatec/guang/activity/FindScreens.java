/*
 * Shared steps for the find tests. started writes into preferences what the app keeps from the
 * server's init call, and must run before any screen starts. call talks to the test server
 * directly, as a logged-in user when given a session. start, startMain and startNext build
 * activities and then settle, because server answers arrive on other threads and are posted back
 * to the main looper. layout, tapRow, texts and text work on real laid-out view trees.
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

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the find area's tests share. */
class FindScreens {

	/** What the splash keeps of ih.base.sys.init (picture path, share address, cities), and the city picked. */
	static void started(ServerRule server, String cityCode) {
		Map<String, String> init = new HashMap<String, String>();
		init.put("method", "ih.base.sys.init");
		// Asks the test server for ih.base.sys.init directly and stores three config values as
		// strings.
		JSONObject config = server.server.call(init).getJSONObject("data").getJSONObject("config");
		android.content.Context app = RuntimeEnvironment.getApplication();
		SharedPreferencesUtils.setParam(app, "FOOD_DATABASE_PIC_PATH", config.getString("FOOD_DATABASE_PIC_PATH"));
		SharedPreferencesUtils.setParam(app, "BASE_SHARE_WAP_URL", config.getString("BASE_SHARE_WAP_URL"));
		SharedPreferencesUtils.setParam(app, "GUANG_CITY_SUPPORT", config.getString("GUANG_CITY_SUPPORT"));
		// A null city leaves any stored CITY_CODE as it is.
		if (cityCode != null) {
			SharedPreferencesUtils.setParam(app, "CITY_CODE", cityCode);
		}
	}

	/** Calls a server method as the user (a usercode's session) would. */
	static JSONObject call(ServerRule server, String sessionid, String... keyValues) {
		Map<String, String> params = new HashMap<String, String>();
		// With a null session the call goes out anonymously, as FindSubjectTest does for
		// getCollectUser.
		if (sessionid != null) {
			params.put("sessionid", sessionid);
		}
		// keyValues are pairs, key then value; a repeated key keeps its last value, and an odd
		// count throws ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		return server.server.call(params);
	}

	static Guang_MainAct startMain() throws Exception {
		Guang_MainAct main = Robolectric.buildActivity(Guang_MainAct.class).setup().get();
		settle();
		return main;
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
		T act = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return act;
	}

	/** Starts the screen an activity asked for. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T startNext(Activity from, Class<T> cls) throws Exception {
		// Like EventScreens.follow, but the activity is built through start, so it also settles.
		Intent next = nextStarted(from);
		if (!cls.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("started " + next.getComponent().getClassName());
		}
		return start(cls, next);
	}

	static Intent nextStarted(final Activity activity) throws Exception {
		// Waits for a queued start, then removes it, so repeated calls return successive starts.
		ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	static Fragment page(Guang_MainAct main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	/** Lets delayed messages and server answers (other threads) arrive. */
	static void settle() throws InterruptedException {
		// Fifteen rounds, about 1.5 s of looper time, half a second more than EventScreens.settle.
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** Lays a list out at a phone's size, so its rows exist. */
	static void layout(View view) {
		// Exactly 1080 wide and at most 20000 high, so even a long list lays out all its rows as
		// children at once; the layout then uses the measured height.
		view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		view.layout(0, 0, 1080, view.getMeasuredHeight());
	}

	/** Taps the list row showing item position of the adapter (headers counted). */
	static void tapRow(ListView list, int position) {
		layout(list);
		// Children are indexed from the first visible position, so position 5 with the first
		// visible at 2 is child 3; the id comes from the adapter.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** The texts of the shown text views under view, in order. */
	static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		collect(view, found);
		return found;
	}

	private static void collect(View view, List<String> found) {
		// A view that is not VISIBLE is skipped together with all its children, and empty texts
		// are left out.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			found.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), found);
			}
		}
	}

	/** The shown text view with this text under view, or null. */
	static TextView text(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) return null;
		// Needs an exact match; the search is depth-first, so the first match in child order wins.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = text(group.getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}
}
