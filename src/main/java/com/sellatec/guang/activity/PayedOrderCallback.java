/*
 * On the payment response, opens OF_PayedOrder with the order as "foodData" and the raw response
 * JSON as "jsonData". It then hides the scan button on the finish screen.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;

class PayedOrderCallback extends ApiCallback {
	final OF_OrderFinishlAct owner;
	
	PayedOrderCallback(OF_OrderFinishlAct ofOrderFinishlAct, Activity activity) {
		super(activity);
		owner = ofOrderFinishlAct;
	}

	@Override
	public void onDataReceived(String s) {
		Intent intent = new Intent(owner, OF_PayedOrder.class);
		intent.putExtra("foodData", owner.orderDetail);
		intent.putExtra("jsonData", s);
		owner.startActivity(intent);
		owner.findViewById(R.id.scanBtn).setVisibility(View.GONE);
	}

}
