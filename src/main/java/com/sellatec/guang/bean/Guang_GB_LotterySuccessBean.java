/*
 * Holds a won coupon's full record as seventeen strings. The record covers the coupon's amount,
 * discount and codes, merchant contact details, user identity and usage status. Each setter stores
 * its argument unchanged, and no field is filled or checked from another. Empty, null or malformed
 * values are kept for the reader to deal with.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_LotterySuccessBean implements Serializable {
	private static final long serialVersionUID = -2359609123366100817L;
	/** 商家地址 */
	private String address;
	/** 优惠券金额 */
	private String amount;
	/** 刷卡序列 */
	private String card_sn;
	/** 验证码 */
	private String chk_code;
	/** 联系人 */
	private String contact;
	/** 优惠券码 */
	private String coupon_code;
	/** 优惠描述 */
	private String desc;
	/** 优惠折扣 */
	private String discount;
	/** 联系电话 */
	private String link_tel;
	/** 商家码 */
	private String merchant_code;
	/** 商家名称 */
	private String merchant_name;
	/** 名称 */
	private String name;
	/** 状态 */
	private String status;
	/** 状态描述 */
	private String status_desc;
	/** 使用时间 */
	private String used_time;
	/** 用户名称 */
	private String user_name;
	/** 用户码 */
	private String usercode;

	public String getAddress() {
		return address;
	}

	/**
	 * Both amount and discount are kept as separate text values; nothing here relates one to the
	 * other.
	 */
	public String getAmount() {
		return amount;
	}

	public String getCard_sn() {
		return card_sn;
	}

	/**
	 * The check code is stored and returned unchanged; this class performs no validation or
	 * matching against coupon_code.
	 */
	public String getChk_code() {
		return chk_code;
	}

	public String getContact() {
		return contact;
	}

	public String getCoupon_code() {
		return coupon_code;
	}

	public String getDesc() {
		return desc;
	}

	public String getDiscount() {
		return discount;
	}

	public String getLink_tel() {
		return link_tel;
	}

	public String getMerchant_code() {
		return merchant_code;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Unlike the coupon item bean, no status values are documented for this field, so compare it
	 * only against values the filler is known to send.
	 */
	public String getStatus() {
		return status;
	}

	public String getStatus_desc() {
		return status_desc;
	}

	/**
	 * Usage time is plain text; a null or empty value is returned as is.
	 */
	public String getUsed_time() {
		return used_time;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCard_sn(String card_sn) {
		this.card_sn = card_sn;
	}

	public void setChk_code(String chk_code) {
		this.chk_code = chk_code;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setLink_tel(String link_tel) {
		this.link_tel = link_tel;
	}

	public void setMerchant_code(String merchant_code) {
		this.merchant_code = merchant_code;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}

	public void setUsed_time(String used_time) {
		this.used_time = used_time;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

}
