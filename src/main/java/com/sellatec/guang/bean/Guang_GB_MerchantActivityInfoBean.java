/*
 * Serializable merchant activity entry holding an id, a title and a description.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 商家活动 */
public class Guang_GB_MerchantActivityInfoBean implements Serializable {
	private static final long serialVersionUID = 7850843388603982575L;
	/**
	 * All three fields stay null until set, and the id is kept as text.
	 */
	private String id;
	private String title;
	private String desc;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
