/*
 * Serializable payment request: product code, order code, amount, pay channel and a list of
 * SignBean entries. The accessors store and return the given values directly. Because SignBean
 * also implements Serializable, the whole bean, list included, can be serialized.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PayQuickBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String product_code = "";//支付产品
	private String order_code = "";//唯一号
	private String amount = "";//交易金额
	private String paychannel = "";//支付通道

	public String getAmount() {
		return amount;
	}

	public String getOrder_code() {
		return order_code;
	}

	public String getPaychannel() {
		return paychannel;
	}

	public String getProduct_code() {
		return product_code;
	}

	/**
	 * Returns the bean's own list instance, so changes a caller makes to it show up in this bean.
	 */
	public ArrayList<SignBean> getSignlist() {
		return signlist;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public void setPaychannel(String paychannel) {
		this.paychannel = paychannel;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	/**
	 * Stores the caller's list reference rather than a copy; passing null replaces the empty
	 * default list with null.
	 */
	public void setSignlist(ArrayList<SignBean> signlist) {
		this.signlist = signlist;
	}

	/**
	 * Starts as an empty list, so getSignlist can be iterated on a new bean without a null check.
	 */
	private ArrayList<SignBean> signlist = new ArrayList<SignBean>();

}
