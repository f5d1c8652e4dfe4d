package com.sellatec.guang.activity;

import android.view.View;

/**
 * Left header button. The click is handed to the main activity's openMenu.
 */
class MainActMenuClickListener implements View.OnClickListener{

	final AddressListFragment fragment;
	MainActMenuClickListener(AddressListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((Guang_MainAct)fragment.getActivity()).openMenu();
	}
}
