/*
 * Holds the result of one lottery draw as six strings. It records the amount won, the coupon code,
 * the draw count and a status with its text, and no field is derived from another.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_LotteryGetBean implements Serializable {
	private static final long serialVersionUID = 8932211871017035759L;
	/** 优惠券金额，0：表示不中奖，>0表示中奖 */
	private String amount;
	/** 优惠券码 */
	private String coupon_code;
	/** 抽奖次数 */
	private String draw_times;
	/** 状态代码 */
	private String status;
	/** 描述 */
	private String status_desc;
	/** 用户码 */
	private String usercode;

	/**
	 * A zero amount means no prize, but the value is text, so "0" and "0.00" differ as strings.
	 * Parse it and compare the number with zero, rather than testing equality with "0".
	 */
	public String getAmount() {
		return amount;
	}

	public String getCoupon_code() {
		return coupon_code;
	}

	/**
	 * Draw count as text; parse before comparing or incrementing.
	 */
	public String getDraw_times() {
		return draw_times;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_desc() {
		return status_desc;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public void setDraw_times(String draw_times) {
		this.draw_times = draw_times;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

}
