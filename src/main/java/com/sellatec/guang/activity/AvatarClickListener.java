/*
 * Listens for clicks on one collector avatar. It keeps the shared user list and the avatar's
 * index, and on click opens that user's home through the activity held by the avatars callback.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

// 头像点击监听
class AvatarClickListener implements View.OnClickListener {
    /**
     * This is an index into avatars, fixed when the avatar view was built. The list must still
     * hold an entry there at click time.
     */
    final int position;
    final ArrayList avatars;
    final AvatarsCallback outer;

    AvatarClickListener(AvatarsCallback callback, ArrayList users, int index) {
        this.outer = callback;
        this.avatars = users;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        AvatarsCallback callback = this.outer;
        Guang_SNS_UserInfoBean user = (Guang_SNS_UserInfoBean)this.avatars.get(this.position);
        AppUtils.openCollectUserHome(callback.activity, user);
    }
}
