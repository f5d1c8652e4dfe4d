/*
 * Starts a repeat order from the takeaway screen. The target activity class is loaded by name at
 * run time through OrderClassResolver. It is started with the stored product code (empty if
 * unset), the order amount and the order number. If the class cannot be loaded, the stack trace is
 * printed and nothing starts.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.util.OrderClassResolver;

class OnceMoreClickListener implements View.OnClickListener
{
	final OF_TakeAwayAct activity;

	OnceMoreClickListener(OF_TakeAwayAct  act)
	{
		activity = act;
	}

	@Override
	public void onClick(View arg0)
	{
		try
		{
			Class classObject = activity.getClassLoader().loadClass
					(OrderClassResolver.resolveClassName(activity));
			Intent intent = new Intent(activity, classObject);
			intent.putExtra("Produce_code", (String) SharedPreferencesUtils
					.getParam(activity, "Produce_Code", ""));
			intent.putExtra("Amount", activity.orderDetail.getAmount());
			intent.putExtra("Order", activity.orderDetail.getOrder_sn());

			activity.startActivity(intent);

		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
