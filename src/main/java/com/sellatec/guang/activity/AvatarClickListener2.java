/*
 * Click handler for a single avatar: it keeps the user list and the index it was created with,
 * then opens that user's home page.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

class AvatarClickListener2 implements View.OnClickListener {
    final SubjectAvatarsCallback adapterOwner;
    final ArrayList users;
    final int position;


    AvatarClickListener2(SubjectAvatarsCallback adapterOwner, ArrayList users, int position) {
        this.adapterOwner = adapterOwner;
        this.users = users;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The raw list is cast on each click, so its elements must be Guang_SNS_UserInfoBean.
        AppUtils.openCollectUserHome(adapterOwner.activity,(Guang_SNS_UserInfoBean)users.get(position));
    }
}
