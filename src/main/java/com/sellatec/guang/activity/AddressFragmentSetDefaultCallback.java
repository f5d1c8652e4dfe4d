package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.MailingAddressInfoBean;
import com.sellatec.guang.bean.MallData;

/**
 * 设置默认地址回调
 */
class AddressFragmentSetDefaultCallback extends ApiCallback {
	
	final AddressListFragment fragment;
	AddressFragmentSetDefaultCallback(AddressListFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public void onDataReceived(String aString) {
		// Every row's default flag is cleared; newDefaultPosition is the new one. Only the local
		// flags change, and nothing is reloaded.
		ToastUtils.displayTextShort(fragment.getActivity(), "更改成功");
		for (int i = 0; i < MallData.addressList.size(); i++) {
			((MailingAddressInfoBean) MallData.addressList.get(i)).setIs_default("0");
		}
		((MailingAddressInfoBean) MallData.addressList.get(fragment.newDefaultPosition)).setIs_default("1");
		fragment.adapter.notifyDataSetChanged();
	}
}
