/*
 * Turns the numbered messages posted by the update classes into UI. Messages 1 and 2 show storage
 * alerts, 3 shows a dialog whose retry button restarts the download, and 4 refreshes the progress
 * views from the activity's size fields.
 */
package com.sellatec.guang.activity.update;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.util.AlertDialogUtils;

class UpdateHandler extends Handler {
    final AppUpdateAct activity;

    UpdateHandler(AppUpdateAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            AlertDialogUtils.displayAlert(activity, "提示", "没有找到SD卡，请检查SD卡是否正常！", "确定");
        } else if (msg.what == 2) {
            AlertDialogUtils.displayAlert(activity, "提示", "SD卡空间不足，请清理之后再升级！", "确定");
        } else if (msg.what == 3) {
            AlertDialogUtils.displayAlert4Choice(activity, "提示",
                    "更新失败，请检查网络状态是否稳定！", "重试", new RetryClickListener(this), "取消", null);
        } else if (msg.what == 4) {
            // Float division keeps the fraction. For example, 512000 of 1024000 bytes gives 50%
            // and the text 500KB/1000KB.
            int progress = (int) ((float) activity.downloadedSize / activity.totalSize * 100);
            activity.progressText.setText(progress + "%");
            activity.fileSizeText.setText((int) (activity.downloadedSize / 1024f) + "KB/" + (int) (activity.totalSize / 1024f) + "KB");
            // The bar takes raw bytes because onContentLength set its maximum to the content
            // length.
            activity.progressBar.setProgress(activity.downloadedSize);
        }
    }
}
