/*
 * Serializable recommended goods entry with an id, a name, a price, a description and two image
 * paths.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 商家推荐商品 */
public class Guang_GB_MerchantRecommendGoodsBean implements Serializable {
	private static final long serialVersionUID = 2397105310323561332L;
	private String id;
	private String name;
	/**
	 * The price is text, so the caller parses it before any arithmetic.
	 */
	private String price;
	private String desc;
	private String img;
	/**
	 * The large image path is kept apart from img, and each is set on its own.
	 */
	private String b_img;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getB_img() {
		return b_img;
	}
	public void setB_img(String b_img) {
		this.b_img = b_img;
	}
}
