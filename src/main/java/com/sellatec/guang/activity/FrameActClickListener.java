/*
 * Shared click handler for the common frame's title bar. The right button opens the main screen
 * through AppUtils.openMain, and the left button finishes the current screen. Ids are compared at
 * click time, and a click on any other view is ignored.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.util.AppUtils;

/**
 * @ClassName: FrameActClickListener
 * @Description: 公共布局按钮事件监听
 */
class FrameActClickListener implements View.OnClickListener {
    final Guang_Base_FrameAct frameAct;

    FrameActClickListener(Guang_Base_FrameAct frameAct) {
        this.frameAct = frameAct;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == frameAct.rightButton.getId()) {
            AppUtils.openMain(frameAct);
        } else if (resId == frameAct.leftButton.getId()) {
            frameAct.finish();
        }
    }
}
