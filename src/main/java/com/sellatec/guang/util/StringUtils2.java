/*
 * Static text helpers: isEmpty treats only null or zero length as empty, isBlank and isValid leave
 * the whitespace rule to StringUtils3, and measureWidth gives a TextView text's width in pixels.
 */
package com.sellatec.guang.util;

import android.graphics.Paint;
import android.widget.TextView;

public class StringUtils2 {

	/**
	 * 判断字符串是否为 null 或 ""
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 判断字符串是否为 null 或只含空白
	 */
	public static boolean isBlank(String str) {
		return StringUtils3.isBlank(str);
	}

	/**
	 * 有内容: not null and not only blanks.
	 */
	public static boolean isValid(String str) {
		return !isBlank(str);
	}

	/**
	 * 文字宽度(px), at the view's text size.
	 */
	public static int measureWidth(TextView view) {
		// A new Paint gets only the view's text size, not its typeface or other paint settings,
		// and the float width is truncated, so 57.9 px comes back as 57.
		Paint paint = new Paint();
		paint.setTextSize(view.getTextSize());
		return (int) paint.measureText(view.getText().toString());
	}
}
