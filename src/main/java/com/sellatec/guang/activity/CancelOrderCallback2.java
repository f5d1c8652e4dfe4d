/*
 * Handles the cancel order response on OF_OrderFinishlAct and ignores the body. A new order goes
 * back to the main screen. Otherwise the bill list is flagged with "BillNeedRefresh" and the meal
 * list is reopened with FLAG_ACTIVITY_CLEAR_TOP. The success toast shows in both cases.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.util.AppUtils;

class CancelOrderCallback2 extends ApiCallback {

	final OF_OrderFinishlAct owner;
	CancelOrderCallback2(OF_OrderFinishlAct ofOrderFinishlAct, Activity activity) {
		super(activity);
		owner = ofOrderFinishlAct;
	}

	@Override
	public void onDataReceived(String s) {
		if (owner.orderDetail.isNewOrder()) {	// 新下单
			AppUtils.openMain(owner);
		} else {
			SharedPreferencesUtils.setParam(owner, "BillNeedRefresh", "1");
			Intent intent = new Intent(owner, OF_BillAct.class);
			intent.putExtra("order_type", "meal");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivity(intent);
		}
		ToastUtils.displayTextShort(owner, "取消订单成功");
	}

}
