/*
 * Draws a slide toggle from three bitmaps sized from a 36 dp height and lets the user drag the
 * thumb. Touch events update currentX and dragging, then invalidate the view. onDraw chooses the
 * open or closed background by whether currentX passes half the width. It places the thumb either
 * under the finger or at the end that matches the checked state. On release, the half the finger
 * lifted over sets checked, and the listener is told only when that state really changes.
 */
package com.sellatec.guang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.util.DensityUtils;

public class MallSlipButton extends View implements View.OnTouchListener {

	private boolean checked = false;
	private boolean dragging = false;
	private float downX, currentX;
	private boolean hasListener = false;
	private SlipStateListener listener;

	private Bitmap closeBitmap;// 关闭状态时的背景
	private Bitmap openBitmap;// 打开状态时的背景
	private Bitmap thumbBitmap;// 滑动按钮
	private Rect closedRect;
	private Rect openRect;

	public MallSlipButton(Context context) {
		super(context);
		init(context);
	}

	public MallSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// For a button height of h px, the backgrounds are (int)(1.6h) by h and the thumb is h-8
		// square; for example h=72 gives 115x72 and 64x64.
		int button_height = DensityUtils.dp2px(context, 36.0f);

		openBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.slipbtn_open);
		openBitmap = DensityUtils.scaleBitmap(openBitmap, (int) (button_height * 1.6f),
				button_height);
		closeBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.slipbtn_close);
		closeBitmap = DensityUtils.scaleBitmap(closeBitmap, (int) (button_height * 1.6f),
				button_height);
		thumbBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.slipbtn_round);
		thumbBitmap = DensityUtils.scaleBitmap(thumbBitmap, button_height - 8,
				button_height - 8);

		// These rectangles mark the thumb at the left and right ends of the track; onDraw reads
		// only their left edges.
		closedRect = new Rect(0, 0, thumbBitmap.getWidth(),
				thumbBitmap.getHeight());
		openRect = new Rect(closeBitmap.getWidth() - thumbBitmap.getWidth(), 0,
				closeBitmap.getWidth(), thumbBitmap.getHeight());
		this.setOnTouchListener(this);
	}

	public void setOnSlipStateListener(SlipStateListener listener) {
		hasListener = true;
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		float x;
		// The background switches at half the bitmap width; for example with a 115 px wide bitmap,
		// any currentX below 57 shows the closed image.
		if (currentX < (openBitmap.getWidth() / 2)) {
			canvas.drawBitmap(closeBitmap, matrix, paint);
		} else {
			canvas.drawBitmap(openBitmap, matrix, paint);
		}

		// While dragging, the thumb is centred on the finger. At rest it sits at the end matching
		// checked, shifted 3 px to the left.
		if (dragging) {
			if (currentX >= openBitmap.getWidth()) {
				x = openBitmap.getWidth() - thumbBitmap.getWidth() / 2;
			} else {
				x = currentX - thumbBitmap.getWidth() / 2;
			}
		} else {
			if (checked) {
				x = openRect.left - 3;
			} else {
				x = closedRect.left - 3;
			}
		}

		// Clamps the thumb inside the track with a 4 px margin; for example at rest and unchecked,
		// x = 0 - 3 = -3 becomes 4.
		if (x < 0) {
			x = 4;
		} else if (x > openBitmap.getWidth() - thumbBitmap.getWidth()) {
			x = openBitmap.getWidth() - thumbBitmap.getWidth() - 4;
		}
		canvas.drawBitmap(thumbBitmap, x,
				(closeBitmap.getHeight() - thumbBitmap.getHeight()) / 2, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press outside the background bitmap returns false so no drag starts.
			if (event.getX() > openBitmap.getWidth()
					|| event.getY() > openBitmap.getHeight()) {
				return false;
			}
			dragging = true;
			downX = event.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;

			boolean lastChecked = checked;
			// The state is decided by where the finger lifts, not by currentX, so a cancel event's
			// coordinates also decide it.
			if (event.getX() >= (openBitmap.getWidth() / 2)) {
				checked = true;
			} else {
				checked = false;
			}

			if (hasListener && lastChecked != checked) {
				listener.onStateChanged(checked);
			}
			break;
		}
		invalidate();
		return true;
	}

	public void setNowChoose(boolean choose) {
		if (choose) {
			// Puts currentX just past the midpoint so onDraw picks the open background; this does
			// not notify the listener.
			currentX = openBitmap.getWidth() / 2 + 2;
		} else {
			currentX = 0;
		}
		checked = choose;
		invalidate();
	}
}
