/*
 * TextView covered by a scratch-off layer: init fills a bitmap with the given colour, draws a
 * centred caption on it and starts a LooperThread. Finger strokes then erase the bitmap through a
 * DST_OUT paint. init must run after the layout params hold fixed sizes and before any touch. Each
 * move sends a sequence-numbered message to the thread's handler, which checks the pixels and sets
 * finished. The next lifted stroke then fires the callback once.
 */
package com.sellatec.guang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class Text_Rubbler extends TextView {

	/**
	 * Set by LooperThread on its own thread; sendUpdate posts the pixel checks to it.
	 */
	Handler handler;
	Bitmap bitmap;
	Context context;
	int[] pixels;

	int width;
	int height;

	private Canvas canvas;
	private Path path;
	private Paint paint;
	private float lastX, lastY;
	private float touchTolerance;
	private int finishCount;

	private RubbleCallback callback;
	private boolean drawEnabled = true;

	/**
	 * Written by the checking thread and read on the UI thread in checkFinished.
	 */
	boolean finished = false;

	/**
	 * Incremented for each message so the checker can skip every request except the newest.
	 */
	int sequence;

	private LooperThread thread;

	public Text_Rubbler(Context context) {
		super(context);
		this.context = context;
	}

	public Text_Rubbler(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public Text_Rubbler(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * finishCount limits the callback to one call per init.
	 */
	private void checkFinished() {
		if (finished && finishCount < 1) {
			finishCount++;
			callback.onRubbleFinished();
		}
	}

	private void startStroke(float x, float y) {
		path.reset();
		path.moveTo(x, y);
		lastX = x;
		lastY = y;
	}

	private void sendUpdate() {
		Message message = handler.obtainMessage(0);
		sequence++;
		message.obj = Integer.valueOf(sequence);
		handler.sendMessage(message);
	}

	private void moveStroke(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		// Moves shorter than touchTolerance on both axes are ignored. Points are joined by
		// quadratic curves ending at midpoints to smooth the stroke.
		if (dx >= touchTolerance || dy >= touchTolerance) {
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
		}
	}

	private void endStroke(float x, float y) {
		path.lineTo(x, y);
		// Drawing into the overlay bitmap keeps the erased area after the path is reset.
		canvas.drawPath(path, paint);
		path.reset();

		checkFinished();
	}

	/**
	 * 按钮初始化函数
	 * 
	 * @param paintcolor
	 *            覆盖层的颜色
	 * @param paintwidth
	 *            擦除画笔的宽度
	 * @param paintheight
	 *            触摸移动的最小距离
	 * @param callback
	 *            流程回调
	 * */

	public void init(int paintcolor, int paintwidth, float paintheight,
			RubbleCallback callback) {
		finishCount = 0;
		finished = false;
		this.callback = callback;
		this.touchTolerance = paintheight;

		paint = new Paint();
		// DST_OUT removes the bitmap's alpha wherever the stroke is drawn, which makes the overlay
		// transparent there.
		paint.setAlpha(0);
		paint.setColor(Color.BLACK);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(paintwidth);

		path = new Path();

		// Reads the layout params, so width and height must be exact pixel sizes rather than
		// MATCH_PARENT or WRAP_CONTENT, which are negative constants.
		width = this.getLayoutParams().width;
		height = this.getLayoutParams().height;

		bitmap = Bitmap.createBitmap(this.getLayoutParams().width,
				this.getLayoutParams().height, Bitmap.Config.ARGB_8888);

		canvas = new Canvas(bitmap);
		canvas.drawColor(paintcolor);

		Paint textpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textpaint.setStrokeWidth(3);
		// 文本大小
		textpaint.setTextSize(40);
		// 文本颜色
		textpaint.setColor(Color.GRAY);
		String text = "刮开此图";
		int text_2_width = (int) textpaint.measureText(text);
		Paint.FontMetricsInt fontMetrics = textpaint.getFontMetricsInt();
		System.out.println("ascent = " + fontMetrics.ascent + " descent = "
				+ fontMetrics.descent);

		// Centres the text vertically, with top negative; for example height 200, top -42 and
		// bottom 11 give (200-11-42)/2+42 = 115.
		int baseline = (bitmap.getHeight() - fontMetrics.bottom + fontMetrics.top)
				/ 2 - fontMetrics.top;
		int left = bitmap.getWidth() / 2 - text_2_width / 2;

		canvas.drawText(text, left, baseline, textpaint);

		// The last init's looper thread ends here, as does the last one when the view leaves.
		quitLooper();
		thread = new LooperThread(this);
		thread.start();
	}

	private void quitLooper() {
		if (handler != null) {
			handler.getLooper().quit();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		quitLooper();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Commits the in-progress path into the bitmap on every redraw, so the erasure shows
		// before the finger lifts.
		this.canvas.drawPath(path, paint);
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When drawing is disabled, touches are still consumed because the method returns true.
		if (drawEnabled) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startStroke(event.getX(), event.getY());
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				moveStroke(event.getX(), event.getY());
				invalidate();
				// Each move queues a pixel check on the background thread.
				sendUpdate();
				break;
			case MotionEvent.ACTION_UP:
				endStroke(event.getX(), event.getY());
				invalidate();
				break;
			}
		}
		return true;
	}

	public void setDraw(boolean draw) {
		this.drawEnabled = draw;
	}
}
