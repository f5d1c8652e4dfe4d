/*
 * Toggles the invoice section of OF_ReceiptAct from the slip switch. Switching on shows the
 * receipt layout. Switching off hides it and sets result code 4 with empty invoiceType and
 * invoiceTitle, so the caller gets a cleared invoice unless a later setResult replaces it.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellatec.guang.view.SlipStateListener;

class InvoiceSwitchListener implements SlipStateListener
{
    final OF_ReceiptAct activity;

    InvoiceSwitchListener(OF_ReceiptAct act)
    {
        activity = act;
    }

    @Override
    public void onStateChanged(boolean on)
    {
        if (on)
        {
            activity.receiptLayout.setVisibility(View.VISIBLE);
            activity.receiptTxt.setText("是否需要发票");
        }
        else
        {
            activity.receiptLayout.setVisibility(View.GONE);
            activity.receiptTxt.setText("是否需要发票");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("invoiceType", "");
            bundle.putString("invoiceTitle", "");
            intent.putExtras(bundle);
            activity.setResult(4, intent);
        }

    }
}
