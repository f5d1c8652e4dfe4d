/*
 * Fills the user home page when its data arrives. The reply is parsed into a home page bean. Its
 * user info sets the avatar, name and constellation views, and its dynamics are added to the list
 * behind the adapter.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class HomePageInfoCallback extends ApiCallback {
	final Guang_SNS_UserHomePageAct homePageAct;

	HomePageInfoCallback(Guang_SNS_UserHomePageAct aact, Activity activity) {
		super(activity);
		this.homePageAct = aact;
	}

	@Override
	public void onDataReceived(String json) {
		// homePage and userInfo are stored on the activity rather than kept locally, so they
		// outlive this callback.
		this.homePageAct.homePage = BeanParser.parseUserHomePage(json);
		/** 用户信息实体 */
		this.homePageAct.userInfo = this.homePageAct.homePage.getmUserInfoBean();

		/** 设置用户头像 */
		ImageLoader.getInstance().displayImage(this.homePageAct.homePage.getmUserInfoBean().getAvatar_path(), this.homePageAct.avatarView, this.homePageAct.displayOptions);
		/** 设置用户昵称 */
		this.homePageAct.remarkNameText.setText(this.homePageAct.homePage.getmUserInfoBean().getRemark_name());
		/** 设置用户星座 */
		this.homePageAct.constellationText.setText(this.homePageAct.homePage.getmUserInfoBean().getConstellation());
		this.homePageAct.homePage.getmUserInfoBean().getGender();
		// New dynamics are appended after any entries already in the list, then
		// notifyDataSetChanged redraws the rows.
		this.homePageAct.dynamics.addAll(this.homePageAct.homePage.getmDynamicBeans());
		this.homePageAct.adapter.notifyDataSetChanged();
	}

}
