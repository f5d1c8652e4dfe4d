/*
 * Receives the address list reply for the list activity. The parsed list replaces
 * MallData.addressList, and the activity's initViews is called to show it.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.MallData;

/**
 * 地址列表加载回调
 */
class AddressListLoadCallback extends ApiCallback {

	final Guang_Base_AddressListAct activity;
	AddressListLoadCallback(Guang_Base_AddressListAct act, Activity activity) {
		super(activity);
		this.activity = act;
	}

	@Override
	public void onDataReceived(String aString) {
		MallData.addressList = BeanParser.parseAddressList(aString);
		activity.initViews();
	}
}
