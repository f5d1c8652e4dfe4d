package com.sellatec.guang.activity;

import android.content.DialogInterface;

class CloseActivityDialogListener implements DialogInterface.OnClickListener {

    final Guang_SNS_UserInfoAct act;

    CloseActivityDialogListener(final Guang_SNS_UserInfoAct act) {
        this.act = act;
    }

    /**
     * Closes without saving, so edits made in the views are dropped.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        act.finish();
    }
}
