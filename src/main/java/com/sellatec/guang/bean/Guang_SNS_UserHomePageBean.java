/*
 * Groups a user's profile, a raw list of feed entries and a message count string for one home
 * page; it does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.sellatec.guang.bean;

import java.util.ArrayList;

public class Guang_SNS_UserHomePageBean{
	/** 用户基本信息 */
	private Guang_SNS_UserInfoBean mUserInfoBean;
	/** 动态列表数据源 */
	private ArrayList mDynamicBeans;
	/** 小U接收信息条数 */
	private String pm_count;
	public String getPm_count() {
		return pm_count;
	}
	/** 获得动态列表数据源 */
	public ArrayList getmDynamicBeans() {
		return mDynamicBeans;
	}
	/** 获得用户基本信息 */
	public Guang_SNS_UserInfoBean getmUserInfoBean() {
		return mUserInfoBean;
	}
	public void setPm_count(String pm_count) {
		this.pm_count = pm_count;
	}
	public void setmDynamicBeans(ArrayList mDynamicBeans) {
		this.mDynamicBeans = mDynamicBeans;
	}
	public void setmUserInfoBean(Guang_SNS_UserInfoBean mUserInfoBean) {
		this.mUserInfoBean = mUserInfoBean;
	}
}
