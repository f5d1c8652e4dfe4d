/*
 * Holds one private message with details of the other party: avatar paths, signature, remark name,
 * the sender, receiver and logged-in user codes, message id, text and send time. All fields are
 * strings that start null, and Serializable lets a message be passed through Java serialization.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_SNS_MessageFriendBean implements Serializable {

	/**
	 * Fixed serial version for compatibility of serialized messages.
	 */
	private static final long serialVersionUID = -409134570842093256L;
	
	/** 头像 */
	private String avatar;
	/** 头像大图 */
	private String avatar_path;
	/** 个人签名 */
	private String personal_signature;
	/** 对方备注 */
	private String remark_name;
	/** 发给谁 */
	private String to_usercode;
	/** 信息id */
	private String msg_id;
	/** 当前用户名 */
	private String login_usercode;
	/** 1收到的信息 2发出去的信息 */
	private String is_read;
	/** 谁发过来的信息 */
	private String from_usercode;
	/** 发信息的那个人 */
	private String usercode;
	/** 信息内容 */
	private String msg;
	/** 发信息时间 */
	private String send_time;
	public String getAvatar() {
		return avatar;
	}
	public String getAvatar_path() {
		return avatar_path;
	}
	/**
	 * The sender, receiver, poster and logged-in user codes are stored separately; nothing here
	 * checks that they agree, so callers deciding which side a message is on must compare them
	 * themselves.
	 */
	public String getFrom_usercode() {
		return from_usercode;
	}
	/**
	 * Returns the code text unchanged; callers match it against the string values listed on the
	 * field.
	 */
	public String getIs_read() {
		return is_read;
	}
	public String getLogin_usercode() {
		return login_usercode;
	}
	public String getMsg() {
		return msg;
	}
	public String getMsg_id() {
		return msg_id;
	}
	public String getPersonal_signature() {
		return personal_signature;
	}
	public String getRemark_name() {
		return remark_name;
	}
	/**
	 * Send time is kept as the received text; any ordering or formatting needs parsing in the
	 * caller.
	 */
	public String getSend_time() {
		return send_time;
	}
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
	public void setFrom_usercode(String from_usercode) {
		this.from_usercode = from_usercode;
	}
	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}
	public void setLogin_usercode(String login_usercode) {
		this.login_usercode = login_usercode;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}
	public void setPersonal_signature(String personal_signature) {
		this.personal_signature = personal_signature;
	}
	public void setRemark_name(String remark_name) {
		this.remark_name = remark_name;
	}
	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}
	public void setTo_usercode(String to_usercode) {
		this.to_usercode = to_usercode;
	}
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}
}
