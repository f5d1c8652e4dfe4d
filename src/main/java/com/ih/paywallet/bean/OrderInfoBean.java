/*
 * Serializable record of one order: code, amount, timestamp, status and its description, payment
 * type, shipping data, invoice data, store and product code, consignee contact details, and three
 * boolean flags. Each accessor pair reads or replaces exactly one field. No method derives one
 * field from another or validates a value, so amounts and fees stay as text and callers must parse
 * them. Fields are declared both above and below the methods, which Java allows because field
 * order inside a class does not affect method access.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {
	/**
	 * Public constant available to other classes as a fixed string name; the static getIntentKey
	 * below returns this same value.
	 */
	public static final String Intent_Key = "社区参数bean";
	private static final long serialVersionUID = 1L;
	private String code = "";
	private String amount = "";
	private String timestamp = "";
	private String status = "";
	private String status_desc = "";
	private String pay_type = "";
	private String shipping_id = "";
	private String invoiceContent = "";
	private String invoiceType = "";
	/**
	 * These two strings start as "0", unlike the other string fields, which start as "", so a
	 * caller that reads them before setting them gets "0".
	 */
	private String order_yunfei = "0";
	private String invoice_id = "0";
	/**
	 * The three flags are independent booleans that all start false; nothing here keeps them
	 * mutually exclusive, so several can be true at once.
	 */
	private boolean isHarvestOrders = false;
	private boolean isPayMentOrders = false;
	private boolean isFinishOrders = false;
	public static String getIntentKey() {
		return Intent_Key;
	}
	/**
	 * Exposes the serialization version constant; changing that constant makes earlier serialized
	 * instances incompatible with deserialization.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Reads the address field declared near the end of the class, which is legal because instance
	 * fields are visible to all methods regardless of declaration order.
	 */
	public String getAddress() {
		return address;
	}
	public String getAmount() {
		return amount;
	}
	public String getCode() {
		return code;
	}
	public String getConsignee() {
		return consignee;
	}
	public String getInvoiceContent() {
		return invoiceContent;
	}
	public String getInvoiceType() {
		return invoiceType;
	}
	public String getInvoice_id() {
		return invoice_id;
	}
	public String getInvoice_title() {
		return invoice_title;
	}
	public String getOrder_yunfei() {
		return order_yunfei;
	}
	public String getPay_type() {
		return pay_type;
	}
	public String getPhone_mob() {
		return phone_mob;
	}
	public String getPhone_tel() {
		return phone_tel;
	}
	public String getProduce_code() {
		return Produce_code;
	}
	public String getShipping_fee() {
		return shipping_fee;
	}
	public String getShipping_fee_desc() {
		return shipping_fee_desc;
	}
	public String getShipping_id() {
		return shipping_id;
	}
	public String getShipping_name() {
		return shipping_name;
	}
	public String getStatus() {
		return status;
	}
	public String getStatus_desc() {
		return status_desc;
	}
	public String getStore_name() {
		return store_name;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getZipcode() {
		return zipcode;
	}
	public boolean isFinishOrders() {
		return isFinishOrders;
	}
	public boolean isHarvestOrders() {
		return isHarvestOrders;
	}
	public boolean isPayMentOrders() {
		return isPayMentOrders;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setFinishOrders(boolean isFinishOrders) {
		this.isFinishOrders = isFinishOrders;
	}
	public void setHarvestOrders(boolean isHarvestOrders) {
		this.isHarvestOrders = isHarvestOrders;
	}
	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	public void setInvoice_id(String invoice_id) {
		this.invoice_id = invoice_id;
	}
	public void setInvoice_title(String invoice_title) {
		this.invoice_title = invoice_title;
	}
	public void setOrder_yunfei(String order_yunfei) {
		this.order_yunfei = order_yunfei;
	}
	public void setPayMentOrders(boolean isPayMentOrders) {
		this.isPayMentOrders = isPayMentOrders;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public void setPhone_mob(String phone_mob) {
		this.phone_mob = phone_mob;
	}
	public void setPhone_tel(String phone_tel) {
		this.phone_tel = phone_tel;
	}
	public void setProduce_code(String produce_code) {
		// The field name starts with a capital letter, so it differs from the lowercase parameter
		// and can be assigned without a this qualifier.
		Produce_code = produce_code;
	}
	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}
	public void setShipping_fee_desc(String shipping_fee_desc) {
		this.shipping_fee_desc = shipping_fee_desc;
	}
	public void setShipping_id(String shipping_id) {
		this.shipping_id = shipping_id;
	}
	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	/**
	 * These late-declared fields also default to "", so every string getter on a freshly built
	 * bean returns a non-null value.
	 */
	private String store_name = "";
	private String Produce_code = "";
	private String consignee = "";//收货人
	private String address = "";//地址
	private String zipcode = "";
	private String phone_tel = "";
	private String phone_mob = "";
	private String shipping_name = "";
	private String shipping_fee = "";
	private String shipping_fee_desc = "";
	private String invoice_title = "";
	/**
	 * Only calls the Object constructor; every field keeps its initializer value.
	 */
	public OrderInfoBean() {
		super();
	}
	
}
