/*
 * Serializable pair of strings, add_time and usercode, stored and returned unchanged; both are
 * null until set, and add_time is not parsed as a time.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_GB_ColleactUserBean implements Serializable {
	private static final long serialVersionUID = -4928374703755665437L;
	private String add_time;
	private String usercode;

	public String getAdd_time() {
		return add_time;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}
}
