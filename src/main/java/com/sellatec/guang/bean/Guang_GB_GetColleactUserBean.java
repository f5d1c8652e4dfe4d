/*
 * Carries one page of a paged user list: three page counters held as text and the raw user_info
 * list. The setters store values unchecked, so current_page, page_total and total must be parsed
 * by the reader, and a list never set stays null.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_GB_GetColleactUserBean implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 472104399024427484L;
	/** 当前页 */
	private String current_page;
	/** 总页数 */
	private String page_total;
	/** 总记录数 */
	private String total;
	/** 用户信息列表 */
	private ArrayList user_info;

	public String getCurrent_page() {
		return current_page;
	}

	public String getPage_total() {
		return page_total;
	}

	public String getTotal() {
		return total;
	}

	public ArrayList getUser_info() {
		return user_info;
	}

	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}

	public void setPage_total(String page_total) {
		this.page_total = page_total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setUser_info(ArrayList user_info) {
		this.user_info = user_info;
	}

}
