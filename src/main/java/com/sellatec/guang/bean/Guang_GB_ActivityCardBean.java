/*
 * Serializable record of eight string fields, each stored and returned unchanged by its getter and
 * setter.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_ActivityCardBean implements Serializable {
	/**
	 * A fixed serialization version; changing it breaks reading of instances serialized earlier.
	 */
	private static final long serialVersionUID = 2087825418091553051L;
	/**
	 * No field has a default or any validation, so any getter returns null until its setter runs,
	 * and null or empty values pass straight through.
	 */
	private String address;
	private String badge_logo;
	private String contact;
	/**
	 * A string, not a boolean, so callers compare its text; like every other field, it starts as
	 * null.
	 */
	private String is_own;
	private String link_tel;
	private String merchant_code;
	private String merchant_id;
	private String merchant_name;

	public String getAddress() {
		return address;
	}

	public String getBadge_logo() {
		return badge_logo;
	}

	public String getContact() {
		return contact;
	}

	public String getIs_own() {
		return is_own;
	}

	public String getLink_tel() {
		return link_tel;
	}

	public String getMerchant_code() {
		return merchant_code;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBadge_logo(String badge_logo) {
		this.badge_logo = badge_logo;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setIs_own(String is_own) {
		this.is_own = is_own;
	}

	public void setLink_tel(String link_tel) {
		this.link_tel = link_tel;
	}

	public void setMerchant_code(String merchant_code) {
		this.merchant_code = merchant_code;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
}
