/*
 * Carries one page of a paged collection listing: current page, total count, page count and a type
 * tag, all as strings, with a raw list of entries that callers fill and read.
 */
package com.sellatec.guang.bean;

import java.util.ArrayList;

public class Guang_GB_OperationGetCollectBean {
	/** 当前页码 */
	private String current_page;
	/** 总数 */
	private String total;
	/** 总页数 */
	private String page_total;
	/** 类型 */
	private String type;
	
	/**
	 * Untyped list, null until set; readers must cast each element to whatever type the filler
	 * stored.
	 */
	private ArrayList mCollectBeans;
	
	public String getCurrent_page() {
		return current_page;
	}
	public String getPage_total() {
		return page_total;
	}
	public String getTotal() {
		return total;
	}
	public String getType() {
		return type;
	}
	public ArrayList getmCollectBeans() {
		return mCollectBeans;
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
	public void setType(String type) {
		this.type = type;
	}
	public void setmCollectBeans(ArrayList mCollectBeans) {
		this.mCollectBeans = mCollectBeans;
	}
}
