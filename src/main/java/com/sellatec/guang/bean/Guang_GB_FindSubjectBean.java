/*
 * Holds one subject record: plain strings, plus two untyped lists for images and related
 * merchants. Each field has a getter and a setter with no logic between them. Every setter stores
 * its argument exactly as given, so null, empty or non-numeric text in views or collects is kept
 * and must be handled by whoever reads it. The class does not implement Serializable, unlike
 * several neighbouring beans.
 */
package com.sellatec.guang.bean;

import java.util.ArrayList;

public class Guang_GB_FindSubjectBean {
	private String id;
	/** 图片地址 */
	private String img;
	/** 标题 */
	private String title;
	/** 分类 */
	private String type;
	private String code;
	/** 内容 */
	private String content;
	/** 创建时间 */
	private String create_time;
	private String fakes;
	/** 浏览量 */
	private String views;
	/** 收藏量 */
	private String collects;
	/** 是否收藏，0：未收藏，1：已收藏 */
	private String is_collected;
	/** 图列表 */
	private ArrayList img_list;
	/** 相关商家列表 */
	private ArrayList mMerchantInfoBeans;

	public String getCode() {
		return code;
	}

	public String getCollects() {
		return collects;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getFakes() {
		return fakes;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	/**
	 * Returns the stored list object itself, not a copy, so anything the caller adds or removes
	 * changes this bean as well. The list is a raw ArrayList, so elements come back as Object and
	 * must be cast to whatever type the filler stored.
	 */
	public ArrayList getImg_list() {
		return img_list;
	}

	/**
	 * The 0 and 1 values in the field comment are strings, so checks must compare text such as
	 * "1".equals(...); any other value passes through unchanged.
	 */
	public String getIs_collected() {
		return is_collected;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getViews() {
		return views;
	}

	public ArrayList getmMerchantInfoBeans() {
		return mMerchantInfoBeans;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCollects(String collects) {
		this.collects = collects;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setFakes(String fakes) {
		this.fakes = fakes;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImg_list(ArrayList img_list) {
		this.img_list = img_list;
	}

	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public void setmMerchantInfoBeans(ArrayList mMerchantInfoBeans) {
		this.mMerchantInfoBeans = mMerchantInfoBeans;
	}

	

	
}
