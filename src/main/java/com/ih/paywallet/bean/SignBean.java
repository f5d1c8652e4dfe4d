/*
 * Serializable record of a card's sign number, card number, mobile number and card type, all
 * stored as strings that start as "".
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Serializable so that lists of it, such as the one held by PayQuickBean, can be serialized along
 * with their owner.
 */
public class SignBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String sign_no = "";
	private String card_no = "";
	private String mobile_no = "";
	private String card_type = "";
	public String getCard_no() {
		return card_no;
	}
	public String getCard_type() {
		return card_type;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public String getSign_no() {
		return sign_no;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
	public void setSign_no(String sign_no) {
		this.sign_no = sign_no;
	}
	
}
