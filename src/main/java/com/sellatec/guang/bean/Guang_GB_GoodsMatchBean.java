/*
 * Describes one matched product entirely as text fields, each with a plain getter and setter.
 * Prices are strings, so any comparison or sum needs parsing first. For example, "12.50" and
 * "12.5" are different strings but the same amount.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_GoodsMatchBean implements Serializable {
	private static final long serialVersionUID = -6416273215055325267L;
	/** 商品id */
	private String id;
	/** 商品简介 */
	private String desc;
	/** 商品价格 */
	private String price;
	/** 原始价 */
	private String original_price;
	/** 商品图片 */
	private String img;
	/** 商品大图 */
	private String b_img;
	/** 商品图片列表 */
	private String img_list;
	/** 商品名称 */
	private String name;

	public String getB_img() {
		return b_img;
	}

	public String getDesc() {
		return desc;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	/**
	 * Unlike the list fields of other beans, img_list is a single String here. Any list format
	 * packed inside it is left to the code that reads it.
	 */
	public String getImg_list() {
		return img_list;
	}

	public String getName() {
		return name;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public String getPrice() {
		return price;
	}

	public void setB_img(String b_img) {
		this.b_img = b_img;
	}

	public void setDesc(String desc) {
		this.desc = desc;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
