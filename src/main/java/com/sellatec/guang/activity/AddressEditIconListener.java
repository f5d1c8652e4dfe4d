/*
 * Handles the edit icon of one list row. For a logged-in user it opens the address screen in edit
 * mode, with the row's address bean as the bean extra and request code 153. When the user is
 * logged out, nothing happens.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sellatec.guang.util.AppUtils;

import java.io.Serializable;

class AddressEditIconListener implements View.OnClickListener {
	final AddressListActAdapter adapter;
	final int position;
	AddressEditIconListener(AddressListActAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (AppUtils.isLoggedIn((Context) adapter.activity)) {
			Intent intent = new Intent();
			intent.setClass(adapter.activity, Guang_Base_AddAddressNewAct.class);
			intent.putExtra("config", "edit");
			intent.putExtra("bean", (Serializable) adapter.addresses.get(position));
			adapter.activity.startActivityForResult(intent, 153);
		}
	}
}
