package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.MallData;

/**
 * 删除地址回调
 */
class AddressFragmentDeleteCallback extends ApiCallback {
	
	final AddressListFragment fragment;
	AddressFragmentDeleteCallback(AddressListFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public void onDataReceived(String aString) {
		// The adapter was built on this same list in initViews, so removing the entry and
		// notifying redraws the list without that row.
		MallData.addressList.remove(fragment.selectedPosition);
		fragment.adapter.notifyDataSetChanged();
		ToastUtils.displayTextShort(fragment.getActivity(), "删除成功");
		return;
		}
}
