/*
 * Package-private immutable holder for two strings, set in the constructor.
 */
package com.sellatec.guang.util;

final class StringPair {

	private final String first;
	private final String second;

	StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}
}
