package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.MallData;

/**
 * 地址列表加载回调
 */
class AddressListFragmentLoadCallback extends ApiCallback {

	final AddressListFragment fragment;
	AddressListFragmentLoadCallback(AddressListFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public void onDataReceived(String aString) {
		// Replaces the shared list; initViews then builds a new adapter on it and resets the
		// header buttons.
		MallData.addressList = BeanParser.parseAddressList(aString);
		fragment.initViews();
	}
}
