/*
 * Click handler for a friend's avatar in a message thread that opens that user's home page.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_SNS_MessageFriendBean;
import com.sellatec.guang.util.AppUtils;

class AvatarClickListener4 implements View.OnClickListener {

    final MessageDetailAdapter adapter;
    final int position;

    AvatarClickListener4(final MessageDetailAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The message is read by index at tap time, so this uses whatever entry sits at that
        // position in the adapter's list at that moment.
        AppUtils.openUserHomePage(adapter.activity, ((Guang_SNS_MessageFriendBean) adapter.messages.get(position)).getUsercode());
    }
}
