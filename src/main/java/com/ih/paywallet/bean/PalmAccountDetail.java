/*
 * Serializable row of an account statement, holding the transaction date, time, summary,
 * debit/credit flag, amount and running balance. Every value is kept as a string as supplied, and
 * the accessors only read or replace one field. No arithmetic or date parsing happens here.
 */
package com.ih.paywallet.bean;

import java.io.Serializable;

/**
 * Declared final, so no subclass can add fields or override accessors; the fields all start as "".
 */
public final class PalmAccountDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	private String transaction_date = "";//日期
	private String resume = "";//摘要
	private String dc_flag = "";//借贷标志
	private String money = "";//交易金额
	private String balance = "";//余额
	private String transaction_time = "";//时间
	public String getBalance() {
		return balance;
	}
	public String getDc_flag() {
		return dc_flag;
	}
	public String getMoney() {
		return money;
	}
	public String getResume() {
		return resume;
	}
	public String getTransaction_date() {
		return transaction_date;
	}

	public String getTransaction_time() {
		return transaction_time;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setDc_flag(String dc_flag) {
		this.dc_flag = dc_flag;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setResume(String resume) {
		this.resume = resume;
	}
	public void setTransaction_date(String transaction_date) {
		this.transaction_date = transaction_date;
	}
	
	public void setTransaction_time(String transaction_time) {
		this.transaction_time = transaction_time;
	}

}
