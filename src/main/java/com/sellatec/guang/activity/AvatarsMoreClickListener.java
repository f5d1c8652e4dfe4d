/*
 * Listens for clicks on the collectors footer and opens the full collector list, passing the same
 * user list the avatar row was built from.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

// 查看全部收藏用户的点击监听
class AvatarsMoreClickListener implements View.OnClickListener {
    /**
     * This holds the reference to the list parsed by the avatars callback.
     */
    final ArrayList avatars;
    final AvatarsCallback outer;

    AvatarsMoreClickListener(AvatarsCallback callback, ArrayList users) {
        this.outer = callback;
        this.avatars = users;
    }

    @Override
    public void onClick(View view) {
        AvatarsCallback callback = this.outer;
        ArrayList users = this.avatars;
        AppUtils.openCollectUserList(callback.activity, users);
    }
}
