/*
 * Serializable goods record that also carries ordering state. The num field counts portions and is
 * changed through addDish, removeDish and delDish, which differ only in how they treat the lower
 * limit. Prices are strings. Pictures come as a single path, a large path and a list, and matching
 * goods nest as beans of the same class.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 商品 */
public class Guang_GB_GoodsInfoBean implements Serializable {
	private static final long serialVersionUID = 4988754783560498592L;
	/** 商品ID */
	private String id;
	/** 名称 */
	private String name;
	/** 价格 */
	private String price;
	/** 原价 */
	private String original_price;
	/** 描述 */
	private String desc;
	/** 图片 */
	private String img;
	/** 大图 */
	private String b_img;
	/**
	 * Like the other string fields, this stays null until its setter runs.
	 */
	private String code;
	private String is_hot;
	private String is_new;
	private String merchant_id;
	private String merchant_name;
	/** 图片列表 */
	private ArrayList<String> img_list;
	/** 搭配商品 */
	private ArrayList<Guang_GB_GoodsInfoBean> mGoodsMatchBeans;
	/** 点的份数 */
	private int num;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getOriginal_price() {
		return original_price;
	}
	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getB_img() {
		return b_img;
	}
	public void setB_img(String b_img) {
		this.b_img = b_img;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getIs_hot() {
		return is_hot;
	}
	public void setIs_hot(String is_hot) {
		this.is_hot = is_hot;
	}
	public String getIs_new() {
		return is_new;
	}
	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}
	public String getMerchant_id() {
		return merchant_id;
	}
	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}
	public String getMerchant_name() {
		return merchant_name;
	}
	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
	/**
	 * Returns the stored list itself, or null until it is set.
	 */
	public ArrayList<String> getImg_list() {
		return img_list;
	}
	public void setImg_list(ArrayList<String> img_list) {
		this.img_list = img_list;
	}
	/**
	 * The nested goods are of the same class, so serializing this bean serializes them as well.
	 */
	public ArrayList<Guang_GB_GoodsInfoBean> getmGoodsMatchBeans() {
		return mGoodsMatchBeans;
	}
	public void setmGoodsMatchBeans(ArrayList<Guang_GB_GoodsInfoBean> mGoodsMatchBeans) {
		this.mGoodsMatchBeans = mGoodsMatchBeans;
	}
	/**
	 * A new bean starts at 0 portions, since the field is an int.
	 */
	public int getNum() {
		return num;
	}
	/**
	 * Stores any value, negatives included, without a check.
	 */
	public void setNum(int num) {
		this.num = num;
	}
	/** 加一份 */
	public void addDish() {
		// No upper limit is checked here.
		num++;
	}
	/** 减一份，最少到0 */
	public void removeDish() {
		// At 0 nothing changes. For example, a num of 1 becomes 0, and a second call leaves it at
		// 0.
		if (num > 0) {
			num--;
		}
	}
	/**
	 * 减一份，但不减到0：只剩一份时不变并返回false，由调用者决定是否删除这道菜。
	 */
	public boolean delDish() {
		// For example, a num of 3 becomes 2 and the call returns true; a num of 1 or 0 is left as
		// it is and the call returns false.
		if (num > 1) {
			num--;
			return true;
		}
		return false;
	}
}
