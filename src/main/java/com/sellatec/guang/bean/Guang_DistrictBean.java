/*
 * Serializable record whose fields are all strings except merchant_info; the accessors store and
 * return values unchanged, and every field starts as null.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_DistrictBean implements Serializable{
	/**
	 * Must stay fixed for instances serialized earlier to read back; changing it makes them fail
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 7481456768913647375L;
	private String code;
	private String collects;
	/**
	 * Kept as text; no date parsing happens here.
	 */
	private String created_at;
	private String desc_url;
	private String fakes;
	private String id;
	private String is_collected;
	/**
	 * Raw ArrayList, so the element type is not checked and readers must cast each element; the
	 * getter and setter share the same list object without copying it.
	 */
	private ArrayList merchant_info;
	private String title;
	private String views;
	public String getCode() {
		return code;
	}
	public String getCollects() {
		return collects;
	}
	public String getCreated_at() {
		return created_at;
	}
	public String getDesc_url() {
		return desc_url;
	}
	public String getFakes() {
		return fakes;
	}
	public String getId() {
		return id;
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
	public void setCode(String code) {
		this.code = code;
	}
	public void setCollects(String collects) {
		this.collects = collects;
	}
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	public void setDesc_url(String desc_url) {
		this.desc_url = desc_url;
	}
	public void setFakes(String fakes) {
		this.fakes = fakes;
	}
	public void setId(String id) {
		this.id = id;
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
