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
		// cityIndex is the old default row, recorded while rows were drawn; districtIndex is the
		// tapped row. Only the local flags change, and nothing is reloaded.
		ToastUtils.displayTextShort(activity, "更改成功");
		((MailingAddressInfoBean) MallData.addressList.get(activity.cityIndex)).setIs_default("0");
		((MailingAddressInfoBean) MallData.addressList.get(activity.districtIndex)).setIs_default("1");
		activity.adapter.notifyDataSetChanged();
	}
}
