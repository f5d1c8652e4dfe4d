/*
 * Click handler for the collectors footer: on click it passes the whole user list it captured at
 * construction to AppUtils.openCollectUserList, with the callback's activity as context.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

class AvatarListClickListener implements View.OnClickListener {
    final SubjectAvatarsCallback adapterOwner;
    final ArrayList users;

    AvatarListClickListener(SubjectAvatarsCallback adapterOwner, ArrayList users) {
        this.adapterOwner = adapterOwner;
        this.users = users;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openCollectUserList(adapterOwner.activity,users);
    }
}
