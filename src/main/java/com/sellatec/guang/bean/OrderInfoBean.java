/*
 * Holds one order's display and shipping details as a serializable data object, with every value
 * stored as a string: amounts, status, invoice fields, consignee address and express company data.
 * It also keeps three boolean flags. No method computes or checks anything, and each getter
 * returns what the matching setter last stored. Most String fields start empty, but order_yunfei
 * and invoice_id start as "0", so these two read as "0" when they were never set.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/**
 * ClassDescription:订单详情bean类
 */
public class OrderInfoBean implements Serializable {
	
	/**
	 * Explicit serialization version; the static getSerialversionuid method returns this same
	 * value.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Public constant that getIntentKey also returns; because it is static, it is the same for
	 * every instance and is not part of the serialized state.
	 */
	public static final String Intent_Key = "社区参数bean";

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
	 * Defaults to "0" rather than an empty string, so a numeric parse of an unset value gives zero
	 * instead of throwing NumberFormatException as an empty string would.
	 */
	private String order_yunfei = "0";
	private String invoice_id = "0";
	/**
	 * The three order flags are independent booleans; nothing here stops more than one of them
	 * from being true at the same time.
	 */
	private boolean isHarvestOrders = false;/**是否是收货订单*/
	private boolean isPayMentOrders = false;/**是否是付款订单*/
	private boolean isFinishOrders = false;/**是否是完成订单*/
	private String store_name = "";/**店铺名称*/
	private String Produce_code = "";/**序列号*/
	private String consignee = "";/**收货者姓名*/
	private String address = "";/**收货详细地址*/
	private String zipcode = "";/**邮政编码*/
	private String phone_tel = "";/**收货电话*/
	private String phone_mob = "";/**收货手机*/
	private String shipping_name = "";/**快递公司名称*/
	private String shipping_fee = "";/**快递费用*/
	private String shipping_fee_desc = "";/**快递费用说明*/
	private String invoice_title = "";/**发票名称*/

	
	public String getInvoice_title() {
		return invoice_title;
	}
	public void setInvoice_title(String invoice_title) {
		this.invoice_title = invoice_title;
	}
	public String getPhone_tel() {
		return phone_tel;
	}
	public String getShipping_fee() {
		return shipping_fee;
	}
	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}
	public String getShipping_fee_desc() {
		return shipping_fee_desc;
	}
	public void setShipping_fee_desc(String shipping_fee_desc) {
		this.shipping_fee_desc = shipping_fee_desc;
	}
	public void setPhone_tel(String phone_tel) {
		this.phone_tel = phone_tel;
	}
	public String getPhone_mob() {
		return phone_mob;
	}
	public void setPhone_mob(String phone_mob) {
		this.phone_mob = phone_mob;
	}
	public String getShipping_name() {
		return shipping_name;
	}
	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}
	public String getZipcode() {
		return zipcode;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public String getProduce_code() {
		return Produce_code;
	}
	/**
	 * The field name starts with a capital letter, so this assignment needs no this.; the
	 * parameter produce_code differs from it only in case.
	 */
	public void setProduce_code(String produce_code) {
		Produce_code = produce_code;
	}
	public String getConsignee() {
		return consignee;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * isHarvestOrders and setHarvestOrders form the JavaBean property harvestOrders, without the
	 * is prefix of the field; payMentOrders and finishOrders follow the same pattern.
	 */
	public boolean isHarvestOrders() {
		return isHarvestOrders;
	}
	public void setHarvestOrders(boolean isHarvestOrders) {
		this.isHarvestOrders = isHarvestOrders;
	}
	public boolean isPayMentOrders() {
		return isPayMentOrders;
	}
	public void setPayMentOrders(boolean isPayMentOrders) {
		this.isPayMentOrders = isPayMentOrders;
	}
	public String getInvoice_id() {
		return invoice_id;
	}
	public void setInvoice_id(String invoice_id) {
		this.invoice_id = invoice_id;
	}
	public String getOrder_yunfei() {
		return order_yunfei;
	}
	public void setOrder_yunfei(String order_yunfei) {
		this.order_yunfei = order_yunfei;
	}
	public String getShipping_id() {
		return shipping_id;
	}
	public void setShipping_id(String shipping_id) {
		this.shipping_id = shipping_id;
	}
	public String getInvoiceContent() {
		return invoiceContent;
	}
	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}
	public String getInvoiceType() {
		return invoiceType;
	}
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	public String getPay_type() {
		return pay_type;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	/**
	 * Static accessor for the serialization version constant, callable without an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Static accessor for Intent_Key; it returns the same value as reading the public constant
	 * directly.
	 */
	public static String getIntentKey() {
		return Intent_Key;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus_desc() {
		return status_desc;
	}
	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}
	public boolean isFinishOrders() {
		return isFinishOrders;
	}
	public void setFinishOrders(boolean isFinishOrders) {
		this.isFinishOrders = isFinishOrders;
	}
	
}
