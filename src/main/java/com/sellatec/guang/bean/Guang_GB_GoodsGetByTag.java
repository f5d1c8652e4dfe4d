/*
 * Carries one page of goods for a tag: the page counters as strings and a raw list of goods
 * entries. Nothing here checks that current_page lies within page_total, or that the list size
 * matches total.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_GB_GoodsGetByTag implements Serializable {

	private static final long serialVersionUID = 4527878710226436614L;
	/** 当前页 */
	private String current_page;
	/** 总页数 */
	private String page_total;
	/** 总记录数 */
	private String total;
	/** 含所有分页商品信息的子节点 */
	private ArrayList mGoodsInfoBeans;

	public String getCurrent_page() {
		return current_page;
	}

	public String getPage_total() {
		return page_total;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * Serializing this bean also serializes this list, so every element must itself be
	 * Serializable.
	 */
	public ArrayList getmGoodsInfoBeans() {
		return mGoodsInfoBeans;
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

	public void setmGoodsInfoBeans(ArrayList mGoodsInfoBeans) {
		this.mGoodsInfoBeans = mGoodsInfoBeans;
	}

}
