package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.MallData;

/**
 * 删除地址回调
 */
class AddressDeleteCallback extends ApiCallback {

	final Guang_Base_AddressListAct activity;
	AddressDeleteCallback(Guang_Base_AddressListAct act, Activity activity) {
		super(activity);
		this.activity = act;
	}

	@Override
	public void onDataReceived(String aString) {
		// Removes by index selectedPosition, which the delete confirm listener sets to the row
		// position before the request is sent.
		MallData.addressList.remove(activity.selectedPosition);
		activity.adapter.notifyDataSetChanged();
		ToastUtils.displayTextShort(activity, "删除成功");
		return;
	}
}
