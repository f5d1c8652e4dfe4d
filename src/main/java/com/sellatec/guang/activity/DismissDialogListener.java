/*
 * Closes the dialog whose button was pressed, whichever button it was; UpdateCheckCallback
 * attaches it to its notice alert.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final UpdateCheckCallback owner;

    DismissDialogListener(UpdateCheckCallback owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
