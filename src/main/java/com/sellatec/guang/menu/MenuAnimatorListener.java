/*
 * Reacts to the ResideMenu animation. When an opening animation starts, it shows the menu
 * container and reports onMenuOpen. When an animation ends with the menu open, the menu button
 * intercepts clicks through the menu's clickListener; when it ends with the menu closed, it clears
 * that listener, hides both side menus and reports onMenuClose.
 */
package com.sellatec.guang.menu;

import com.nineoldandroids.animation.Animator;

class MenuAnimatorListener implements Animator.AnimatorListener {
	final ResideMenu menu;
	MenuAnimatorListener(ResideMenu menu){
		this.menu = menu;
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (menu.isOpened()) {
			menu.menuButton.setIntercepting(true);
			menu.menuButton.setOnClickListener(menu.clickListener);
		} else {
			menu.menuButton.setIntercepting(false);
			menu.menuButton.setOnClickListener(null);
			menu.hideView(menu.leftMenuView);
			menu.hideView(menu.rightMenuView);
			if (menu.stateListener != null) {
				menu.stateListener.onMenuClose();
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		if (menu.isOpened()) {
			menu.showView(menu.menuContainer);
			if (menu.stateListener != null) {
				menu.stateListener.onMenuOpen();
			}
		}
	}

}
