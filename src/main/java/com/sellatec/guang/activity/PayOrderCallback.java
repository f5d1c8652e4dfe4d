/*
 * After a successful payment reply, it opens OF_PayedOrder with the order bean and the raw JSON
 * and hides the scan-table button. It also sets the BillNeedRefresh preference to 1 and shows the
 * check-order button wired to the activity's click listener.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;

class PayOrderCallback extends ApiCallback
{
	final OF_OrderInfoAct orderInfoAct;

	PayOrderCallback(OF_OrderInfoAct  act, Activity activity)
	{
		super(activity);
		orderInfoAct = act;
	}

	@Override
	public void onDataReceived(String jsonData)
	{
		Intent intent = new Intent(orderInfoAct, OF_PayedOrder.class);
		intent.putExtra("foodData", orderInfoAct.orderDetail);
		intent.putExtra("jsonData", jsonData);

		orderInfoAct.startActivity(intent);
		orderInfoAct.findViewById(R.id.scanOrder).setVisibility(View.GONE);

		// 更新必要的标识
		SharedPreferencesUtils.setParam(orderInfoAct,
				"BillNeedRefresh", "1");
		// The decrement for the hidden button and the increment for the shown one cancel out, so
		// the bottom layout is hidden only if the count was already zero.
		orderInfoAct.visibleButtonCount--;

		orderInfoAct.checkOrderBtn.setOnClickListener(orderInfoAct.clickListener);
		orderInfoAct.checkOrderBtn.setVisibility(View.VISIBLE);

		orderInfoAct.visibleButtonCount++;

		if (orderInfoAct.visibleButtonCount == 0)
		{
			orderInfoAct.bottomUnusedLayout.setVisibility(View.GONE);
		}

	}
}
