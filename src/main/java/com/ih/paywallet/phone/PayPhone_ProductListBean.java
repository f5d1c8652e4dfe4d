/*
 * Serializable holder for one phone top-up product, with every attribute kept as a String and
 * exposed through plain getters and setters; nothing here validates or converts values.
 */
package com.ih.paywallet.phone;

import java.io.Serializable;

public class PayPhone_ProductListBean implements Serializable{
	/**
	 * A fixed serialVersionUID keeps instances serialized earlier readable while the field set
	 * stays compatible; changing it breaks their deserialization.
	 */
	private static final long serialVersionUID = -7637812145826129798L;
	private String prodContent;
	private String prodDelayTimes;
	private String prodId;
	private String prodIspType;
	/**
	 * Price is kept as text rather than a number, so callers must parse it before any formatting
	 * or arithmetic.
	 */
	private String prodPrice;
	private String prodProvinceid;
	private String prodType;
	public String getProdContent() {
		return prodContent;
	}
	public String getProdDelayTimes() {
		return prodDelayTimes;
	}
	public String getProdId() {
		return prodId;
	}
	public String getProdIspType() {
		return prodIspType;
	}
	public String getProdPrice() {
		return prodPrice;
	}
	public String getProdProvinceid() {
		return prodProvinceid;
	}
	public String getProdType() {
		return prodType;
	}
	public void setProdContent(String prodContent) {
		this.prodContent = prodContent;
	}
	public void setProdDelayTimes(String prodDelayTimes) {
		this.prodDelayTimes = prodDelayTimes;
	}
	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
	public void setProdIspType(String prodIspType) {
		this.prodIspType = prodIspType;
	}
	public void setProdPrice(String prodPrice) {
		this.prodPrice = prodPrice;
	}
	public void setProdProvinceid(String prodProvinceid) {
		this.prodProvinceid = prodProvinceid;
	}
	public void setProdType(String prodType) {
		this.prodType = prodType;
	}
}
