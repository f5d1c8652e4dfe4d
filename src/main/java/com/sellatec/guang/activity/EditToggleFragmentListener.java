/*
 * Handles the fragment's edit/done header button. It flips editMode between 0 and 1, sets the main
 * activity's right button label to match while keeping this listener, and redraws the rows. Any
 * other editMode value is left unchanged.
 */
package com.sellatec.guang.activity;

import android.view.View;

class EditToggleFragmentListener implements View.OnClickListener{

	final AddressListFragment fragment;
	EditToggleFragmentListener(AddressListFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		if(fragment.editMode == 0){
			fragment.editMode = 1;
			((Guang_MainAct)fragment.getActivity()).setRightTextButton("完成", EditToggleFragmentListener.this);
			fragment.adapter.notifyDataSetChanged();
		} else if(fragment.editMode == 1){
			fragment.editMode = 0;
			((Guang_MainAct)fragment.getActivity()).setRightTextButton("编辑", EditToggleFragmentListener.this);
			fragment.adapter.notifyDataSetChanged();
		}
	}



}
