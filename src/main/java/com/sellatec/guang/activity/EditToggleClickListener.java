/*
 * Handles the list activity's edit/done header button. It flips selectedIndex between 0 and 1,
 * relabels the button, and redraws the list so rows switch between the browse and edit layouts.
 * Any other value is left unchanged.
 */
package com.sellatec.guang.activity;

import android.view.View;

class EditToggleClickListener implements View.OnClickListener{

	final Guang_Base_AddressListAct activity;
	EditToggleClickListener(Guang_Base_AddressListAct activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		if(activity.selectedIndex == 0){
			activity.selectedIndex = 1;
			activity.setRightTextButton("完成", EditToggleClickListener.this);
			activity.adapter.notifyDataSetChanged();
		} else if(activity.selectedIndex == 1){
			activity.selectedIndex = 0;
			activity.setRightTextButton("编辑", EditToggleClickListener.this);
			activity.adapter.notifyDataSetChanged();
		}
	}



}
