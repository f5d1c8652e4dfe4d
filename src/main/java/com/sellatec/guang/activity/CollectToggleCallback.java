/*
 * Handles a successful collect or uncollect request on the article screen. It flips the activity's
 * collect flag, writes the new value back into the article, and updates the button label and a
 * toast to match. The flip starts from the current flag and ignores the response body, so the flag
 * must still hold the state from before the request.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;

// 收藏和取消收藏的回调
class CollectToggleCallback extends com.sellatec.guang.api.ApiCallback {
    final Guang_GB_FindArticleAct activity;

    CollectToggleCallback(Guang_GB_FindArticleAct articleAct, Activity context) {
        super(context);
        this.activity = articleAct;
    }

    @Override
    public void onDataReceived(String str) {
        Guang_GB_FindArticleAct articleAct = this.activity;
        String newFlag;
        // Only "1" counts as collected. "1" becomes "0", and any other value, null included,
        // becomes "1".
        if ("1".equals(this.activity.collectFlag)) {
            newFlag = "0";
        } else {
            newFlag = "1";
        }

        articleAct.collectFlag = newFlag;
        // The article bean is kept in step with the flag, so later reads of is_collected agree
        // with the label.
        this.activity.article.setIs_collected(this.activity.collectFlag);
        TextView collectText = this.activity.collectText;
        String label;
        if ("1".equals(this.activity.collectFlag)) {
            label = "取消收藏";
        } else {
            label = "收藏";
        }

        collectText.setText(label);
        if ("1".equals(this.activity.collectFlag)) {
            ToastUtils.displayTextShort(this.activity, "收藏成功");
        } else {
            ToastUtils.displayTextShort(this.activity, "取消收藏成功");
        }
    }
}
