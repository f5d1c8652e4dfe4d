/*
 * Builds the row of collector avatars on the article screen from a user-list response. It fits as
 * many 45dp circular images as there are whole 60dp slots across the screen, and gives each image
 * a listener that opens that user. When any users came back, it also wires the footer to open the
 * full list. Views are appended to the activity's imageLayout, so a second response adds avatars
 * rather than replacing them.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import com.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.DisplayUtils;

import java.util.ArrayList;

// 收藏用户头像的回调
class AvatarsCallback extends com.sellatec.guang.api.ApiCallback {
    final Guang_GB_FindArticleAct activity;

    AvatarsCallback(Guang_GB_FindArticleAct articleAct, Activity context) {
        super(context);
        this.activity = articleAct;
    }

    @Override
    public void onDataReceived(String str) {
        ArrayList users = BeanParser.parseUserInfoList(str);
        // 一行最多能放下的头像个数
        int count = (int)Math.abs(DisplayUtils.getScreenWidth() / DisplayUtils.dpToPx(60.0F));
        // The row shows at most the fitted count. For example, if dpToPx(60) is 180 on a
        // 1080px-wide screen, 6 slots fit, and a 4-user response caps the row at 4.
        if (users.size() < count) {
            count = users.size();
        }

        for(int i = 0; i < count; ++i) {
            CircleImageView avatarView = new CircleImageView(this.activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)DisplayUtils.dpToPx(45.0F), (int)DisplayUtils.dpToPx(45.0F));
            // These margins are raw pixels, unlike the 45dp size above.
            params.setMargins(10, 10, 10, 10);
            avatarView.setLayoutParams(params);
            ImageLoader.getInstance().displayImage(((Guang_SNS_UserInfoBean)users.get(i)).getAvatar_path(), avatarView, this.activity.displayOptions, new ImageDisplayOptions());
            ((Guang_SNS_UserInfoBean)users.get(i)).getUsercode();
            // Each listener gets the whole list plus its own index, so the user is looked up when
            // the click happens.
            AvatarClickListener listener = new AvatarClickListener(this, users, i);
            avatarView.setOnClickListener(listener);
            this.activity.imageLayout.addView(avatarView);
        }

        // The footer gets a listener only when the list is non-empty. An empty response leaves
        // whatever listener the footer already had.
        if (users.size() > 0) {
            AvatarsMoreClickListener moreListener = new AvatarsMoreClickListener(this, users);
            this.activity.footerView.setOnClickListener(moreListener);
        }
    }
}
