package com.sellatec.guang.bean;

/**
 * Holds two int values, resid_icon and resid_meun, with plain getters and setters; both start at
 * 0, and the class is not Serializable.
 */
public class Guang_CenterMeunBean {

	private int resid_icon;
	private int resid_meun;

	public int getResid_icon() {
		return resid_icon;
	}

	public void setResid_icon(int resid_icon) {
		this.resid_icon = resid_icon;
	}

	public int getResid_meun() {
		return resid_meun;
	}

	public void setResid_meun(int resid_meun) {
		this.resid_meun = resid_meun;
	}
}
