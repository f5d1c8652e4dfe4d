/*
 * Holds one comment on a feed entry: who wrote it, whom it answers, both sides' names and avatar
 * paths, the text and a type code. Fields are plain strings that start null and are set one by
 * one, and Serializable lets the record be passed through Java serialization.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_SNS_CommentBean implements Serializable {

	/**
	 * Fixed serial version so serialized comments stay readable while it is unchanged.
	 */
	private static final long serialVersionUID = 5346954157602356428L;
	/** 动态评论id */
	private String comment_id;
	/** 评论时间 */
	private String time;
	/** 评论人 */
	private String usercode;
	/** 评论人远程名字 */
	private String remark_name;
	/** 评论人头像 */
	private String avatar;
	/** 评论人大头像 */
	private String avatar_path;
	/** 回复谁 */
	private String to_usercode;
	/** 回复远程名字 */
	private String to_remark_name;
	/** 回复头像 */
	private String to_avatar;
	/** 回复大头像 */
	private String to_avatar_path;
	/** 1回复name:评论的话 2评论动态 */
	private String comment_type;
	/** 评论的话 */
	private String comment;

	public String getAvatar() {
		return avatar;
	}

	public String getAvatar_path() {
		return avatar_path;
	}

	public String getComment() {
		return comment;
	}

	public String getComment_id() {
		return comment_id;
	}

	/**
	 * The code is text, so callers must compare it with strings such as "1" or "2", not with
	 * numbers.
	 */
	public String getComment_type() {
		return comment_type;
	}

	public String getRemark_name() {
		return remark_name;
	}

	public String getTime() {
		return time;
	}

	public String getTo_avatar() {
		return to_avatar;
	}

	public String getTo_avatar_path() {
		return to_avatar_path;
	}

	public String getTo_remark_name() {
		return to_remark_name;
	}

	/**
	 * The reply-target fields are stored independently of comment_type; nothing here clears them
	 * when the comment is not a reply.
	 */
	public String getTo_usercode() {
		return to_usercode;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setAvatar_path(String avatar_path) {
		this.avatar_path = avatar_path;
	}

	/**
	 * Stores the text as given, with no trimming or length check.
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setComment_type(String comment_type) {
		this.comment_type = comment_type;
	}

	public void setRemark_name(String remark_name) {
		this.remark_name = remark_name;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTo_avatar(String to_avatar) {
		this.to_avatar = to_avatar;
	}

	public void setTo_avatar_path(String to_avatar_path) {
		this.to_avatar_path = to_avatar_path;
	}

	public void setTo_remark_name(String to_remark_name) {
		this.to_remark_name = to_remark_name;
	}

	public void setTo_usercode(String to_usercode) {
		this.to_usercode = to_usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

}
