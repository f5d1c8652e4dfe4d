/*
 * Percent-encodes one text in the style the signature base text uses.
 */
package com.ih.impl.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLUtil {

	/**
	 * UTF-8 percent encoding in which a space is %20, '*' is %2A and '~' stays; null gives "".
	 */
	public static String percentEncode(String value) {
		if (value == null) {
			return "";
		}
		try {
			// URLEncoder's form encoding is adjusted afterwards: "a b*~" becomes "a+b*%7E", then
			// "a%20b%2A~"; a literal '+' is already "%2B", so the replacements never confuse the
			// two.
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
