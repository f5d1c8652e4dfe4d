/*
 * Handles the update-check reply by reading update_type, version_desc and url from the JSON. Type
 * "0" shows a toast saying the app is current. Types "1" and "2" open AppUpdateAct for a result
 * with all three values. Type "3" only shows the description in an alert, and any other value does
 * nothing.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.activity.update.AppUpdateAct;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class UpdateCheckCallback extends ApiCallback {

    final Guang_Sys_SettingAct activity;

    UpdateCheckCallback(Guang_Sys_SettingAct activity, Activity context) {

        super(context);

        this.activity = activity;
    }

    @Override
    public void onDataReceived(String content) {

        // Stored on the settings activity rather than kept locally, so the type is still available
        // after this callback returns.
        activity.cachedValue = BeanParser.getJsonString(content, "update_type");
        String description = BeanParser.getJsonString(content, "version_desc");
        String url = BeanParser.getJsonString(content, "url");

        if ("0".equals(activity.cachedValue)) {

            ToastUtils.displayTextShort(activity, "已经是最新版本");

        } else if ("1".equals(activity.cachedValue)
                || "2".equals(activity.cachedValue)) {

            Intent intent = new Intent();
            intent.setClass(activity, AppUpdateAct.class);

            intent.putExtra("content", description);
            intent.putExtra("url", url);
            intent.putExtra("update_type", activity.cachedValue);

            // Request code 0 is what the settings activity receives when AppUpdateAct finishes.
            activity.startActivityForResult(intent, 0);

        } else if ("3".equals(activity.cachedValue)) {

            AlertDialogUtils.displayAlert(activity, "提示", description, "确定", new DismissDialogListener(this));
        }
    }
}
