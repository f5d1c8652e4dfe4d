/*
 * Called when a menu open animation starts or a close animation ends.
 */
package com.sellatec.guang.menu;

public interface MenuStateListener{
	public void onMenuOpen();
	public void onMenuClose();
}
