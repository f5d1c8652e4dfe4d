/*
 * Runs after the takeaway order call succeeds. New-template orders open the main screen. Older
 * ones set the BillNeedRefresh preference to 1 and open OF_BillAct with order_type takeout and
 * FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing bill screen.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.util.AppUtils;

class TakeAwayCallback extends ApiCallback
{
	final OF_TakeAwayAct takeAwayAct;

	TakeAwayCallback(OF_TakeAwayAct  activity, Activity activity1)
	{
		super(activity1);
		takeAwayAct = activity;
	}

	@Override
	public void onDataReceived(String jsonData)
	{
		if (takeAwayAct.orderDetail.isNewOrder())
		{
			// 新订单模板
			AppUtils.openMain(takeAwayAct);
		}
		else
		{
			// 老订单模板
			SharedPreferencesUtils.setParam(takeAwayAct,
					"BillNeedRefresh", "1");
			Intent intent = new Intent(takeAwayAct, OF_BillAct.class);
			intent.putExtra("order_type", "takeout");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			takeAwayAct.startActivity(intent);
		}

	}
}
