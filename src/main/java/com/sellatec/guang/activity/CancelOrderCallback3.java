/*
 * Reacts to a successful cancel reply. New-template orders return to the main screen, while older
 * ones close the order screen with result code 21 and an order_type extra of meal. In both cases a
 * short success toast follows.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.util.AppUtils;

class CancelOrderCallback3 extends ApiCallback
{
	final OF_OrderInfoAct orderInfoAct;

	CancelOrderCallback3(OF_OrderInfoAct activity, Activity activity1)
	{
		super(activity1);
		orderInfoAct = activity;
	}

	@Override
	public void onDataReceived(String jsonData)
	{

		if (orderInfoAct.orderDetail.isNewOrder())
		{
			// 新订单模板
			AppUtils.openMain(orderInfoAct);
		}
		else
		{
			// 老订单模板
			Intent intent = new Intent();
			intent.putExtra("order_type",
					"meal");
			orderInfoAct.setResult(21, intent);
			orderInfoAct.finish();
		}

		ToastUtils.displayTextShort(orderInfoAct, "取消订单成功");

	}
}
