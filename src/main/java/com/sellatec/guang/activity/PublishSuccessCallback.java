/*
 * Runs after a successful post: it shows a short success toast, sets result code 1 for the screen
 * that opened the publish activity, and finishes it.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;

class PublishSuccessCallback extends ApiCallback {

    final Guang_SNS_DynamicPublishAct activity;

    PublishSuccessCallback(final Guang_SNS_DynamicPublishAct activity,
                           final Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onDataReceived(String data) {
        ToastUtils.displayTextShort(activity, "发帖成功");
        activity.setResult(1);
        activity.finish();
    }
}
