/*
 * Receives the side menu's open and close events for the main activity; both handlers are empty,
 * so a change of menu state has no effect.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.menu.MenuStateListener;

class MainActCallback implements MenuStateListener{

	final Guang_MainAct activity;
	
	MainActCallback(Guang_MainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuOpen() {
		
	}

	@Override
	public void onMenuClose() {
	}

}
