/*
 * Serializable record of two raw ArrayLists and three string fields, all null until set.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_GB_EventListBean implements Serializable {
	private static final long serialVersionUID = -8743160518454051342L;

	/**
	 * The paging values are strings, so comparing current_page with page_total needs parsing;
	 * compared as text, "10" sorts before "9".
	 */
	private String current_page;
	/**
	 * Raw lists, so element types are unchecked, and each list is stored and returned as the same
	 * object.
	 */
	private ArrayList event_banner;
	private ArrayList event_info;
	private String page_total;
	private String total;

	public String getCurrent_page() {
		return current_page;
	}

	public ArrayList getEvent_banner() {
		return event_banner;
	}

	public ArrayList getEvent_info() {
		return event_info;
	}

	public String getPage_total() {
		return page_total;
	}

	public String getTotal() {
		return total;
	}

	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}

	public void setEvent_banner(ArrayList event_banner) {
		this.event_banner = event_banner;
	}

	public void setEvent_info(ArrayList event_info) {
		this.event_info = event_info;
	}

	public void setPage_total(String page_total) {
		this.page_total = page_total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
