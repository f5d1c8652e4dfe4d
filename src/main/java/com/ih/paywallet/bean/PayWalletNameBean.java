/*
 * Serializable holder of a user code, name, phone and wallet status string, with accessors that
 * only store and return these values. All four fields start as "".
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

public class PayWalletNameBean implements Serializable {
	/**
	 * Public constant whose text equals the class's simple name, giving callers a fixed string
	 * name for this bean.
	 */
	public static final String Intent_Key = "PayWalletNameBean";
	private static final long serialVersionUID = 1L;
	private String usercode = "";
	private String name = "";
	private String phone = "";
	private String wallet_status = "";
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getUsercode() {
		return usercode;
	}
	public String getWallet_status() {
		return wallet_status;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}
	public void setWallet_status(String wallet_status) {
		this.wallet_status = wallet_status;
	}
	
}
