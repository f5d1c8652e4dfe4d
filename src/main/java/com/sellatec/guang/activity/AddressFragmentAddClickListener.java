/*
 * Shared by the fragment's two add buttons. Either button opens the address screen in add mode
 * with request code 153, but only when the user is logged in.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.util.AppUtils;

class AddressFragmentAddClickListener implements View.OnClickListener {

	final AddressListFragment fragment;
	AddressFragmentAddClickListener(AddressListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.pos_relat) {
			if (AppUtils.isLoggedIn((Context) fragment.getActivity())) {				
				Intent intent = new Intent();
				intent.setClass(fragment.getActivity(), Guang_Base_AddAddressNewAct.class);
				intent.putExtra("config", "add");
				// The activity is started from the fragment, so the result comes back to the
				// fragment's onActivityResult, which reloads the list for code 153.
				fragment.startActivityForResult(intent, 153);
			}
		}
		
		if (id == R.id.addNewAddress) {
			if (AppUtils.isLoggedIn((Context) fragment.getActivity())) {				
				Intent intent = new Intent();
				intent.setClass(fragment.getActivity(), Guang_Base_AddAddressNewAct.class);
				intent.putExtra("config", "add");
				fragment.startActivityForResult(intent, 153);
			}
		}
	}
}
