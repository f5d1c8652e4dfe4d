/*
 * A plain holder; the setters store whatever they receive, so null can replace the empty defaults.
 */
package com.ih.paywallet.bean;

/**
 * A server reply's return_code and return_message, as WalletJsonUtil.logJson reads them. Both
 * start as "", so a reply without them compares equal to no code.
 */
public class JsonMessage {
	private String code = "";
	private String message = "";

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
