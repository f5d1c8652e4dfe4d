/*
 * Holds one mutable static switch that starts as false.
 */
package com.sellatec.guang.api;

public final class AppFlags {
	public static boolean enabled = false;
}
