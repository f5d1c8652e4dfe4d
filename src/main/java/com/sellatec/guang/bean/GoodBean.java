/*
 * Serializable holder for one goods entry with its store fields and a count; the setters keep
 * every value as given, with no checks or conversion.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class GoodBean implements Serializable {
	
	/**
	 * String fields start as empty strings, so getters return "" instead of null unless a setter
	 * is passed null.
	 */
	private String id = "";
	private String name = "";
	private String s_pic = "";
	/**
	 * The price is kept as text, so any arithmetic on it needs parsing first.
	 */
	private String price = "";
	private String type = "";
	private String spec1 = "";
	private String spec2 = "";
	/**
	 * There is no range check, so setNum accepts zero or negative values.
	 */
	private int num = 0;
	private String storeName = "";
	private String storeid = "";
	private boolean isheader = false;
	private String product_code = "";
	/**
	 * Changing this value makes instances serialized before the change fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getNum() {
		return num;
	}
	public String getPrice() {
		return price;
	}
	public String getProduct_code() {
		return product_code;
	}
	public String getS_pic() {
		return s_pic;
	}
	public String getSpec1() {
		return spec1;
	}
	public String getSpec2() {
		return spec2;
	}
	public String getStoreName() {
		return storeName;
	}
	public String getStoreid() {
		return storeid;
	}
	public String getType() {
		return type;
	}
	public boolean isIsheader() {
		return isheader;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsheader(boolean isheader) {
		this.isheader = isheader;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
	public void setS_pic(String s_pic) {
		this.s_pic = s_pic;
	}
	public void setSpec1(String spec1) {
		this.spec1 = spec1;
	}
	public void setSpec2(String spec2) {
		this.spec2 = spec2;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}
	public void setType(String type) {
		this.type = type;
	}

}
