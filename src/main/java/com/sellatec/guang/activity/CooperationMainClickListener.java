/*
 * Handles the header's left button for CooperationFragment by opening the main menu, which
 * requires the fragment's activity to be Guang_MainAct.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CooperationMainClickListener implements OnClickListener {

	final CooperationFragment fragment;

	public CooperationMainClickListener(CooperationFragment cooperationFragment) {
		super();
		fragment=cooperationFragment;
	}

	@Override
	public void onClick(View arg0) {
		((Guang_MainAct)fragment.getActivity()).openMenu();
	}

}
