package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.MailingAddressInfoBean;

import java.io.Serializable;

class AddressItemClickListener implements View.OnClickListener {

	final AddressListActAdapter adapter;
	final int position;

	AddressItemClickListener(AddressListActAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// Records the tapped id and row as the pending set-default target.
		adapter.activity.addressId = ((MailingAddressInfoBean) adapter.addresses.get(position)).getId();
		adapter.activity.requestType = AddressRequestType.LOGIN_SETDEFAULT;
		adapter.activity.newDefaultPosition = position;

		// In selection mode the tapped address goes back with result code 4 and the list closes.
		// Otherwise it becomes the default address.
		if (adapter.activity.selectionMode) {
			Intent mIntent = new Intent();
			mIntent.putExtra("address", (Serializable) adapter.addresses.get(position));
			adapter.activity.setResult(4, mIntent);
			adapter.activity.finish();
		} else {
			adapter.activity.addressTask = new ApiClient(adapter.activity, adapter.activity.setDefaultListener);
			adapter.activity.addressTask.setDefaultMailingAddress(adapter.activity.addressId);
		}
	}
}
