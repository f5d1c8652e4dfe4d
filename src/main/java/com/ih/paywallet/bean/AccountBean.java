/*
 * Serializable holder for one account entry: a transaction serial, an account string and a default
 * flag. Getters and setters only read or overwrite a field and check nothing, so the strings start
 * null and the flag starts false until set.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
	public static final String Intent_key = "AccountBean";
	private static final long serialVersionUID = 1L;
	private String transaction_id;//交易流水
	private String account;//账户
	private boolean is_default;
	
	public String getAccount(){
		return account;
	}
	public String getTransaction_id(){
		return transaction_id;
	}
	public boolean isIs_default(){
		return is_default;
	}
	public void   setAccount(String account){
		this.account = account;
	}
	public void setIs_default(boolean is_default){
		this.is_default = is_default;
	}
	public void setTransaction_id(String transaction_id){
		this.transaction_id = transaction_id;
	}
}
