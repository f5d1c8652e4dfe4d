package com.sellatec.guang.activity;

import android.view.View;

/**
 * Left header button for the bill list. It calls openMenu on the host activity.
 */
class BillTitleRightClickListener implements View.OnClickListener {
	final BillResultFragment owner;
	
	BillTitleRightClickListener(BillResultFragment billresultfragment) {
		super();
		owner = billresultfragment;
	}

	@Override
	public void onClick(View view) {
		((Guang_MainAct) owner.getActivity()).openMenu();
	}

}
