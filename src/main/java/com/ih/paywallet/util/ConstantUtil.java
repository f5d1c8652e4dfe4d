/*
 * Caches the screen width, height and a height-based scale in shared preferences as strings. Each
 * getter reads its value and, on the "___no_data___" marker, measures the display once through
 * logScreenSize and reads again.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.view.Display;

import com.ih.impl.util.SharedPreferencesUtil;

public class ConstantUtil{

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static float SCALE;
	
	
	public static int getHeight(Activity act) {
		String height = SharedPreferencesUtil.getString(act, "SCREEN_HEIGHT");
		if(height.equals("___no_data___")){
			logScreenSize(act);
			height = SharedPreferencesUtil.getString(act, "SCREEN_HEIGHT");
		}
		return Integer.valueOf(height);
	}
	
	public static float getScale(Activity act) {
		String scale = SharedPreferencesUtil.getString(act, "SCALE");
		if(scale.equals("___no_data___")){
			logScreenSize(act);
			scale = SharedPreferencesUtil.getString(act, "SCALE");
		}
		return Float.valueOf(scale);
	}
	
	public static int getWidth(Activity act) {
		String width = SharedPreferencesUtil.getString(act, "SCREEN_WIDTH");
		if(width.equals("___no_data___")){
			logScreenSize(act);
			width = SharedPreferencesUtil.getString(act, "SCREEN_WIDTH");
		}
		return Integer.valueOf(width);
	}
	
	/**
	 * Display.getWidth and getHeight report pixels in the current orientation, so the stored
	 * values follow the orientation at the first measurement.
	 */
	public static void logScreenSize(Activity act) {
			Display display = act.getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			
			SharedPreferencesUtil.setString(act, "SCREEN_WIDTH", String.valueOf(width));
			SharedPreferencesUtil.setString(act, "SCREEN_HEIGHT", String.valueOf(height));
			// Scale is the height relative to 1280 pixels: 1920 gives 1.5 and 720 gives 0.5625.
			SharedPreferencesUtil.setString(act, "SCALE", String.valueOf(height / 1280f));
	}

	
}
