/*
 * Scrolls scrollView to y equal to targetView's top, with x at 0, and does nothing if either view
 * is null. As a Runnable, it can be posted to run after layout.
 */
package com.sellatec.guang.activity;

import android.view.View;

final class ScrollToViewRunnable implements Runnable {
	final View scrollView;
	final View targetView;
	ScrollToViewRunnable(View scrollView, View targetView) {
		this.scrollView = scrollView;
		this.targetView = targetView;
	}

	@Override
	public void run() {
		if (scrollView != null && targetView != null) {
			scrollView.scrollTo(0, targetView.getTop());
		}
	}
}
