/*
 * Serializable pair of a find tag's id and display name.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 发现标签 */
public class Guang_FindTagBean implements Serializable {
	private static final long serialVersionUID = 3406906422018949273L;
	/**
	 * The id is kept as text, so it must be compared with equals.
	 */
	private String tag_id;
	private String tag_name;
	public String getTag_id() {
		return tag_id;
	}
	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}
	public String getTag_name() {
		return tag_name;
	}
	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}
}
