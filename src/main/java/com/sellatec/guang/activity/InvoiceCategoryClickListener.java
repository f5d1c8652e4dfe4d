/*
 * Applies a picked invoice category. The name at the clicked index goes into the receipt screen's
 * type view, and hasReceipt is set to true, which ReceiptClickListener requires before it will
 * confirm.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

class InvoiceCategoryClickListener implements DialogInterface.OnClickListener
{

    final InvoiceCategoryCallback parent;
    final String[] names;

    InvoiceCategoryClickListener(InvoiceCategoryCallback callback, String[] ss)
    {
        parent = callback;
        names = ss;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        parent.receiptAct.invoiceTypeView.setText(names[which]);
        parent.receiptAct.hasReceipt = true;

    }
}
