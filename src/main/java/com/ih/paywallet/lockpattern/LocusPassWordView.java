/*
 * Draws a 3x3 lock pattern, records the points a finger passes over and reports the finished
 * pattern through OnCompleteListener. onSizeChanged places the nine centers and sets the hit
 * radius. onTouchEvent fills mSelected through pointAt and addPoint, and onDraw paints lines,
 * circles and arrows from that list on every invalidate. When the finger lifts, an empty, a
 * too-short and a full pattern each go to their own listener method, and a short one is also
 * marked wrong. Nothing here clears a full pattern, so it stays drawn until a caller calls
 * clearPassword or the next touch starts.
 */
package com.ih.paywallet.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;

import java.util.ArrayList;

/**
 * 手势密码: a 3x3 pattern of points joined by a finger. The pattern is the touched points' indexes
 * (0 top left .. 8 bottom right) in order, e.g. "0148". The password it is checked against is the
 * "offline_password" setting, which resetPassWord stores.
 */
public class LocusPassWordView extends View {

	/** Fewer points than this are reported by onLengthWrong. */
	private static final int MIN_LENGTH = 4;
	/** How long an error stays drawn before clearPassword takes it away, in ms. */
	private static final long ERROR_SHOW_TIME = 800;

	private OnCompleteListener mListener;
	/**
	 * Indexes of the touched points in touch order, each one at most once.
	 */
	private final ArrayList<Integer> mSelected = new ArrayList<Integer>();
	/**
	 * Centers of the nine points in view pixels, with index i at column i % 3 and row i / 3;
	 * onSizeChanged fills them.
	 */
	private final float[] mCenterX = new float[9];
	private final float[] mCenterY = new float[9];
	/**
	 * Both the hit radius of a point and the drawn radius of its circle: a tenth of the square's
	 * side.
	 */
	private float mRadius;
	/**
	 * Latest finger position, which is the loose end of the line that follows the finger while
	 * mTouching is true.
	 */
	private float mTouchX, mTouchY;
	private boolean mTouching = false;
	/**
	 * Switches every drawable to its error version; error sets it and only clearNow resets it.
	 */
	private boolean mError = false;

	private Drawable mRoundOriginal, mRoundClick, mRoundClickError, mLine, mLineError, mSemicircle,
			mSemicircleError, mArrow, mArrowError;

	/**
	 * Posted by clearPassword so that a wrong pattern stays visible for a while; a new touch
	 * removes it so a stale clear can't wipe the pattern being drawn.
	 */
	private final Runnable mClearRunnable = new Runnable() {
		@Override
		public void run() {
			clearNow();
		}
	};

	public LocusPassWordView(Context context) {
		super(context);
		init();
	}

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mRoundOriginal = getResources().getDrawable(R.drawable.locus_round_original);
		mRoundClick = getResources().getDrawable(R.drawable.locus_round_click);
		mRoundClickError = getResources().getDrawable(R.drawable.locus_round_click_error);
		mLine = getResources().getDrawable(R.drawable.locus_line);
		mLineError = getResources().getDrawable(R.drawable.locus_line_error);
		mSemicircle = getResources().getDrawable(R.drawable.locus_line_semicircle);
		mSemicircleError = getResources().getDrawable(R.drawable.locus_line_semicircle_error);
		mArrow = getResources().getDrawable(R.drawable.locus_arrow);
		mArrowError = getResources().getDrawable(R.drawable.locus_arrow_error);
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		mListener = listener;
	}

	/** Stores the password that verifyPassword checks against. */
	public void resetPassWord(String password) {
		// verifyPassword compares the string exactly, so the stored value must be in the same
		// digit form that onComplete delivers.
		SharedPreferencesUtil.setString(getContext(), "offline_password", password);
	}

	/** Whether password is the stored one. */
	public boolean verifyPassword(String password) {
		return SharedPreferencesUtil.getString(getContext(), "offline_password").equals(password);
	}

	/** Draws the current pattern as wrong (until it is cleared). */
	public void error() {
		mError = true;
		invalidate();
	}

	/** Takes the pattern away; a pattern shown as wrong stays a moment first. */
	public void clearPassword() {
		// Drops a clear that is already pending, so two posts never stack and the delay restarts
		// from now.
		removeCallbacks(mClearRunnable);
		if (mError) {
			postDelayed(mClearRunnable, ERROR_SHOW_TIME);
		} else {
			clearNow();
		}
	}

	private void clearNow() {
		mSelected.clear();
		mError = false;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Example: a 600x900 view gives side 600, left 0, top 150 and radius 60. Point 4 lands at
		// (300, 450) and point 8 at (500, 650).
		float side = Math.min(w, h);
		float left = (w - side) / 2;
		float top = (h - side) / 2;
		mRadius = side / 10;
		for (int i = 0; i < 9; i++) {
			// Centers sit at 1/6, 3/6 and 5/6 of the side, 200 apart in the example, so circles of
			// radius 60 never overlap and a touch hits at most one point.
			mCenterX[i] = left + side * (1 + 2 * (i % 3)) / 6;
			mCenterY[i] = top + side * (1 + 2 * (i / 3)) / 6;
		}
	}

	/**
	 * Returns the index of the point whose circle holds (x, y), or -1 when the touch falls between
	 * points.
	 */
	private int pointAt(float x, float y) {
		for (int i = 0; i < 9; i++) {
			if (Math.hypot(x - mCenterX[i], y - mCenterY[i]) <= mRadius) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mTouchX = event.getX();
		mTouchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new stroke cancels any delayed clear and wipes the old pattern at once, error
			// marking included.
			removeCallbacks(mClearRunnable);
			clearNow();
			mTouching = true;
			addPoint(pointAt(mTouchX, mTouchY));
			break;
		case MotionEvent.ACTION_MOVE:
			addPoint(pointAt(mTouchX, mTouchY));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mTouching = false;
			if (mListener != null) {
				if (mSelected.size() == 0) {
					mListener.onInputWrong();
				} else if (mSelected.size() < MIN_LENGTH) {
					// clearPassword sees mError already set, so the short pattern shows in error
					// colours for ERROR_SHOW_TIME before it goes.
					error();
					clearPassword();
					mListener.onLengthWrong();
				} else {
					// Example: touching 0, 1, 4 and 8 in that order gives "0148". Each index is
					// one digit, so the length equals the point count.
					StringBuilder password = new StringBuilder();
					for (Integer point : mSelected) {
						password.append(point);
					}
					mListener.onComplete(password.toString());
				}
			}
			break;
		}
		// Returning true keeps the MOVE and UP events coming after DOWN; the redraw lets the loose
		// line follow the finger.
		invalidate();
		return true;
	}

	private void addPoint(int point) {
		// Skips -1 and points already in the pattern, so passing back over a used point adds
		// nothing.
		if (point >= 0 && !mSelected.contains(point)) {
			mSelected.add(point);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Lines are drawn before the circles so that each circle covers the line ends at its
		// center.
		for (int i = 1; i < mSelected.size(); i++) {
			drawLine(canvas, mSelected.get(i - 1), mCenterX[mSelected.get(i)], mCenterY[mSelected.get(i)]);
		}
		if (mTouching && mSelected.size() > 0) {
			drawLine(canvas, mSelected.get(mSelected.size() - 1), mTouchX, mTouchY);
		}
		int r = (int) mRadius;
		for (int i = 0; i < 9; i++) {
			Drawable round = !mSelected.contains(i) ? mRoundOriginal : mError ? mRoundClickError : mRoundClick;
			round.setBounds((int) mCenterX[i] - r, (int) mCenterY[i] - r, (int) mCenterX[i] + r, (int) mCenterY[i] + r);
			round.draw(canvas);
		}
		// an arrow on each point, towards the next one
		Drawable arrow = mError ? mArrowError : mArrow;
		for (int i = 1; i < mSelected.size(); i++) {
			int from = mSelected.get(i - 1);
			int to = mSelected.get(i);
			canvas.save();
			canvas.translate(mCenterX[from], mCenterY[from]);
			canvas.rotate((float) Math.toDegrees(Math.atan2(mCenterY[to] - mCenterY[from], mCenterX[to] - mCenterX[from])));
			// The x axis now points at the next point, so the arrow sits inside the circle between
			// r/4 and 3r/4; r = 60 gives bounds 15..45 by -15..15.
			arrow.setBounds(r / 4, -r / 4, r * 3 / 4, r / 4);
			arrow.draw(canvas);
			canvas.restore();
		}
	}

	/** The locus from point from to (x, y): a line with rounded ends. */
	private void drawLine(Canvas canvas, int from, float x, float y) {
		float length = (float) Math.hypot(x - mCenterX[from], y - mCenterY[from]);
		int half = Math.max(1, (int) (mRadius / 6));
		Drawable line = mError ? mLineError : mLine;
		Drawable semicircle = mError ? mSemicircleError : mSemicircle;
		canvas.save();
		canvas.translate(mCenterX[from], mCenterY[from]);
		canvas.rotate((float) Math.toDegrees(Math.atan2(y - mCenterY[from], x - mCenterX[from])));
		line.setBounds(0, -half, (int) length, half);
		line.draw(canvas);
		// One cap is drawn behind the start. After moving to the far end and turning 180 degrees,
		// the same bounds put the second cap past the end.
		semicircle.setBounds(-half, -half, 0, half);
		semicircle.draw(canvas);
		canvas.translate(length, 0);
		canvas.rotate(180);
		semicircle.draw(canvas);
		canvas.restore();
	}

	public interface OnCompleteListener {
		/** A pattern of at least MIN_LENGTH points was drawn. */
		void onComplete(String password);

		/** The finger was lifted without touching a point. */
		void onInputWrong();

		/** The pattern has too few points. */
		void onLengthWrong();
	}
}
