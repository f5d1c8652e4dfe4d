/*
 * Serializable merchant entry for browsing. It holds identity, name, address, image, collect
 * count, district text and a list of find tags.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 闲逛商家 */
public class Guang_MerchantBean implements Serializable {
	private static final long serialVersionUID = 3529188471858335990L;
	private String id;
	/**
	 * A second identifier kept apart from id; nothing here links the two.
	 */
	private String rec_id;
	private String name;
	private String address;
	private String img;
	/** 收藏数 */
	private String collects;
	private String district_desc;
	/** 标签 */
	private ArrayList<Guang_FindTagBean> find_tags;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRec_id() {
		return rec_id;
	}
	public void setRec_id(String rec_id) {
		this.rec_id = rec_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	/**
	 * The collect count is text and may be null until set.
	 */
	public String getCollects() {
		return collects;
	}
	public void setCollects(String collects) {
		this.collects = collects;
	}
	public String getDistrict_desc() {
		return district_desc;
	}
	public void setDistrict_desc(String district_desc) {
		this.district_desc = district_desc;
	}
	/**
	 * Returns the stored tag list itself, or null until set. Guang_FindTagBean is Serializable, so
	 * the tags serialize with the merchant.
	 */
	public ArrayList<Guang_FindTagBean> getFind_tags() {
		return find_tags;
	}
	public void setFind_tags(ArrayList<Guang_FindTagBean> find_tags) {
		this.find_tags = find_tags;
	}
}
