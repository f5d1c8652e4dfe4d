/*
 * Holds a merchant's extra details: business hours, delivery fee and timing texts, average price
 * and recommended categories, all as strings. No method here parses these values.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_MerchantExtmInfoBean implements Serializable {
	private static final long serialVersionUID = -6807775001594913716L;
	/** 经营描述 */
	private String business_desc;
	/** 结束时间 */
	private String business_end;
	/** 开始时间 */
	private String business_start;
	/** 起始配送费 */
	private String post_amount;
	/** 配送费用描述 */
	private String post_desc;
	/** 送达时间描述 */
	private String post_time;
	/** 人均消费 */
	private String price_avg;
	/** 推荐品类 */
	private String recommend_goods;

	public String getBusiness_desc() {
		return business_desc;
	}

	/**
	 * Start and end times are independent strings. Nothing checks their format or order, so an end
	 * before the start is stored as given.
	 */
	public String getBusiness_end() {
		return business_end;
	}

	public String getBusiness_start() {
		return business_start;
	}

	/**
	 * The delivery fee is text, so parse it before comparing it with an order total.
	 */
	public String getPost_amount() {
		return post_amount;
	}

	public String getPost_desc() {
		return post_desc;
	}

	public String getPost_time() {
		return post_time;
	}

	/**
	 * The average price is kept as display text; parse it before numeric use.
	 */
	public String getPrice_avg() {
		return price_avg;
	}

	public String getRecommend_goods() {
		return recommend_goods;
	}

	public void setBusiness_desc(String business_desc) {
		this.business_desc = business_desc;
	}

	public void setBusiness_end(String business_end) {
		this.business_end = business_end;
	}

	public void setBusiness_start(String business_start) {
		this.business_start = business_start;
	}

	public void setPost_amount(String post_amount) {
		this.post_amount = post_amount;
	}

	public void setPost_desc(String post_desc) {
		this.post_desc = post_desc;
	}

	public void setPost_time(String post_time) {
		this.post_time = post_time;
	}

	public void setPrice_avg(String price_avg) {
		this.price_avg = price_avg;
	}

	public void setRecommend_goods(String recommend_goods) {
		this.recommend_goods = recommend_goods;
	}

}
