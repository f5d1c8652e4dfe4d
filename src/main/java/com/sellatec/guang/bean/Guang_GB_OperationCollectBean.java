/*
 * Serializable collected item with an id, a name, an image, a price, a remark and a collect type,
 * all as strings.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 收藏项 */
public class Guang_GB_OperationCollectBean implements Serializable {
	private static final long serialVersionUID = 1546698121926109755L;
	private String id;
	private String name;
	private String img;
	/**
	 * The price is text and may be null until set.
	 */
	private String price;
	private String remark;
	/** 收藏类型 */
	private String type;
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
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * The type is text, so compare it with equals.
	 */
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
