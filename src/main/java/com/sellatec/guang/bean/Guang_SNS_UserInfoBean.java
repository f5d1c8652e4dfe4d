/*
 * Holds a user's profile: codes, session id, flags, contact details, personal text, location and
 * avatar paths. Every field starts as an empty string rather than null, so a fresh instance can be
 * read and compared without null checks until a setter stores null. Serializable with a fixed
 * version lets the profile be passed through Java serialization.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_SNS_UserInfoBean implements Serializable {

	/**
	 * Changing this value makes profiles serialized under the old one unreadable.
	 */
	private static final long serialVersionUID = -990428733357688942L;
	/** 用户id */
	private String usercode = "";
	/** 生成的id */
	private String sessionid = "";
	/**是否开通支付卡 (0否1是)*/
	private String is_open_paycard = "";
	/**判断是不是第一次登录(0不是 1是)*/
	private String is_first_set = "";
	/**头像大图地址*/
	private String avatar_path = "";
	/** 手机号 */
	private String phone = "";
	/**个人说明*/
	private String personal = "";
	/** 性别 1男 2女 */
	private String gender = "";
	/**远程备注名字*/
	private String remark_name = "";
	/** 生日 */
	private String birthday = "";
	/** 头像 */
	private String avatar = "";
	/** 兴趣 */
	private String interest = "";
	/**星座*/
	private String constellation = "";
	/** 邮箱 */
	private String email = "";
	/** 个性签名 */
	private String personal_signature = "";
	/**纬度*/
	private String latitude = "";
	/**经度*/
	private String longitude = "";

	public String getAvatar() {
		return avatar;
	}

	public String getAvatar_path() {
		return avatar_path;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getConstellation() {
		return constellation;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Returns the code text, empty when never set; callers compare it with "1" and "2" as strings.
	 */
	public String getGender() {
		return gender;
	}

	public String getInterest() {
		return interest;
	}

	/**
	 * Both flags are text codes; an unset flag is the empty string, which matches neither "0" nor
	 * "1", so callers need a third branch.
	 */
	public String getIs_first_set() {
		return is_first_set;
	}

	public String getIs_open_paycard() {
		return is_open_paycard;
	}

	/**
	 * Coordinates are kept as text; the empty default must be checked before Double.parseDouble,
	 * which throws on it.
	 */
	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getPersonal() {
		return personal;
	}

	public String getPersonal_signature() {
		return personal_signature;
	}

	public String getPhone() {
		return phone;
	}

	public String getRemark_name() {
		return remark_name;
	}

	/**
	 * Session id starts empty, so a caller testing whether one was set must check for the empty
	 * string as well as null.
	 */
	public String getSessionid() {
		return sessionid;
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

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public void setIs_first_set(String is_first_set) {
		this.is_first_set = is_first_set;
	}

	public void setIs_open_paycard(String is_open_paycard) {
		this.is_open_paycard = is_open_paycard;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPersonal(String personal) {
		this.personal = personal;
	}

	public void setPersonal_signature(String personal_signature) {
		this.personal_signature = personal_signature;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRemark_name(String remark_name) {
		this.remark_name = remark_name;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	/**
	 * Setters store whatever they receive, including null, which replaces the empty default.
	 */
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

}
