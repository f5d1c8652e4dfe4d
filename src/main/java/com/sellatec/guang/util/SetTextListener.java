/*
 * Positive-button handler for DateTimeDialog: on click it copies the dialog's selectedTime, in
 * yyyy-MM-dd HH:mm:ss form, into the TextView passed in.
 */
package com.sellatec.guang.util;

import android.content.DialogInterface;
import android.widget.TextView;

class SetTextListener implements DialogInterface.OnClickListener {
    final DateTimeDialog owner;

    final TextView textView;

    SetTextListener(DateTimeDialog dateTimeDialog, TextView view) {
        owner = dateTimeDialog;
        textView = view;
    }

    // 设置TextView
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        textView.setText(owner.selectedTime);
    }

}
