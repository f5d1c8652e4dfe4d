/*
 * Serializable holder for one city's name, code and image, with plain accessors.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 城市 */
public class Guang_CityBean implements Serializable {
	/**
	 * The fixed id lets stored cities be read back as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 2456064425258417221L;
	/** 城市名 */
	private String name;
	/** 城市编码 */
	private String code;
	/** 城市图片 */
	private String image;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
}
