/*
 * Negative-button handler for DateTimeDialog: clicking it empties the TextView passed in, so the
 * field shows no time.
 */
package com.sellatec.guang.util;

import android.content.DialogInterface;
import android.widget.TextView;

class ClearTextListener implements DialogInterface.OnClickListener {
    final DateTimeDialog owner;

    final TextView textView;

    ClearTextListener(DateTimeDialog dateTimeDialog, TextView view) {
        owner = dateTimeDialog;
        textView = view;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        textView.setText("");
    }
}
