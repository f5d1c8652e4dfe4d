/*
 * Loading dialog that shows a message beside an icon running a looping animation. onCreate
 * inflates the layout and loads the animation, and a RepeatAnimationListener restarts it each time
 * it ends. Touches outside the dialog do not cancel it.
 */
package com.sellatec.guang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.R;

public class LoadingDialog extends Dialog {
	private CharSequence message;
	private TextView messageView;

	public LoadingDialog(Context context, CharSequence message) {
		// The message is only stored here; it is shown once onCreate has found the text view.
		super(context, R.style.dialog);
		this.message = message;
	}

	ImageView iconView;
	Animation loadAnim;
	private Animation rotateAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guang_dialog);
		setCanceledOnTouchOutside(false);
		iconView = (ImageView) findViewById(R.id.iv);
		messageView = (TextView) findViewById(R.id.text);
		messageView.setText(message);
		loadAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.guang_loading);
		// Set up to turn the icon from -240 to 0 degrees about its centre in 500 ms, accelerating,
		// and to keep its end angle.
		rotateAnim = new RotateAnimation(-240.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		RepeatAnimationListener listener = new RepeatAnimationListener(this);
		loadAnim.setInterpolator(new LinearInterpolator());
		// The listener restarts loadAnim each time it ends, so the animation repeats indefinitely.
		loadAnim.setAnimationListener(listener);
		rotateAnim.setInterpolator(new AccelerateInterpolator());
		rotateAnim.setDuration(500);
		rotateAnim.setFillAfter(true);
		rotateAnim.setFillEnabled(true);
		rotateAnim.setAnimationListener(listener);
		iconView.startAnimation(loadAnim);
	}

	@Override
	protected void onStop() {
		super.onStop();

	}
}
