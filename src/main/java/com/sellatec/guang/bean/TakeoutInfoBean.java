/*
 * Holds the takeout delivery details for an order as a serializable bean of strings: recipient,
 * address, times, payment and invoice data. Each field starts as an empty string, and the getters
 * and setters here pass values through without checking them. The fields have no access modifier,
 * so other classes in the same package can also read or change them directly and bypass the
 * setters.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/**
 * 外卖订单信息Bean-实体类
 */
public class TakeoutInfoBean implements Serializable {
	/**
	 * Explicit serialization version; changing it breaks deserialization of instances saved with
	 * the old value.
	 */
	private static final long serialVersionUID = 7478932873141465808L;
	/**
	 * String constants "0" and "1"; nothing in this class compares payType against them or limits
	 * payType to these values.
	 */
	public static final String OffPay = "0";
	public static final String OnlinePay = "1";
	/**
	 * 备注
	 */
	String comment = "";
	/**
	 * 收件人
	 */
	String contact = "";
	/**
	 * 收件人手机
	 */
	String telephone = "";
	/**
	 * 收件人地址
	 */
	String address = "";
	/**
	 * 是否需要发票
	 */
	String is_invoiced = "";
	/**
	 * 发票类别
	 */
	String invoiceType = "";
	/**
	 * invoiceTitle and invoiced_info are separate fields with separate accessors, and setting one
	 * does not change the other.
	 */
	String invoiceTitle = "";
	String payInfo = "";
	/**
	 * 提供时间
	 */
	String takeoutTime = "";
	/**
	 * 付款方式
	 */
	String payType = "";
	/**
	 * 发票内容
	 */
	String invoiced_content = "";
	/**
	 * 发票抬头
	 */
	String invoiced_info = "";
	/**
	 * 配送费用
	 */
	String post_amount = "";
	/**
	 * 送达时间
	 */
	String delivery_time = "";
	/**
	 * 拒绝理由
	 */
	String refuse_desc = "";
	
	public String getAddress() {
		return address;
	}

	public String getComment() {
		return comment;
	}

	public String getContact() {
		return contact;
	}

	public String getDelivery_time() {
		return delivery_time;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public String getInvoiced_content() {
		return invoiced_content;
	}

	public String getInvoiced_info() {
		return invoiced_info;
	}

	public String getIs_invoiced() {
		return is_invoiced;
	}

	public String getPayInfo() {
		return payInfo;
	}

	public String getPayType() {
		return payType;
	}

	public String getPost_amount() {
		return post_amount;
	}

	public String getRefuse_desc() {
		return refuse_desc;
	}

	public String getTakeoutTime() {
		return takeoutTime;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setDelivery_time(String delivery_time) {
		this.delivery_time = delivery_time;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setInvoiced_content(String invoiced_content) {
		this.invoiced_content = invoiced_content;
	}

	public void setInvoiced_info(String invoiced_info) {
		this.invoiced_info = invoiced_info;
	}

	public void setIs_invoiced(String is_invoiced) {
		this.is_invoiced = is_invoiced;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	/**
	 * Accepts any string, including null and values other than OffPay and OnlinePay.
	 */
	public void setPayType(String payType) {
		this.payType = payType;
	}

	/**
	 * This value is separate from OrderDetailBean's own post_amount field, and setting one does
	 * not update the other.
	 */
	public void setPost_amount(String post_amount) {
		this.post_amount = post_amount;
	}

	public void setRefuse_desc(String refuse_desc) {
		this.refuse_desc = refuse_desc;
	}

	public void setTakeoutTime(String takeoutTime) {
		this.takeoutTime = takeoutTime;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

}
