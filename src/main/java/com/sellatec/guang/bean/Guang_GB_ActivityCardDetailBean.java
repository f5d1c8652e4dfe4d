/*
 * Serializable record of eight string fields, each held unchanged; none has a default, so getters
 * return null until set.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_ActivityCardDetailBean implements Serializable {
	/**
	 * Keep this value fixed, or instances serialized earlier will no longer deserialize.
	 */
	private static final long serialVersionUID = 4651500130012688914L;
	private String back_pic;
	private String card_sn;
	/**
	 * Kept exactly as given; no comparison or check is done on it here.
	 */
	private String chk_code;
	private String desc;
	/**
	 * Held as text; any numeric use needs parsing first.
	 */
	private String discount;
	private String name;
	/**
	 * Stored as plain text; no time format is parsed or checked here.
	 */
	private String used_time;
	private String user_name;

	public String getBack_pic() {
		return back_pic;
	}

	public String getCard_sn() {
		return card_sn;
	}

	public String getChk_code() {
		return chk_code;
	}

	public String getDesc() {
		return desc;
	}

	public String getDiscount() {
		return discount;
	}

	public String getName() {
		return name;
	}

	public String getUsed_time() {
		return used_time;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setBack_pic(String back_pic) {
		this.back_pic = back_pic;
	}

	public void setCard_sn(String card_sn) {
		this.card_sn = card_sn;
	}

	public void setChk_code(String chk_code) {
		this.chk_code = chk_code;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUsed_time(String used_time) {
		this.used_time = used_time;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
