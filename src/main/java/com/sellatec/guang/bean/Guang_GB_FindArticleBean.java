/*
 * Serializable find article. It keeps its text fields, counters and collected flag as strings, and
 * carries the owning merchant as a nested bean.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 发现文章 */
public class Guang_GB_FindArticleBean implements Serializable {
	private static final long serialVersionUID = 6113930923205721641L;
	private String id;
	/** 标题 */
	private String title;
	/**
	 * Kept apart from title; the two are set independently.
	 */
	private String name;
	/** 内容 */
	private String content;
	/** 图片 */
	private String img;
	/** 类型 */
	private String type;
	/** 收藏数 */
	private String collects;
	/** 赞数 */
	private String fakes;
	/** 浏览数 */
	private String views;
	/** 是否收藏，0:未收藏，1：已收藏 */
	private String is_collected;
	/** 创建时间 */
	private String create_time;
	/** 文章所属商家 */
	private Guang_GB_MerchantInfoBean mMerchantInfoBean;
	/**
	 * Every getter returns null until its setter has run, since no field has a default.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCollects() {
		return collects;
	}
	public void setCollects(String collects) {
		this.collects = collects;
	}
	public String getFakes() {
		return fakes;
	}
	public void setFakes(String fakes) {
		this.fakes = fakes;
	}
	public String getViews() {
		return views;
	}
	public void setViews(String views) {
		this.views = views;
	}
	/**
	 * Returns the flag as the text "0" or "1". Compare it as a string, as in
	 * "1".equals(getIs_collected()).
	 */
	public String getIs_collected() {
		return is_collected;
	}
	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * Returns the nested bean itself, so changes made through it affect this article. Serializing
	 * the article with a merchant set needs Guang_GB_MerchantInfoBean to be Serializable too.
	 */
	public Guang_GB_MerchantInfoBean getmMerchantInfoBean() {
		return mMerchantInfoBean;
	}
	public void setmMerchantInfoBean(Guang_GB_MerchantInfoBean mMerchantInfoBean) {
		this.mMerchantInfoBean = mMerchantInfoBean;
	}
}
