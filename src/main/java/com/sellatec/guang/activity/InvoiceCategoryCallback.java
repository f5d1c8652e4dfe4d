/*
 * Receives the invoice category list for OF_ReceiptAct and parses it into beans. If none arrive it
 * shows a toast; otherwise it shows a picker dialog of the category names, and clicks in that
 * dialog go to InvoiceCategoryClickListener.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.InvoiceCategoryBean;

import java.util.ArrayList;

class InvoiceCategoryCallback extends ApiCallback
{
    final OF_ReceiptAct receiptAct;

    InvoiceCategoryCallback(OF_ReceiptAct  act, Activity activity)
    {
        super(activity);
        receiptAct = act;
    }

    @Override
    public void onDataReceived(String jsonData)
    {

        ArrayList<InvoiceCategoryBean> infos = BeanParser
                .parseInvoiceCategories
                        (jsonData);
        // An empty result only shows a toast, so the activity's current selection and hasReceipt
        // stay as they were.
        if (0 == infos.size())
        {
            ToastUtils.displayTextShort(receiptAct, "未获取到发票类型");
        }
        else
        {
            // The names are copied in list order, so the index the dialog reports maps straight
            // back to this array.
            String[] items = new String[infos.size()];
            for (int i = 0; i < infos.size(); i++)
            {
                items[i] = infos.get(i).getName();
            }

            new AlertDialog.Builder(receiptAct).setItems(items,
                    new InvoiceCategoryClickListener(this, items)).show();
        }

    }
}
