/*
 * Reads display measurements through the application's window manager. Each call fills a fresh
 * DisplayMetrics, so screen size and dp conversion follow the current display. The status bar
 * height comes from a system dimension resource found by reflection, with a fixed fallback. The
 * API-level flags are computed once, when the class loads.
 */
package com.sellatec.guang.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.sellatec.guang.application.Guang_Application;

import java.lang.reflect.Field;

/**
 * 设备显示工具
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class DisplayUtils {

	private static Boolean cachedBooleanOne = null;
	private static Boolean cachedBooleanTwo = null;
	private static Boolean cachedBooleanThree = null;
	private static Integer cachedInteger = null;
	public static float density = 0;
	/**
	 * Evaluated once during class initialisation and never updated afterwards.
	 */
	public static boolean hasApi14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	public static boolean hasApi11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	public static boolean isPreApi11 = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

	public static float dpToPx(float dp) {
		// Android uses 160 dpi as its baseline density, so 10 dp on a 480 dpi screen gives 10 × 3
		// = 30 px.
		return (dp * (getDisplayMetrics().densityDpi / 160f));
	}

	public static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) (Guang_Application.getInstance().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()
				.getMetrics(metrics);
		return metrics;
	}

	public static float getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	public static float getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}
	private static int cachedStatusBarHeight = -1;
	// 通过反射读取系统状态栏高度，失败时默认 38
	public static int getStatusBarHeight() {
		int height = 38;
		try {
			// Any failure along this chain leaves the fallback value in place, for example a
			// missing class or field, or a failed instantiation.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			// The field holds the resource id, which the next line turns into a pixel size for the
			// current density.
			int x = Integer.parseInt(field.get(obj).toString());
			height = Guang_Application.getInstance().getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return height;
	}

}
