/*
 * Serializable merchant article entry holding only an id and a title, both null until set.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 商家文章 */
public class Guang_GB_MerchantArticleInfoBean implements Serializable {
	private static final long serialVersionUID = 7256954537061977051L;
	private String id;
	private String title;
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
}
