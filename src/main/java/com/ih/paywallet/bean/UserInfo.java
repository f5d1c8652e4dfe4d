/*
 * Mutable user profile holding codes, gesture password, phone, names and a list of cards. Strings
 * start as "" and the list starts empty. The accessors store and return references directly, and
 * the class is not Serializable.
 */
package com.ih.paywallet.bean;

import java.util.ArrayList;

public class UserInfo {
	private String usercode = "";//用户编码
	private String gesture_pwd = "";//手势密码
	private String userid = "";//用户编码
	private String phone = "";//手机号
	private String username = "";//用户名
	private String custname = "";//用户名称
	/**
	 * The list is a raw ArrayList, so its elements come back as Object and callers must cast them;
	 * the same instance is returned, not a copy.
	 */
	public ArrayList getCards() {
		return cards;
	}
	public String getCustname() {
		return custname;
	}
	public String getGesture_pwd() {
		return gesture_pwd;
	}
	public String getPhone() {
		return phone;
	}
	public String getUsercode() {
		return usercode;
	}
	public String getUserid() {
		return userid;
	}
	public String getUsername() {
		return username;
	}
	
	public void setCards(ArrayList cards) {
		this.cards = cards;
	}
	public void setCustname(String custname) {
		this.custname = custname;
	}
	public void setGesture_pwd(String gesture_pwd) {
		this.gesture_pwd = gesture_pwd;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * Starts as an empty list, so getCards never returns null unless setCards was given null.
	 */
	private ArrayList cards = new ArrayList(); 
}
