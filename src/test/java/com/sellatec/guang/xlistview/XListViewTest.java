/*
 * Checks XListView's two pull features on a list of 40 plain text rows in a bare activity. One is
 * loading more when a scroll comes to rest at the end; the other is refreshing when the list is
 * pulled down and released. setUp builds the list anew for each test, and the counters record how
 * often each listener is called.
 */
package com.sellatec.guang.xlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

	private XListView listView;
	/**
	 * JUnit creates a new instance for each test method, so both counters start at 0 every time.
	 */
	private int loadMoreCalls = 0;
	private int refreshCalls = 0;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		listView = new XListView(activity);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < 40; i++) {
			rows.add("row " + i);
		}
		listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		activity.setContentView(listView);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void scrollingToTheEndLoadsMoreOnce() {
		listView.setPullLoadEnable(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMoreCalls++;
			}
		});
		// the last row; the footer after it is not selectable
		listView.setSelection(listView.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The selection puts the last row at getCount - 2; this check proves the footer at
		// getCount - 1 is on screen before the scroll-state calls.
		assertEquals(listView.getCount() - 1, listView.getLastVisiblePosition());

		// the scroll comes to rest at the end twice while the first page is still loading
		listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Calling onScrollStateChanged directly simulates the scroll stopping. Two stops before
		// any load has finished must still give exactly one onLoadMore.
		listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

		assertEquals(1, loadMoreCalls);
	}

	@Test
	public void pullingPastTheHeaderAndReleasingRefreshes() {
		listView.setPullRefreshEnable(new OnLoadMoreListener2() {
			@Override
			public void onRefresh() {
				refreshCalls++;
			}
		});
		long t = SystemClock.uptimeMillis();
		// MotionEvent.obtain(downTime, eventTime, action, x, y, metaState): the finger goes down
		// at y 50, moves 250 px down in two steps and lifts at the last point; the test expects
		// that distance to be enough to trigger a refresh.
		listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 150, 0));
		listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 300, 0));
		listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300, 0));

		assertEquals(1, refreshCalls);
	}
}
