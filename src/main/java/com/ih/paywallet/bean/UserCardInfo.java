/*
 * Plain holder of one user card: number, type, picture, logo, card bin, sign flag and creation and
 * sign times. Each field is a string starting as "", and the accessors neither parse nor check
 * values. The class does not implement Serializable, unlike several sibling beans.
 */
package com.ih.paywallet.bean;

public class UserCardInfo {
	private String card_no = "";
	private String card_type = "";
	private String card_pic = "";
	/**
	 * The sign state is kept as text rather than a boolean, so callers must compare string values
	 * to decide whether a card is signed.
	 */
	private String is_sign = "";
	/**
	 * Both times stay as raw strings, so any ordering or date arithmetic is up to the caller.
	 */
	private String create_time = "";
	private String sign_time = "";
	private String cardbin = "";
	private String card_logo = "";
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
	public String getCardbin() {
		return cardbin;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getIs_sign() {
		return is_sign;
	}
	public String getSign_time() {
		return sign_time;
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
	public void setCardbin(String cardbin) {
		this.cardbin = cardbin;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setIs_sign(String is_sign) {
		this.is_sign = is_sign;
	}
	public void setSign_time(String sign_time) {
		this.sign_time = sign_time;
	}

}
