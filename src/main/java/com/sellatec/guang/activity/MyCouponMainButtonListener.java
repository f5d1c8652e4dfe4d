/*
 * Left header button handler for MyCouponFragment. A click opens the menu on the host activity,
 * which must be a Guang_MainAct for the cast to succeed.
 */
package com.sellatec.guang.activity;

import android.view.View;

class MyCouponMainButtonListener implements View.OnClickListener {
	final MyCouponFragment owner;
	
	MyCouponMainButtonListener(MyCouponFragment fragment)
	{
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		((Guang_MainAct) owner.getActivity()).openMenu();
	}
}
