/*
 * Handles the two buttons of the update screen. The update button checks storage and the URL
 * extra, then starts a new download. The cancel button stops any download and closes the screen.
 * Failures are reported by posting message 1 or 3 to the activity's handler.
 */
package com.sellatec.guang.activity.update;

import android.graphics.Color;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.util.StringUtils2;

class UpdateClickListener implements View.OnClickListener {
    final AppUpdateAct activity;

    UpdateClickListener(AppUpdateAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.app_update_btn_update) {
            if (AppUpdateAct.sdCardMounted) {
                String downUrl = activity.getIntent().getStringExtra("url");
                String saveDir = AppUpdateAct.getApkDir();
                if (StringUtils2.isNotEmpty(downUrl)) {
                    activity.updateButton.setTextColor(Color.GRAY);
                    activity.updateButton.setClickable(false);
                    // The new task replaces the one created with the activity, so the cancel
                    // button and the back key cancel the task that is actually running.
                    activity.downloadTask = new DownloadTask(activity);
                    activity.downloadTask.execute(downUrl, saveDir);
                    // Message 4 draws the progress views at once. With both sizes still 0, the
                    // float division gives NaN, which the int cast turns into 0%.
                    activity.handler.sendEmptyMessage(4);
                } else {
                    activity.handler.sendEmptyMessage(3);
                }
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        } else if (v.getId() == R.id.app_update_btn_cancel) {
            activity.cancelled = true;
            // The task is cancelled even if it never started, which works because the activity
            // always holds one.
            activity.downloadTask.cancel(true);
            activity.setResult(1);
            activity.finish();
        }
    }
}
