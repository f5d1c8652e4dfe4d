/*
 * Converts dp and sp to pixels by the screen density, rounding by adding 0.5 before truncating,
 * and scales bitmaps to a given size.
 */
package com.sellatec.guang.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * dp、sp 与像素的换算
 */
public class DensityUtils {

	/**
	 * dp 转像素，四舍五入
	 */
	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// For example, 11 dp at density 1.5 gives 16.5 + 0.5 = 17.0, which is 17 px.
		return (int) (dp * density + 0.5f);
	}

	public static int dipToPx(Context context, float dip) {
		return dp2px(context, dip);
	}

	/**
	 * sp 转像素，随系统字体大小缩放
	 */
	public static int sp2px(Context context, float sp) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scaledDensity + 0.5f);
	}

	/**
	 * 把图片缩放到给定的宽高
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
