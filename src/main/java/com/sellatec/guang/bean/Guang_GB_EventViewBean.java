/*
 * Serializable record of twelve string fields and one raw ArrayList, each stored and returned
 * unchanged, with every field null until its setter runs.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_GB_EventViewBean implements Serializable {
	/**
	 * Keep this fixed; a different value makes earlier serialized instances fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8983299309534529294L;
	/**
	 * banner_img_list and img_list are single strings, not lists, so any splitting into items
	 * happens outside this class.
	 */
	private String banner_img_list;
	private String city_code;
	private String city_name;
	private String code;
	private String content;
	private String fakes;
	private String id;
	private String img;
	private String img_list;
	/**
	 * Kept as text instead of a boolean, so callers compare its string value.
	 */
	private String is_collected;
	/**
	 * Raw ArrayList with an unchecked element type; the getter returns the stored list itself, so
	 * changes made through it alter this bean.
	 */
	private ArrayList merchant_info;
	private String title;
	/**
	 * A count held as text, like fakes, so arithmetic on it needs parsing first.
	 */
	private String views;

	public String getBanner_img_list() {
		return banner_img_list;
	}


	public String getCity_code() {
		return city_code;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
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

	public String getImg_list() {
		return img_list;
	}

	public String getIs_collected() {
		return is_collected;
	}

	public ArrayList getMerchant_info() {
		return merchant_info;
	}

	public String getTitle() {
		return title;
	}

	public String getViews() {
		return views;
	}

	public void setBanner_img_list(String banner_img_list) {
		this.banner_img_list = banner_img_list;
	}


	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContent(String content) {
		this.content = content;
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

	public void setImg_list(String img_list) {
		this.img_list = img_list;
	}

	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}

	public void setMerchant_info(ArrayList merchant_info) {
		this.merchant_info = merchant_info;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViews(String views) {
		this.views = views;
	}

}
