/*
 * Animates a view's layout height from its height when the animation is built toward a target
 * height, writing layout params and requesting layout on every frame.
 */
package com.sellatec.guang.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation
{
	View view;
	int heightDelta;
	int targetHeight;
	final ParallaxScollListView listView;

	int startHeight;

	protected HeightAnimation(ParallaxScollListView listView, View v,
			int targetHeight)
	{
		this.listView = listView;
		this.view = v;
		this.targetHeight = targetHeight;
		startHeight = view.getHeight();
		heightDelta = this.targetHeight - startHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		int newHeight;
		// At time 0 this gives the start height and at time 1 the target; for example going from
		// 400 to 200, time 0.5 gives 200 - (-200)(0.5) = 300.
		newHeight = (int) (targetHeight - heightDelta * (1 - interpolatedTime));
		view.getLayoutParams().height = newHeight;
		view.requestLayout();
	}
}
