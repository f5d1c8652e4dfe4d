/*
 * Drives the transaction-history screen against the stub server: log in, mark the wallet open,
 * open the wallet home, click its history button and follow to the history activity. The test
 * first checks paging over the default range, then picks a start date on the calendar and
 * re-queries. Three helpers do the view work. rows() polls how many data rows are loaded,
 * moreButton() digs the load-more button out of the list footer, and tap() turns a calendar grid
 * cell index into a touch at that cell's centre.
 */
package com.ih.paywallet.act;

import static com.ih.paywallet.WalletRun.follow;
import static com.ih.paywallet.WalletRun.idle;
import static com.ih.paywallet.WalletRun.login;
import static com.ih.paywallet.WalletRun.prefs;
import static com.sellatec.guang.testing.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.calendar.CalendarView;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class B1_JYQueryTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void theHistoryIsPagedAndQueriedByTheDatesPicked() throws Exception {
		login(rule.server, "13800000002");
		// With is_open_paycard set to "1", the home shows the opened wallet and its buttons rather
		// than the open-a-wallet prompt.
		prefs().edit().putString("is_open_paycard", "1").commit();
		MyWallet_RegisterOnlineAct home = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		// Runs pending main-looper work so the home's fragment has built jymxBtn before it is
		// looked up.
		idle();
		home.findViewById(R.id.jymxBtn).performClick();
		final B1_JYQuery act = follow(home, B1_JYQuery.class);
		final ListView list = (ListView) act.findViewById(R.id.b1_jiao_yi_message_list);

		// the last 7 days: 12 entries, 10 a page, newest first
		waitFor(() -> rows(list) == 10);
		// Adapter position 0 is the list header, so position 1 is the first and newest entry.
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("￥-7.00", ((TextView) first.findViewById(R.id.b1_jiao_yi_message_list_item_money)).getText().toString());
		assertEquals("￥446.70", ((TextView) first.findViewById(R.id.b1_jiao_yi_message_list_item_balance)).getText().toString());
		// Ten of the twelve rows are loaded, so the footer button fetches the last two.
		moreButton(list).performClick();
		waitFor(() -> rows(list) == 12);

		// from the 1st of last month (the month the calendar shows) to today
		act.findViewById(R.id.b1_jiao_yi_message_list_start_layout).performClick();
		final CalendarView calendar = (CalendarView) act.findViewById(R.id.b1_jiao_yi_message_list_calendar);
		// tap() computes cell positions from the view's width, so the calendar must be laid out
		// first.
		waitFor(() -> calendar.getWidth() > 0);
		Calendar start = Calendar.getInstance();
		start.add(Calendar.MONTH, -1);
		start.set(Calendar.DAY_OF_MONTH, 1);
		// The first grid row starts on the Sunday at or before the 1st, so the 1st sits in row 0
		// at its weekday offset. For example, if the 1st is a Wednesday, DAY_OF_WEEK is 4 and the
		// index is 3.
		tap(calendar, start.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
		idle();
		// After the pick, the list layout is expected to stay GONE and the start label to show the
		// picked day as MM.dd.
		assertEquals(View.GONE, act.findViewById(R.id.b1_jiao_yi_message_list_layout).getVisibility());
		assertEquals(new SimpleDateFormat("MM.dd").format(start.getTime()),
				((TextView) act.findViewById(R.id.b1_jiao_yi_message_list_start_mouth)).getText().toString());
		act.findViewById(R.id.b1_jiao_yi_message_list_query).performClick();
		waitFor(() -> rows(list) == 10);
		moreButton(list).performClick();
		Calendar fortyDaysAgo = Calendar.getInstance();
		fortyDaysAgo.add(Calendar.DAY_OF_MONTH, -40);
		// The expected count depends on whether one entry about forty days old falls inside the
		// range. If forty days ago is before the 1st of last month, that entry is excluded and 14
		// rows are expected; otherwise 15.
		final int expected = fortyDaysAgo.before(start) ? 14 : 15;
		waitFor(() -> rows(list) == expected);
	}

	/** Rows shown, without the list's header and footer. */
	static int rows(ListView list) {
		// A null adapter, before the first page arrives, counts as 0 so waitFor can poll. The cast
		// unwraps the header and footer that ListView adds around the data adapter.
		return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	static View moreButton(ListView list) {
		// The footer is the adapter's last position, and its first child is the load-more button.
		LinearLayout footer = (LinearLayout) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		return footer.getChildAt(0);
	}

	/** Taps the day in grid cell index (0: the first Sunday shown). */
	static void tap(CalendarView calendar, int index) {
		float margin = calendar.getResources().getDimensionPixelSize(R.dimen.calendar_border_margin);
		float header = calendar.getResources().getDimensionPixelSize(R.dimen.calendar_week_header);
		float row = calendar.getResources().getDimensionPixelSize(R.dimen.calendar_grid_height);
		// The usable width is split into seven day columns. For example, a width of 740 with a
		// margin of 10 gives cells of 100.
		float cell = (calendar.getWidth() - margin * 2) / 7f;
		// Takes the centre of column index % 7. Index 3 in the example above gives x = 10 + 100 ×
		// 3.5 = 360.
		float x = margin + cell * (index % 7 + 0.5f);
		// Skips the top margin and two header bands, then takes the centre of row index / 7.
		float y = margin + header * 2 + row * (index / 7 + 0.5f);
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and time register as a tap, not a drag.
		calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}
}
