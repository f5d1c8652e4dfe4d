/*
 * Static helpers for string checks and formatting whose emptiness tests differ: isEmpty and
 * isNotEmpty trim, while isNull(String) and isEmptyEditText also treat the literal "null" and a
 * single space as empty, but not longer runs of blanks.
 */
package com.ih.paywallet.util;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

public class StringUtils {
	public static String format(String message, Object... args) {
		int i = 0;
		for (Object arg : args) {
			// Replaces every "{i}" in argument order, e.g. format("{0}-{1}", "a", 5) gives "a-5";
			// a null argument throws NullPointerException from toString.
			message = message.replace("{" + i++ + "}", arg.toString());
		}
		return message;
	}
	public static String getString(String[] objs,int index){
		if(objs!=null&&objs.length>index){
			return objs[index];
		}else{
			return null;
		}
	}
	public static int getTextLength(TextView textView){
		Paint paint = new Paint();
		paint.setTextSize(textView.getTextSize());
		int length = (int) paint.measureText(textView.getText()
				.toString());
		return length;
	}
	public static boolean isEmpty(String value) {
		return value == null || "".equals(value.trim());
	}
	public static boolean isEmptyEditText(EditText value){
		String str = value.getText().toString();
		// Two spaces count as non-empty here, unlike isEmpty.
		if(str==null||"".equals(str)||"null".equals(str)||" ".equals(str)||str.length()<=0){
			return true;
		}else{
			return false;
		}
	}
	public static boolean isNotEmpty(String value) {
		return value != null && !"".equals(value.trim());
	}
	public static boolean isNotNull(Object obj){
		if(obj==null||"".equals(obj)||"null".equals(obj)||" ".equals(obj))
		{
			return false;
		}else{
			return true;
		}
	}
	
	public static boolean isNotNull(String value) {
		return !isNull(value);
	}
	public static boolean isNotNull(String[] objs) {
		return !isNull(objs);
	}
	/**
	 * Only checks for null; a String argument resolves to isNull(String) instead, so an empty
	 * string passed as Object is not null here.
	 */
	public static boolean isNull(Object obj){
		if(obj==null)
		{
			return true;
		}else{
			return false;
		}
	}
	public static boolean isNull(String str)
	{
		if(str==null||"".equals(str)||"null".equals(str)||" ".equals(str)||str.length()<=0){
			return true;
		}else{
			return false;
		}
	}
	public static boolean isNull(String[] objs) {
		return objs == null || objs.length == 0;
	}
	public static String trim(String value){
		// Maps null and the literal "null" to ""; anything else is trimmed, so "  null " becomes
		// "null".
		if(value==null||"null".equals(value)){
			return "";
		}
		return value.trim();
	}
}
