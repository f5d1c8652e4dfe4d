package com.sellatec.guang.activity;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class UserHomePageCallback extends ApiCallback {

    final UserHomePageFragment fragment;

    UserHomePageCallback(UserHomePageFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(String buffer) {
        fragment.homePageBean = BeanParser.parseUserHomePage(buffer);
        // userInfoBean replaces the empty default, so a header click after this reply opens the
        // loaded info.
        fragment.userInfoBean = fragment.homePageBean.getmUserInfoBean();
        ImageLoader.getInstance().displayImage(fragment.homePageBean.getmUserInfoBean().getAvatar_path(), fragment.avatarView, fragment.displayOptions);
        fragment.remarkNameView.setText(fragment.homePageBean.getmUserInfoBean().getRemark_name());
        fragment.constellationView.setText(fragment.homePageBean.getmUserInfoBean().getConstellation());
        fragment.homePageBean.getmUserInfoBean().getGender();
        // addAll appends to the list the adapter already holds. The list is not cleared first, so
        // a second reply adds its items after those of the first.
        fragment.dynamicBeans.addAll(fragment.homePageBean.getmDynamicBeans());
        fragment.adapter.notifyDataSetChanged();
    }
}
