/*
 * Maps progress t to 1 + (t-1)^5, so motion starts fast and slows down; for example t=0.5 gives
 * 0.96875.
 */
package com.sellatec.guang.view;

import android.view.animation.Interpolator;

public class EaseOutQuintInterpolator implements Interpolator
{
	/**
	 * 阻尼插值器
	 * */
	@Override
	/**
	 * <i>t</i> 等于1的时候差值结束。
	 * @param t 当前时间，即动画进度，形参接收到的实参其范围在[0,1]之间。
	 * */
	public float getInterpolation(float t)
	{
		t -= 1;
		return t * t * t * t * t + 1;
	}
}
