/*
 * Serializable dining table of a merchant, holding its id, the merchant id, a code, a name and a
 * seat count.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 商家餐桌 */
public class Guang_GB_MerchantTableBean implements Serializable {
	private static final long serialVersionUID = 578261842605716053L;
	private String id;
	/** 商家ID */
	private String mid;
	/**
	 * The code and name are plain text and nothing here checks them.
	 */
	private String code;
	private String name;
	/** 座位数 */
	private String capacity;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The seat count is returned as text and may be null; parse it before comparing it with a
	 * party size.
	 */
	public String getCapacity() {
		return capacity;
	}
	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}
}
