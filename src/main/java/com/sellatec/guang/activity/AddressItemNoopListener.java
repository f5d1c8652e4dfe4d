/*
 * Bound to each row of the fragment while it is in browse mode. The server's reply goes to the
 * fragment's setDefaultCallback.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.MailingAddressInfoBean;

/**
 * Row click listener: the tapped address becomes the default.
 */
class AddressItemNoopListener implements View.OnClickListener {

	final AddressListFragmentAdapter adapter;
	final int position;

	AddressItemNoopListener(AddressListFragmentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 点击条目设为默认地址
		adapter.fragment.newDefaultPosition = position;
		// The position saved just above is the row the callback later marks as default, so it has
		// to be set before the request is sent.
		adapter.fragment.requestMode = LoginOperation.LOGIN_SETDEFAULT;
		adapter.fragment.addressRequest = new ApiClient(adapter.fragment.getActivity(), adapter.fragment.setDefaultCallback);
		adapter.fragment.addressRequest.setDefaultMailingAddress(((MailingAddressInfoBean) adapter.addresses.get(position)).getId());
	}
}
