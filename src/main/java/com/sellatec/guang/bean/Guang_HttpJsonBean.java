/*
 * Holds the outer fields of a server answer: a return code, a message and the data left as raw
 * text for a later parse.
 */
package com.sellatec.guang.bean;

/**
 * The outer wrapper of every server answer; data stays raw JSON text.
 */
public class Guang_HttpJsonBean {
	/**
	 * All three fields start non-null, so the getters return null only after a setter has stored
	 * null.
	 */
	private String return_code = "";
	private String return_message = "";
	private String data = "";

	public String getReturn_code() {
		return return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getReturn_message() {
		return return_message;
	}

	public void setReturn_message(String return_message) {
		this.return_message = return_message;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
