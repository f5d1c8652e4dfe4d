/*
 * Replaces the fragment's userInfo with the profile parsed from a successful update reply, and
 * saves it as JSON under "user_info". Later edit screens and hasChanges then start from the
 * server's version.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class UserInfoCallback extends ApiCallback {

    final AboutMeFragment fragment;

    public UserInfoCallback(AboutMeFragment aboutMeFragment, Activity activity) {

        super(activity);

        this.fragment = aboutMeFragment;
    }

    @Override
    public void onDataReceived(String content) {

        fragment.userInfo = BeanParser.parseUserInfo(content);

        SharedPreferencesUtils.setParam(fragment.getActivity(), "user_info", BeanParser.userInfoToJson(fragment.userInfo));
    }
}
