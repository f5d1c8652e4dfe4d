/*
 * Opens the main activity's menu from the letter list fragment; the fragment's host must be a
 * Guang_MainAct, or the cast throws ClassCastException.
 */
package com.sellatec.guang.activity;

import android.view.View;

class MainActClickListener implements View.OnClickListener {
	final MessageLetterListFragment fragment;

	MainActClickListener(MessageLetterListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View view) {
		Guang_MainAct activity = (Guang_MainAct) fragment.getActivity();
		activity.openMenu();
	}

}
