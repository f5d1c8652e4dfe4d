/*
 * Routes the bill screen's two buttons by view id; any other id does nothing.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.OrderClassResolver;

/**
 * Buttons under the bill: finish returns to the main screen; pay hands the bill to the payment
 * screen, as the order-finished screen does.
 */
class PayedOrderClickListener implements View.OnClickListener {
	final OF_PayedOrder activity;

	PayedOrderClickListener(OF_PayedOrder act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.finishBtn) {
			AppUtils.openMain(activity);
		} else if (i == R.id.payBtn) {
			try {
				// The payment screen's class is loaded by the name OrderClassResolver returns. If
				// that class cannot be loaded, the stack trace is printed and no screen opens.
				Class classObject = activity.getClassLoader().loadClass(OrderClassResolver.resolveClassName(activity));
				Intent intent = new Intent(activity, classObject);
				// Read from shared preferences under the key Produce_Code, with an empty string
				// when unset, and sent as the Produce_code extra.
				intent.putExtra("Produce_code", (String) SharedPreferencesUtils.getParam(activity, "Produce_Code", ""));
				// The amount and order number come from the bill shown on this screen.
				intent.putExtra("Amount", activity.payedOrder.getAmount());
				intent.putExtra("Order", activity.payedOrder.getOrder_sn());
				activity.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
