/*
 * Holds one lottery coupon record, with all thirteen values stored as strings through plain
 * getters and setters. Amounts, codes and times are not parsed or checked, so the reader handles
 * empty, null or malformed text. Status and its description are separate fields that nothing keeps
 * in step.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_LotteryCouponItemBean implements Serializable {
	private static final long serialVersionUID = 4237896258343792629L;
	/** 领券时间 */
	private String add_time;
	/** 优惠券金额 */
	private String amount;
	/** 优惠券码 */
	private String coupon_code;
	/** 到期时间 */
	private String expire_time;
	/** 商家码 */
	private String merchant_code;
	/** 商家ID */
	private String merchant_id;
	/** 商家名称 */
	private String merchant_name;
	/** 活动码 */
	private String promotion_code;
	/** 抽奖活动名称 */
	private String promotion_name;
	/** 状态,0:待使用，1：已使用，2：已失效 */
	private String status;
	/** 状态描述 */
	private String status_desc;
	/** 使用时间 */
	private String used_time;
	/** 用户码 */
	private String usercode;

	/**
	 * The time fields are plain text in whatever format the filler used; nothing here parses them
	 * or compares add_time, used_time and expire_time.
	 */
	public String getAdd_time() {
		return add_time;
	}

	/**
	 * The amount is text, so parse it before arithmetic; parsing fails on an empty or non-numeric
	 * value.
	 */
	public String getAmount() {
		return amount;
	}

	public String getCoupon_code() {
		return coupon_code;
	}

	public String getExpire_time() {
		return expire_time;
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

	public String getPromotion_code() {
		return promotion_code;
	}

	public String getPromotion_name() {
		return promotion_name;
	}

	/**
	 * Returns the stored status text. The values 0, 1 and 2 from the field comment must be
	 * compared as strings, and any other value is kept as is.
	 */
	public String getStatus() {
		return status;
	}

	public String getStatus_desc() {
		return status_desc;
	}

	public String getUsed_time() {
		return used_time;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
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

	public void setPromotion_code(String promotion_code) {
		this.promotion_code = promotion_code;
	}

	public void setPromotion_name(String promotion_name) {
		this.promotion_name = promotion_name;
	}

	/**
	 * Setting status leaves status_desc untouched, so a caller changing one should also set the
	 * other to keep the pair consistent.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}

	public void setUsed_time(String used_time) {
		this.used_time = used_time;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

}
