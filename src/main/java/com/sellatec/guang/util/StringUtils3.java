/*
 * Treats null, empty and whitespace-only strings alike as blank.
 */
package com.sellatec.guang.util;

public abstract class StringUtils3 {

	/**
	 * 判断字符串是否为 null 或只含空白
	 */
	public static boolean isBlank(String str) {
		return (str == null || str.trim().length() == 0);
	}
}
