/*
 * Serializable pair of an invoice category id and its display name, set and read only through the
 * plain getters and setters below.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 发票类别 */
public class InvoiceCategoryBean implements Serializable {
	private static final long serialVersionUID = 8109995536676743330L;
	private String id;
	private String name;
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
}
