/*
 * Handles the retry button of the failure dialog: it cancels the old download and starts a new one
 * after the same checks the update button makes.
 */
package com.sellatec.guang.activity.update;

import android.content.DialogInterface;
import android.graphics.Color;

import com.sellatec.guang.util.StringUtils2;

class RetryClickListener implements DialogInterface.OnClickListener {
    final UpdateHandler handler;

    RetryClickListener(UpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A fresh DownloadTask replaces this one below rather than reusing it.
        handler.activity.downloadTask.cancel(true);

        if (AppUpdateAct.sdCardMounted) {
            String downUrl = handler.activity.getIntent().getStringExtra("url");
            String saveDir = AppUpdateAct.getApkDir();
            if (StringUtils2.isNotEmpty(downUrl)) {
                // The update button is greyed and disabled so a second download cannot be started
                // while this one runs.
                handler.activity.updateButton.setTextColor(Color.GRAY);
                handler.activity.updateButton.setClickable(false);
                handler.activity.downloadTask = new DownloadTask(handler.activity);
                handler.activity.downloadTask.execute(downUrl, saveDir);
                handler.activity.handler.sendEmptyMessage(4);
            } else {
                // A missing URL posts message 3 again, so the same retry dialog reappears.
                handler.activity.handler.sendEmptyMessage(3);
            }
        } else {
            handler.activity.handler.sendEmptyMessage(1);
        }
    }
}
