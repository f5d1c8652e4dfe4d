/*
 * Describes one lottery promotion: its time window, city, daily claim limit, texts and codes, all
 * held as strings. No method here compares times or counts, so checks such as whether claiming is
 * still open or the daily limit is reached must be done by the caller. Each getter returns exactly
 * what its setter stored.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_LotteryDetailBean implements Serializable {
	private static final long serialVersionUID = 3214418299408955096L;
	/** 开始时间 */
	private String begin_time;
	/** 城市码 */
	private String city_code;
	/** 城市ID */
	private String city_id;
	/** 城市名称 */
	private String city_name;
	/** 今日领取数量限制，未设置为空 */
	private String daily_limit;
	/** 今日已领取数量 */
	private String daily_limit_used;
	/** 活动图片 */
	private String default_image;
	/** 活动介绍 */
	private String description;
	/** 过期时间 */
	private String expire_time;
	/** 领取结束时间，大于该时间无法领券 */
	private String finish_time;
	/** 活动码 */
	private String promotion_code;
	/** 活动ID */
	private String promotion_id;
	/** 活动名称 */
	private String promotion_name;
	/** 规则 */
	private String rules;

	public String getBegin_time() {
		return begin_time;
	}

	public String getCity_code() {
		return city_code;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	/**
	 * The field comment says this is empty when no limit is set, so a caller must test for null or
	 * empty before parsing it as a number; otherwise parsing fails for unlimited promotions.
	 */
	public String getDaily_limit() {
		return daily_limit;
	}

	/**
	 * This used count is independent of daily_limit. Nothing here computes what remains or stops
	 * it from exceeding the limit.
	 */
	public String getDaily_limit_used() {
		return daily_limit_used;
	}

	public String getDefault_image() {
		return default_image;
	}

	public String getDescription() {
		return description;
	}

	public String getExpire_time() {
		return expire_time;
	}

	/**
	 * finish_time and expire_time are separate fields. Setting one never changes the other, and
	 * their order is not checked.
	 */
	public String getFinish_time() {
		return finish_time;
	}

	public String getPromotion_code() {
		return promotion_code;
	}

	public String getPromotion_id() {
		return promotion_id;
	}

	public String getPromotion_name() {
		return promotion_name;
	}

	public String getRules() {
		return rules;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setDaily_limit(String daily_limit) {
		this.daily_limit = daily_limit;
	}

	public void setDaily_limit_used(String daily_limit_used) {
		this.daily_limit_used = daily_limit_used;
	}

	public void setDefault_image(String default_image) {
		this.default_image = default_image;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public void setFinish_time(String finish_time) {
		this.finish_time = finish_time;
	}

	public void setPromotion_code(String promotion_code) {
		this.promotion_code = promotion_code;
	}

	public void setPromotion_id(String promotion_id) {
		this.promotion_id = promotion_id;
	}

	public void setPromotion_name(String promotion_name) {
		this.promotion_name = promotion_name;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

}
