package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.MailingAddressInfoBean;
import com.sellatec.guang.bean.MallData;

/**
 * 设置默认地址回调
 */
class AddressSetDefaultCallback extends ApiCallback {

	final Guang_Base_AddressListAct activity;
	AddressSetDefaultCallback(Guang_Base_AddressListAct act, Activity activity) {
		super(activity);
		this.activity = act;
	}

	@Override
	public void onDataReceived(String aString) {
		// Every row's default flag is cleared; newDefaultPosition is the tapped row. Only the local
		// flags change, and nothing is reloaded.
		ToastUtils.displayTextShort(activity, "更改成功");
		for (int i = 0; i < MallData.addressList.size(); i++) {
			((MailingAddressInfoBean) MallData.addressList.get(i)).setIs_default("0");
		}
		((MailingAddressInfoBean) MallData.addressList.get(activity.newDefaultPosition)).setIs_default("1");
		activity.adapter.notifyDataSetChanged();
	}
}
