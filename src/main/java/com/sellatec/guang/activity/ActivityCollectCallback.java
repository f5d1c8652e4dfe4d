/*
 * Handles the reply to a favorite toggle on the activity detail screen by flipping the screen's
 * favoriteFlag between "1" and "0". It copies the new flag into the event bean, then swaps the
 * button icon and toast to match.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;

/**
 * @ClassName: ActivityCollectCallback
 * @Description: 活动收藏回调
 */
class ActivityCollectCallback extends ApiCallback {
    final Guang_GB_ActivityDetailAct detailAct;

    ActivityCollectCallback(Guang_GB_ActivityDetailAct detailAct, Activity activity) {
        super(activity);
        this.detailAct = detailAct;
    }

    @Override
    public void onDataReceived(String info) {
        // Any flag other than "1", null included, becomes "1". The new state is worked out locally
        // and is never read from info.
        String x = "1".equals(detailAct.favoriteFlag) ? "0"
                : "1";
        detailAct.favoriteFlag = x;

        detailAct.eventBean.setIs_collected(x);
        if ("1".equals(x)) {
            detailAct.shareButton.setImageResource(R.drawable.guang_icon_favorited);
            ToastUtils.displayTextShort(detailAct, "收藏成功");
        } else {
            detailAct.shareButton.setImageResource(R.drawable.guang_icon_favorite);
            ToastUtils.displayTextShort(detailAct, "取消收藏成功");
        }
    }
}
