/*
 * Dispatches each click on the order-finished screen by view id. A click can close the screen with
 * result code 4, reopen the order through a class resolved at run time, or open the table dialog.
 * It can also dismiss that dialog and bind the entered table number to the order through a new
 * ApiClient whose reply goes to scanCallback.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.OrderClassResolver;
import com.sellatec.guang.util.StringUtils2;

class OrderFinishClickListener implements View.OnClickListener
{
    final OF_OrderFinishlAct activity;

    OrderFinishClickListener(OF_OrderFinishlAct  act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        int i = v.getId();

        if (i == R.id.goonBtn)
        {

            activity.setResult(4);
            activity.finish();

        }
        else if (i == R.id.orderDetailBtn)
        {

            // Takeaway orders with pay info 0 go back to the main screen. Every other order starts
            // the resolved order class with the product code, amount and order number.
            if (activity.orderDetail.isOutTake()
                    && activity.orderDetail.getTakeBean().getPayInfo()
                    .equals("0"))
            {
                AppUtils.openMain(activity);
            }
            else
            {
                try
                {
                    // If the class fails to load, only the stack trace is printed, so the click
                    // then has no visible effect.
                    Class classObject = activity.getClassLoader().loadClass
                            (OrderClassResolver.resolveClassName(activity));
                    Intent intent = new Intent(activity, classObject);
                    intent.putExtra("Produce_code",
                            (String) SharedPreferencesUtils.getParam(activity,
                                    "Produce_Code", ""));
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
        else if (i == R.id.scanBtn)
        {
            activity.showTableDialog();

        }
        else if (i == R.id.dialog_iv)
        {
            // The dialog is checked for null before dismissing, here and in the confirm branch
            // below; a null dialog is simply skipped.
            if (activity.dialog != null)
            {
                activity.dialog.dismiss();
            }

        }
        else if (i == R.id.dialog_btn)
        {
            String tableNo = activity.remarkEdit.getText().toString();
            // A blank table number only shows a toast asking for one, and the dialog stays open.
            if (StringUtils2.isBlank(tableNo))
            {
                ToastUtils.displayTextShort(activity, "请输入桌号");
            }
            else
            {
                if (activity.dialog != null)
                {
                    activity.dialog.dismiss();
                }

                activity.orderLoader = new ApiClient
                        (activity, activity.scanCallback);
                activity.orderLoader.getOrderTable
                        (activity.orderDetail.getOrder_sn(), tableNo);

            }

        }

    }
}
