/*
 * Runs after a collect or uncollect request succeeds: it flips the activity's collectState between
 * "1" and "0", copies it into the subject bean, relabels the button and shows a matching toast.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;

class CollectToggleCallback2 extends ApiCallback {

    final Guang_GB_FindSubjectAct activity;

    CollectToggleCallback2(Guang_GB_FindSubjectAct a, Activity context) {
        super(context);
        this.activity = a;
    }

    @Override
    public void onDataReceived(String response) {

        // Any value other than "1", null included, becomes "1"; the response body itself is not
        // read.
        activity.collectState = "1".equals(activity.collectState) ? "0" : "1";
        activity.subjectBean.setIs_collected(activity.collectState);
        activity.collectTextView.setText("1".equals(activity.collectState) ? "取消收藏" : "收藏");
        if ("1".equals(activity.collectState)) {
            ToastUtils.displayTextShort(activity, "收藏成功");
        } else {
            ToastUtils.displayTextShort(activity, "取消收藏成功");
        }


    }
}
