/*
 * Holds a query result: a total kept as text and a raw, untyped list of orders, with plain
 * accessors.
 */
package com.ih.paywallet.phone;

import java.util.ArrayList;

public class QueryOrderBean {
	private String total;
	private ArrayList mOrderBeans;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public ArrayList getmOrderBeans() {
		return mOrderBeans;
	}

	public void setmOrderBeans(ArrayList mOrderBeans) {
		this.mOrderBeans = mOrderBeans;
	}
	
	
}
