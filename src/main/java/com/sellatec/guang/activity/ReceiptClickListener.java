/*
 * Handles the receipt screen's confirm button and invoice-type row. Confirming needs a chosen
 * category and a non-blank title, then returns both with result code 4. The type row fetches
 * categories through a new ApiClient whose reply goes to receiptCallback.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;

class ReceiptClickListener implements View.OnClickListener
{

	final OF_ReceiptAct activity;

	ReceiptClickListener(OF_ReceiptAct  act)
	{
		activity = act;
	}

	@Override
	public void onClick(View arg0)
	{
		int id = arg0.getId();
		if (id == R.id.ok_btn)
		{
			// hasReceipt becomes true only when a category is picked in the category dialog.
			if (!activity.hasReceipt)
			{
				ToastUtils.displayTextShort(activity, "请选择发票类别");
				return;
			}
			// A title of only whitespace counts as empty, but the title returned below is not
			// trimmed.
			if (activity.receiptHeadEdit.getText().toString().trim().length() == 0)
			{
				ToastUtils.displayTextShort(activity, "请输入发票抬头");
				return;
			}

			activity.hideKeyboard();

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("invoiceType",
					activity.invoiceTypeView.getText().toString());

			bundle.putString("invoiceTitle",
					activity.receiptHeadEdit.getText().toString());
			intent.putExtras(bundle);
			activity.setResult(4, intent);
			activity.finish();

		}
		else if (id == R.id.invoiceTypeLayout)
		{
			activity.invoiceTask = new ApiClient
					(activity, activity.receiptCallback);
			activity.invoiceTask.getInvoiceCategories();
		}
	}

}
