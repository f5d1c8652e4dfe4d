/*
 * Serializable event tag with an id, a name, an image, and click and use counts.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 活动标签 */
public class Guang_GB_EventTagBean implements Serializable {
	private static final long serialVersionUID = 7861568686074522602L;
	private String id;
	private String name;
	private String img;
	/** 点击数 */
	private String click_count;
	/** 使用数 */
	private String use_count;
	/**
	 * Every getter returns null for a field not yet set. The counts are strings and must be parsed
	 * by the caller before any arithmetic.
	 */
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
	public String getClick_count() {
		return click_count;
	}
	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}
	public String getUse_count() {
		return use_count;
	}
	public void setUse_count(String use_count) {
		this.use_count = use_count;
	}
}
