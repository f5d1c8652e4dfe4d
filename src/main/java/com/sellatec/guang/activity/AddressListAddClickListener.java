/*
 * Shared by the list activity's two add buttons. Either button opens the address screen in add
 * mode with request code 153 when the user is logged in, and does nothing otherwise.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.util.AppUtils;

class AddressListAddClickListener implements View.OnClickListener {

	final Guang_Base_AddressListAct activity;

	AddressListAddClickListener(Guang_Base_AddressListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.pos_relat) {
			if (AppUtils.isLoggedIn((Context) activity)) {				
				Intent intent = new Intent();
				intent.setClass(activity, Guang_Base_AddAddressNewAct.class);
				intent.putExtra("config", "add");
				activity.startActivityForResult(intent, 153);
			}
		}
		
		// This is a separate if rather than an else, but the two ids differ, so at most one branch
		// runs.
		if(id == R.id.addNewAddress){
			if (AppUtils.isLoggedIn((Context) activity)) {				
				Intent intent = new Intent();
				intent.setClass(activity, Guang_Base_AddAddressNewAct.class);
				intent.putExtra("config", "add");
				activity.startActivityForResult(intent, 153);
			}
		}
	}

}
