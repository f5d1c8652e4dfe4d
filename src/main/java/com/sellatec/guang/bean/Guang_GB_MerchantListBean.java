/*
 * Carries one page of merchant results: three page counters held as text and a raw list of
 * merchant entries. It does not implement Serializable. Setters store values unchecked, and the
 * list stays null until set.
 */
package com.sellatec.guang.bean;

import java.util.ArrayList;

public class Guang_GB_MerchantListBean {
	
	private String current_page;
	
	private String page_total;
	
	private String total;
	
	private ArrayList merchantDetailBeans;

	public String getCurrent_page() {
		return current_page;
	}

	/**
	 * Returns the live raw list, whose elements must be cast by the caller.
	 */
	public ArrayList getMerchantDetailBeans() {
		return merchantDetailBeans;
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

	public void setMerchantDetailBeans(ArrayList merchantDetailBeans) {
		this.merchantDetailBeans = merchantDetailBeans;
	}

	public void setPage_total(String page_total) {
		this.page_total = page_total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
	
	
	
	

}
