/*
 * Simple pair of strings holding a pay channel code and a type, both starting as "".
 */
package com.ih.paywallet.bean;

/**
 * 支付通道以及类型
 */
public class PaytypeBean {
	/**
	 * These fields have package access, so classes in the same package can read or change them
	 * without going through the accessors.
	 */
	String paychannel_code = "";
	String type = "";
	public String getPaychannel_code() {
		return paychannel_code;
	}
	public String getType() {
		return type;
	}
	public void setPaychannel_code(String paychannel_code) {
		this.paychannel_code = paychannel_code;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
