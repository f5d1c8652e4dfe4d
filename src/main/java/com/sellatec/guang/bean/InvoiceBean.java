/*
 * Holds one invoice record: id, type, header text and a default flag, all strings starting empty,
 * serializable with version 1.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class InvoiceBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id = "";
	private String type = "";//发票类型
	private String content = "";//发票抬头
	private String isDefault = "";//是否默认

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	/**
	 * Default flag is returned as stored text; when unset it is the empty string, not a false
	 * value.
	 */
	public String getIsDefault() {
		return isDefault;
	}

	public String getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public void setType(String type) {
		this.type = type;
	}
}
