/*
 * Holds one row of a conversation list: the other user's code, avatar paths, signature and remark
 * name, the last message with its time, and an unread count. Every field is a string that starts
 * null; Serializable allows Java serialization of a row.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_SNS_MessageGetListBean implements Serializable {

	/**
	 * Fixed serial version for serialized rows.
	 */
	private static final long serialVersionUID = 8398956084453994165L;
	/** 头像 */
	private String avatar;
	/** 头像大图 */
	private String avatar_path;
	/** 个人签名 */
	private String personal_signature;
	/** 备注名 */
	private String remark_name;
	/** 最后发出或收到的信息 */
	private String last_msg;
	/** 最后发信息的时间 */
	private String last_send_time;
	/** 未读取信息的总数 */
	private String not_read_count;
	/** 对方的usercode */
	private String usercode;
	public String getAvatar() {
		return avatar;
	}
	public String getAvatar_path() {
		return avatar_path;
	}
	public String getLast_msg() {
		return last_msg;
	}
	public String getLast_send_time() {
		return last_send_time;
	}
	/**
	 * Unread count comes back as text; a null or empty value must be handled before
	 * Integer.parseInt, which throws on both.
	 */
	public String getNot_read_count() {
		return not_read_count;
	}
	public String getPersonal_signature() {
		return personal_signature;
	}
	public String getRemark_name() {
		return remark_name;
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
	public void setLast_msg(String last_msg) {
		this.last_msg = last_msg;
	}
	public void setLast_send_time(String last_send_time) {
		this.last_send_time = last_send_time;
	}
	public void setNot_read_count(String not_read_count) {
		this.not_read_count = not_read_count;
	}
	public void setPersonal_signature(String personal_signature) {
		this.personal_signature = personal_signature;
	}
	public void setRemark_name(String remark_name) {
		this.remark_name = remark_name;
	}
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}
}
