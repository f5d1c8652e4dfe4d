package com.sellatec.guang.activity;

import android.view.View;

/**
 * Left header button for the settings screen. It only calls openMenu on the host
 * Guang_MainAct.
 */
class TitleRightClickListener implements View.OnClickListener {
	final SettingFragment owner;

	TitleRightClickListener(SettingFragment settingfragment) {
		super();
		owner = settingfragment;
	}

	@Override
	public void onClick(View view) {
		((Guang_MainAct) owner.getActivity()).openMenu();
	}

}
