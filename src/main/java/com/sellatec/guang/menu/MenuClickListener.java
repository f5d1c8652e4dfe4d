/*
 * Closes the ResideMenu on click when it is open; a click on a closed menu does nothing.
 */
package com.sellatec.guang.menu;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final ResideMenu menu;
	MenuClickListener(ResideMenu menu){
		this.menu = menu;
	}
	@Override
	public void onClick(View v) {
		if (menu.isOpened()) {
			menu.closeMenu();
		}
	}
}
