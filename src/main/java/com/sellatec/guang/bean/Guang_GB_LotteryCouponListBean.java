/*
 * Carries one page of lottery coupons: the page counters as text and a raw list of coupon entries.
 * Setters store values unchecked, and the list stays null until set.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_GB_LotteryCouponListBean implements Serializable {
	private static final long serialVersionUID = -7063387209786742490L;

	/**
	 * 当前页
	 */
	private String current_page;
	/**
	 * 总页数
	 */
	private String page_total;
	/**
	 * 总记录数
	 */
	private String total;
	/**
	 * 优惠券列表
	 */
	private ArrayList mCouponItemBeans;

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
	 * Returns the live raw list, so elements must be cast by the caller, and edits to it change
	 * this bean.
	 */
	public ArrayList getmCouponItemBeans() {
		return mCouponItemBeans;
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

	public void setmCouponItemBeans(ArrayList mCouponItemBeans) {
		this.mCouponItemBeans = mCouponItemBeans;
	}

}
