/*
 * Holds one picture's name, path and position as strings, serializable with a fixed version.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class Guang_SNS_PicBean implements Serializable {
	private static final long serialVersionUID = 1159648057947920628L;
	/**缩略图名字*/
	private String pic_name;
	/**缩略图路径*/
	private String pic_path;
	/**图片位置*/
	private String pic_sort;
	public String getPic_name() {
		return pic_name;
	}
	public String getPic_path() {
		return pic_path;
	}
	/**
	 * Position is text, so sorting by it as strings puts "10" before "2"; parse it first for
	 * numeric order.
	 */
	public String getPic_sort() {
		return pic_sort;
	}
	public void setPic_name(String pic_name) {
		this.pic_name = pic_name;
	}
	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}
	public void setPic_sort(String pic_sort) {
		this.pic_sort = pic_sort;
	}
}
