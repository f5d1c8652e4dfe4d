/*
 * Receives the users who collected a subject and shows their avatars: it adds as many 45dp
 * circular portraits as the screen width allows to the activity's imageLayout, and each opens that
 * user's home page on click. When at least one user arrived, the footer opens the full user list.
 * Both click listeners reach the activity through this callback's activity field.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import com.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.DisplayUtils;

import java.util.ArrayList;

class SubjectAvatarsCallback extends ApiCallback {

    final Guang_GB_FindSubjectAct activity;

    SubjectAvatarsCallback(Guang_GB_FindSubjectAct a, Activity context) {
        super(context);
        this.activity = a;
    }

    @Override
    public void onDataReceived(String response) {

        ArrayList<Guang_SNS_UserInfoBean> users = BeanParser.parseUserInfoList(response);
        // If getScreenWidth returns 1080 and dpToPx(60) returns 180, adaptiveSize is 6; with 4
        // users length becomes 4, and with 9 users it stays 6.
        int adaptiveSize = (int) Math.abs((DisplayUtils.getScreenWidth() / DisplayUtils.dpToPx(60)));
        int length = users.size() < adaptiveSize ? users.size() : adaptiveSize;
        for (int i = 0; i < length; i++) {
            CircleImageView portrait = new CircleImageView(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) DisplayUtils.dpToPx(45), (int)
                    DisplayUtils.dpToPx(45));
            // These margins are raw pixels, unlike the dp-converted portrait size.
            lp.setMargins(10, 10, 10, 10);
            portrait.setLayoutParams(lp);
            ImageLoader.getInstance().displayImage(users.get(i).getAvatar_path(), portrait, activity
                    .displayOptions, new ImageDisplayOptions());
            users.get(i).getUsercode();
            portrait.setOnClickListener(new AvatarClickListener2(this,users, i));
            activity.imageLayout.addView(portrait);
        }
        if(users.size()>0){
            activity.footerView.setOnClickListener(new AvatarListClickListener(this,users));
        }

    }
}
