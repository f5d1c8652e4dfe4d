/*
 * Handles the edit icon of a fragment list row. For a logged-in user it opens the address screen
 * in edit mode and passes the row's bean as the bean extra. Because it starts from the fragment
 * with code 153, the fragment reloads the list when that screen returns.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sellatec.guang.util.AppUtils;

import java.io.Serializable;

class AddressFragmentEditIconListener implements View.OnClickListener {
	final AddressListFragmentAdapter adapter;
	final int position;
	AddressFragmentEditIconListener(AddressListFragmentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (AppUtils.isLoggedIn((Context) adapter.fragment.getActivity())) {
			Intent intent = new Intent();
			intent.setClass(adapter.fragment.getActivity(), Guang_Base_AddAddressNewAct.class);
			intent.putExtra("config", "edit");
			intent.putExtra("bean", (Serializable) adapter.addresses.get(position));
			adapter.fragment.startActivityForResult(intent, 153);
		}
	}
}
