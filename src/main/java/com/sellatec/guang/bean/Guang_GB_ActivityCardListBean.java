/*
 * Serializable pair of a description string and a raw ArrayList, both null until set.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_GB_ActivityCardListBean implements Serializable {
	private static final long serialVersionUID = 2130944533477960940L;
	private String badge_desc;
	/**
	 * Untyped list, so elements need a cast when read, and the same list object is stored and
	 * returned.
	 */
	private ArrayList badge_list;

	public String getBadge_desc() {
		return badge_desc;
	}

	public ArrayList getBadge_list() {
		return badge_list;
	}

	public void setBadge_desc(String badge_desc) {
		this.badge_desc = badge_desc;
	}

	public void setBadge_list(ArrayList badge_list) {
		this.badge_list = badge_list;
	}
}
