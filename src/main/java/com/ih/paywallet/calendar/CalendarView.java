/*
 * Draws a month grid and turns taps into paging or a choice of day. Drawing and touch share one
 * geometry: a margin, two header rows (month and weekdays) of mHeaderHeight, then six rows of
 * mRowHeight in seven equal columns. mMonth holds the first of the shown month, and dayAt turns a
 * cell index into a date from it; mSelected and mToday only affect highlighting. Day messages
 * reach the host only after setHandler has been called.
 */
package com.ih.paywallet.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ih.paywallet.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A month calendar. The top row shows the month with "<" and ">" to page; tapping a day sends the
 * host's handler UPDATE_TEXT (4096) with the day as yyyy-MM-dd under "day", then HIDE_CALENDAR
 * (4098).
 */
public class CalendarView extends View {

	public static final int UPDATE_TEXT = 4096;
	public static final int HIDE_CALENDAR = 4098;

	/**
	 * Six rows cover any month: at most 6 leading days plus 31 days fill 37 of the 42 cells.
	 */
	private static final int ROWS = 6;

	private Handler mHandler;
	/** The first day of the month shown. */
	private final Calendar mMonth = Calendar.getInstance();
	/**
	 * Set when the view is built and never refreshed.
	 */
	private final Calendar mToday = Calendar.getInstance();
	private Calendar mSelected;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mHeaderHeight, mRowHeight, mMargin, mDesiredWidth;
	private String[] mWeekNames, mMonthNames;

	public CalendarView(Context context) {
		super(context);
		init();
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		Resources res = getResources();
		mHeaderHeight = res.getDimensionPixelSize(R.dimen.calendar_week_header);
		mRowHeight = res.getDimensionPixelSize(R.dimen.calendar_grid_height);
		mMargin = res.getDimensionPixelSize(R.dimen.calendar_border_margin);
		mDesiredWidth = res.getDimensionPixelSize(R.dimen.calendar_width);
		mWeekNames = res.getStringArray(R.array.week_name);
		mMonthNames = res.getStringArray(R.array.month_name);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(mHeaderHeight * 0.45f);
		// Because mMonth is the first of the month, DAY_OF_WEEK in dayAt is the weekday of the
		// 1st.
		mMonth.set(Calendar.DAY_OF_MONTH, 1);
	}

	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	/** Shows the previous month. */
	public void showPre() {
		mMonth.add(Calendar.MONTH, -1);
		invalidate();
	}

	private void showNext() {
		mMonth.add(Calendar.MONTH, 1);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is the margin at top and bottom, plus the two header rows and the six day
		// rows.
		setMeasuredDimension(resolveSize(mDesiredWidth, widthMeasureSpec),
				resolveSize(mHeaderHeight * 2 + mRowHeight * ROWS + mMargin * 2, heightMeasureSpec));
	}

	/** The day in grid cell index (0..41): the grid starts on the Sunday on or before the 1st. */
	private Calendar dayAt(int index) {
		Calendar day = (Calendar) mMonth.clone();
		// For a month starting on a Wednesday (DAY_OF_WEEK 4) the shift is 3: index 0 is the
		// Sunday three days before the 1st, and index 3 is the 1st.
		day.add(Calendar.DAY_OF_MONTH, index - (mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		return day;
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	private int color(int resId) {
		return getResources().getColor(resId);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		float cellWidth = (width - mMargin * 2) / 7f;
		// Ascent is negative, so this moves the baseline down by half the text height, which
		// centres the glyphs on y.
		float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2;

		// month row
		mPaint.setColor(color(R.color.text_color));
		float y = mMargin + mHeaderHeight / 2f + textOffset;
		canvas.drawText("<", mMargin + cellWidth / 2, y, mPaint);
		canvas.drawText(">", width - mMargin - cellWidth / 2, y, mPaint);
		// mMonthNames is indexed by Calendar.MONTH, 0 to 11, so it needs 12 entries; mWeekNames
		// needs 7, starting with Sunday.
		canvas.drawText(mMonth.get(Calendar.YEAR) + "年 " + mMonthNames[mMonth.get(Calendar.MONTH)], width / 2f, y, mPaint);

		// week names
		mPaint.setColor(color(R.color.weekname_color));
		y += mHeaderHeight;
		for (int i = 0; i < 7; i++) {
			canvas.drawText(mWeekNames[i], mMargin + cellWidth * (i + 0.5f), y, mPaint);
		}

		// days
		float top = mMargin + mHeaderHeight * 2;
		for (int i = 0; i < 7 * ROWS; i++) {
			Calendar day = dayAt(i);
			float left = mMargin + cellWidth * (i % 7);
			float cellTop = top + mRowHeight * (i / 7);
			boolean inMonth = day.get(Calendar.MONTH) == mMonth.get(Calendar.MONTH);
			// Columns 0 and 6 are Sunday and Saturday because the grid starts on a Sunday.
			boolean weekend = i % 7 == 0 || i % 7 == 6;
			if (sameDay(day, mSelected) || sameDay(day, mToday)) {
				// When a day is both selected and today, the selected background wins but the text
				// keeps the today colour.
				mPaint.setColor(color(sameDay(day, mSelected) ? R.color.current_day_color : R.color.today_background_color));
				canvas.drawRect(left, cellTop, left + cellWidth, cellTop + mRowHeight, mPaint);
			}
			int textColor;
			if (sameDay(day, mToday)) {
				textColor = R.color.today_color;
			} else if (inMonth) {
				textColor = weekend ? R.color.sunday_saturday_color : R.color.day_color;
			} else {
				textColor = weekend ? R.color.sunday_saturday_prev_next_month_day_color : R.color.prev_next_month_day_color;
			}
			mPaint.setColor(color(textColor));
			canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), left + cellWidth / 2,
					cellTop + mRowHeight / 2f + textOffset, mPaint);
		}

		// grid
		mPaint.setColor(color(R.color.inner_grid_color));
		for (int r = 0; r <= ROWS; r++) {
			canvas.drawLine(mMargin, top + mRowHeight * r, width - mMargin, top + mRowHeight * r, mPaint);
		}
		for (int c = 0; c <= 7; c++) {
			canvas.drawLine(mMargin + cellWidth * c, top, mMargin + cellWidth * c, top + mRowHeight * ROWS, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			// Every event is consumed so the view keeps receiving the gesture until ACTION_UP,
			// which is the only event that acts.
			return true;
		}
		float cellWidth = (getWidth() - mMargin * 2) / 7f;
		float x = event.getX() - mMargin;
		float y = event.getY() - mMargin;
		if (y < mHeaderHeight) {
			// Only the month row pages, through its first or last column; taps in the middle of
			// that row or on the weekday row do nothing.
			if (x < cellWidth) {
				showPre();
			} else if (x > cellWidth * 6) {
				showNext();
			}
		} else if (y >= mHeaderHeight * 2 && y < mHeaderHeight * 2 + mRowHeight * ROWS && x >= 0 && x < cellWidth * 7) {
			// Row and column come from the offsets: 2.5 rows down and 3.2 columns across give
			// index 2*7+3 = 17.
			int index = (int) ((y - mHeaderHeight * 2) / mRowHeight) * 7 + (int) (x / cellWidth);
			// The chosen day may fall in the neighbouring month; mMonth stays the same, and the
			// highlight follows the date when paging.
			mSelected = dayAt(index);
			invalidate();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage(UPDATE_TEXT);
				Bundle bundle = new Bundle();
				bundle.putString("day", new SimpleDateFormat("yyyy-MM-dd").format(mSelected.getTime()));
				msg.setData(bundle);
				mHandler.sendMessage(msg);
				// Both messages go to the handler in this order, so the text updates before the
				// calendar is hidden.
				mHandler.sendEmptyMessage(HIDE_CALENDAR);
			}
		}
		return true;
	}
}
