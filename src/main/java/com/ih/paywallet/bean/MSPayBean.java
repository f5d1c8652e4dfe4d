/*
 * Mutable holder for one card entry linked to a user code and a pay channel code, with card name,
 * number, type, picture and logo strings. Each getter returns the stored field and each setter
 * replaces it without any checks or conversion.
 */
package com.ih.paywallet.bean;

public class MSPayBean {
	/**
	 * Every field starts as the empty string, so a getter returns "" rather than null on a new
	 * bean. A setter given null still stores null, so that default is lost after such a call.
	 */
	private String usercode = "";
	private String cardname = "";
	private String paychannel_code = "";
	private String card_pic = "";
	private String card_type = "";
	private String card_logo = "";
	private String card_no = "";
	public String getCard_logo() {
		return card_logo;
	}
	public String getCard_no() {
		return card_no;
	}
	public String getCard_pic() {
		return card_pic;
	}
	public String getCard_type() {
		return card_type;
	}
	public String getCardname() {
		return cardname;
	}
	public String getPaychannel_code() {
		return paychannel_code;
	}
	public String getUsercode() {
		return usercode;
	}
	public void setCard_logo(String card_logo) {
		this.card_logo = card_logo;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public void setCard_pic(String card_pic) {
		this.card_pic = card_pic;
	}
	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}
	public void setCardname(String cardname) {
		this.cardname = cardname;
	}
	public void setPaychannel_code(String paychannel_code) {
		this.paychannel_code = paychannel_code;
	}
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}
	
	
}
