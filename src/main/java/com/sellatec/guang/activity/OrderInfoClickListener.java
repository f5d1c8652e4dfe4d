/*
 * Routes clicks on the order-info screen by view id. Clicks can edit the order in change mode
 * under request code 22, open the check screen, or reorder through a class resolved at run time.
 * They can also confirm cancellation, or send an entered table number through a new ApiClient that
 * replies to scanCallback.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.OrderClassResolver;
import com.sellatec.guang.util.StringUtils2;

class OrderInfoClickListener implements View.OnClickListener
{
	final OF_OrderInfoAct activity;

	OrderInfoClickListener(OF_OrderInfoAct  act)
	{
		activity = act;
	}

	@Override
	public void onClick(View v)
	{
		int i = v.getId();

		if (i == R.id.modifyBtn)
		{
			Intent intent = new Intent(activity, Guang_GB_OrderDetailAct.class);
			intent.putExtra("foodData", activity.orderDetail);

			// 提交订单进入到修改模式
			intent.putExtra("changeMode", true);

			// Started for a result, so the activity's onActivityResult receives request code 22
			// when the edit screen returns.
			activity.startActivityForResult(intent, 22);

		}
		else if (i == R.id.scanOrder)
		{
			activity.showTableDialog();

		}
		else if (i == R.id.checkOrder)
		{
			Intent intent = new Intent(activity, Guang_GB_OrderCheckAct.class);
			intent.putExtra("OrderDetail", activity.orderDetail);
			activity.startActivity(intent);

		}
		else if (i == R.id.onceMoreBtn)
		{
			// 再来一份
			try
			{
				// The class name comes from OrderClassResolver at run time; a missing class prints
				// the stack trace and opens nothing.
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
		else if (i == R.id.guang_icon_right_textview)
		{
			// Only the confirm button gets a listener, CancelConfirmListener, which dismisses the
			// dialog and starts the request; the cancel button passes null.
			AlertDialogUtils.displayAlert4Choice
					(activity, "提示", "确定要取消订单吗？",
							"确定", new CancelConfirmListener(this), "取消", null);

		}
		else if (i == R.id.dialog_iv)
		{
			if (activity.tableDialog != null)
			{
				activity.tableDialog.dismiss();
			}

		}
		else if (i == R.id.dialog_btn)
		{

			String tableNo = activity.tableNumEdit.getText().toString();
			// Blank input shows a toast and leaves the table dialog open; otherwise the dialog
			// closes before the request is sent.
			if (StringUtils2.isBlank(tableNo))
			{
				ToastUtils.displayTextShort(activity, "请输入桌号");
			}
			else
			{
				if (activity.tableDialog != null)
				{
					activity.tableDialog.dismiss();
				}

				activity.scanBindTask = new ApiClient
						(activity, activity.scanCallback);
				activity.scanBindTask.getOrderTable
						(activity.orderDetail.getOrder_sn(), tableNo);
			}

		}

	}
}
