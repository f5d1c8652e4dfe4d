/*
 * Holds one feed entry: its id and type code, time, text, poster details, like and comment counts,
 * an optional list of pictures, and a boolean for whether an action bar shows. String fields start
 * null, while isAction starts false. Serializable lets an entry be passed through Java
 * serialization, which also requires every element in the picture list to be serializable.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_SNS_DynamicBean implements Serializable {

	/**
	 * Fixed serial version; altering it breaks reading entries serialized earlier.
	 */
	private static final long serialVersionUID = -5255903110448203341L;

	/** 动态id */
	private String dynamic_id;

	/** 0 系统动态 1用户动态 */
	private String dynamic_type;

	/** 动态时间 */
	private String time;

	/** 动态内容 */
	private String description;

	/** 动态发布者 */
	private String usercode;

	/** 发布者头像 */
	private String avatar;

	/** 发布者性别 */
	private String gender;

	/** 发布者备注 */
	private String remark_name;

	/** 是否有图 1有 0没有 */
	private String is_pic;

	/** 如果动态类型是1，这就存商家name */
	private String store_name;

	/** 如果is_pic是1的话，见此数据源 */
	private ArrayList mPicBeans;

	/** 头像原始路径 */
	private String avatar_path;

	/** 是否点过赞 1点过 0没点过 */
	private String is_liked;

	/** 点赞总数，空就是0 */
	private String like_num;

	/** 评论总数，空就是0 */
	private String comment_count;

	/** 个性签名 **/
	private String personal_signature;
	
	/** 是否显示操作栏 */
	private boolean isAction;

	public String getAvatar() {
		return avatar;
	}

	public String getAvatar_path() {
		return avatar_path;
	}

	public String getComment_count() {
		return comment_count;
	}

	public String getDescription() {
		return description;
	}

	public String getDynamic_id() {
		return dynamic_id;
	}

	public String getDynamic_type() {
		return dynamic_type;
	}

	public String getGender() {
		return gender;
	}

	public String getIs_liked() {
		return is_liked;
	}

	/**
	 * Returns the flag as text; nothing here ties it to mPicBeans, so a caller that sees "1"
	 * should still expect the list may be null.
	 */
	public String getIs_pic() {
		return is_pic;
	}

	/**
	 * Returns the stored string unchanged; an empty or null count is not converted to 0 here, so
	 * callers apply that rule before parsing.
	 */
	public String getLike_num() {
		return like_num;
	}

	public String getPersonal_signature() {
		return personal_signature;
	}

	public String getRemark_name() {
		return remark_name;
	}

	public String getStore_name() {
		return store_name;
	}

	public String getTime() {
		return time;
	}

	public String getUsercode() {
		return usercode;
	}

	/**
	 * Raw list returned directly, so changes made through it alter this entry; the reader must
	 * cast each element.
	 */
	public ArrayList getmPicBeans() {
		return mPicBeans;
	}

	/**
	 * Defaults to false until setAction is called; unlike the string fields it is never null.
	 */
	public boolean isAction() {
		return isAction;
	}

	public void setAction(boolean isAction) {
		this.isAction = isAction;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setAvatar_path(String avatar_path) {
		this.avatar_path = avatar_path;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDynamic_id(String dynamic_id) {
		this.dynamic_id = dynamic_id;
	}

	public void setDynamic_type(String dynamic_type) {
		this.dynamic_type = dynamic_type;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIs_liked(String is_liked) {
		this.is_liked = is_liked;
	}

	public void setIs_pic(String is_pic) {
		this.is_pic = is_pic;
	}

	public void setLike_num(String like_num) {
		this.like_num = like_num;
	}

	public void setPersonal_signature(String personal_signature) {
		this.personal_signature = personal_signature;
	}

	public void setRemark_name(String remark_name) {
		this.remark_name = remark_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public void setmPicBeans(ArrayList mPicBeans) {
		this.mPicBeans = mPicBeans;
	}

}
