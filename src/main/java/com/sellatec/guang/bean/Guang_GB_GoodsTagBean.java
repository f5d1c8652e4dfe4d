/*
 * Describes one goods tag together with the goods carrying it, plus a selection flag for the
 * current view. The goods list starts as an empty ArrayList, so getmGoodsInfoBeans never returns
 * null unless setmGoodsInfoBeans is given null.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_GB_GoodsTagBean implements Serializable {

	private static final long serialVersionUID = 8752443830505399642L;
	/** 标签ID */
	private String id;
	/** 所属商家 */
	private String merchant_id;
	/** 标签名称 */
	private String name;
	/** 含有此标签的商品列表 */
	private ArrayList mGoodsInfoBeans=new ArrayList();
	/**
	 * Starts false and changes only through setSeclet; no other field depends on it.
	 */
	private boolean isSeclet = false;
	
	
	public String getId() {
		return id;
	}
	public String getMerchant_id() {
		return merchant_id;
	}
	public String getName() {
		return name;
	}
	public ArrayList getmGoodsInfoBeans() {
		return mGoodsInfoBeans;
	}
	public boolean isSeclet() {
		return isSeclet;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSeclet(boolean isSeclet) {
		this.isSeclet = isSeclet;
	}
	public void setmGoodsInfoBeans(ArrayList mGoodsInfoBeans) {
		this.mGoodsInfoBeans = mGoodsInfoBeans;
	}
	
	
}
