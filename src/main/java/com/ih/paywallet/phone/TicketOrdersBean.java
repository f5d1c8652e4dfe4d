/*
 * A plain serializable holder for one top-up order's fields, all kept as strings exactly as set,
 * with no parsing or checking. Callers fill it through the setters and read it back through the
 * getters; it has no other behaviour.
 */
package com.ih.paywallet.phone;

import java.io.Serializable;

/**
 * One phone top-up order of the order list (CampusServiceParseJson.parseOrderList). date, day and
 * time are split from orderTime; the bean is passed on under the "bean" extra.
 */
public class TicketOrdersBean implements Serializable {
	/**
	 * A fixed version id keeps a serialized bean readable after fields are added or removed, since
	 * Java won't compute a new id from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields are left null until their setter runs; orderStatu is used under that spelling by its
	 * getter and setter.
	 */
	private String actualPay;
	private String buyerPhone;
	private String id;
	private String orderName;
	private String orderStatu;
	private String orderTime;
	private String price;
	private String date;
	private String day;
	private String time;

	public String getActualPay() {
		return actualPay;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public String getDate() {
		return date;
	}

	public String getDay() {
		return day;
	}

	public String getId() {
		return id;
	}

	public String getOrderName() {
		return orderName;
	}

	public String getOrderStatu() {
		return orderStatu;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getPrice() {
		return price;
	}

	public String getTime() {
		return time;
	}

	public void setActualPay(String actualPay) {
		this.actualPay = actualPay;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public void setOrderStatu(String orderStatu) {
		this.orderStatu = orderStatu;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
