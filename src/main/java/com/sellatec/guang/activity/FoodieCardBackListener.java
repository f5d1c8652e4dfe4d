package com.sellatec.guang.activity;

import android.view.View;

/**
 * Handles the header's left list button by calling openMenu on the host Guang_MainAct.
 */
class FoodieCardBackListener implements View.OnClickListener {
	final FoodieCardFragment fragment;

	FoodieCardBackListener(FoodieCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((Guang_MainAct) fragment.getActivity()).openMenu();
	}
}
