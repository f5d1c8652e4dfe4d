/*
 * Represents one merchant in full: contact and location data, counters and yes/no flags held as
 * strings, raw lists of images, recommended goods, activities and articles, and a nested
 * Guang_GB_MerchantExtmInfoBean. Two booleans and entry_type carry view state with defaults set
 * here. No method derives one field from another, so the point text, its latitude and longitude,
 * and the flag fields must be kept consistent by whoever fills the bean.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guang_GB_MerchantInfoBean implements Serializable {
	/**
	 * Serializing a merchant also serializes the nested extra-info bean and every list. Each list
	 * element must therefore be Serializable, or writing the object fails.
	 */
	private static final long serialVersionUID = 7985899653857580321L;
	/** 地址 */
	private String address;
	/** 结算码 */
	private String code;
	/** 收藏量 */
	private String collects;
	/** 商家简介 */
	private String desc;
	/** 距离，单位千米 */
	private String distance;
	private String fakes;
	/** 是否有菜单 || 是否有分类 */
	private String has_menu;
	/** 商家ID */
	private String id;
	/** 商家主图 */
	private String img;
	/** 图片列表 */
	private ArrayList img_list;
	/** 是否收藏，0:未收藏，1：已收藏 */
	private String is_collected;
	/** 1:是，0否 */
	private String is_meal;
	/** 是否有外卖，1：有，0，没有 */
	private String is_takeout;
	/** 联系方式 */
	private String link_tel;
	/** 商家简介说明 */
	private String merchant_desc;
	/** 名称 */
	private String name;
	/** 支持支付类型 */
	private String payment_type;
	/** 坐标 */
	private String point;
	/** 纬度 */
	private String point_lat;
	/** 经度 */
	private String point_lng;
	/** 推荐商品列表 */
	private ArrayList recommend_goods;
	/** 话题描述 */
	private String subject_desc;
	/** 浏览量 */
	private String views;
	/** 扩展信息节点 */
	private Guang_GB_MerchantExtmInfoBean mExtmInfoBean;
	/** 活动节点列表 */
	private ArrayList mActivityInfoBeans;
	/** 文章节点列表 */
	private ArrayList mArticleInfoBeans;
	/** 是否选中 */
	private boolean isSeclet = false;
	/** 来源，未设置为空 */
	private String entry_type="";
	/** 是否有活动 */
	private boolean isAction;
	
	
	/**
	 * Defaults to false until setAction is called.
	 */
	public boolean isAction() {
		return isAction;
	}

	public void setAction(boolean isAction) {
		this.isAction = isAction;
	}

	/**
	 * Starts as an empty string rather than null, so callers can call string methods on it until
	 * someone passes null to the setter.
	 */
	public String getEntry_type() {
		return entry_type;
	}

	public void setEntry_type(String entry_type) {
		this.entry_type = entry_type;
	}

	public String getAddress() {
		return address;
	}

	public String getCode() {
		return code;
	}

	public String getCollects() {
		return collects;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * The distance is text in kilometres, for example "1.2". Parse it before sorting or comparing,
	 * because string order puts "10" before "9".
	 */
	public String getDistance() {
		return distance;
	}

	public String getFakes() {
		return fakes;
	}

	public String getHas_menu() {
		return has_menu;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public ArrayList getImg_list() {
		return img_list;
	}

	/**
	 * Like the other yes/no flags here (is_meal, is_takeout), this is the text "0" or "1" and must
	 * be compared as a string.
	 */
	public String getIs_collected() {
		return is_collected;
	}

	public String getIs_meal() {
		return is_meal;
	}

	public String getIs_takeout() {
		return is_takeout;
	}

	public String getLink_tel() {
		return link_tel;
	}

	public String getMerchant_desc() {
		return merchant_desc;
	}

	public String getName() {
		return name;
	}

	public String getPayment_type() {
		return payment_type;
	}

	/**
	 * point, point_lat and point_lng are stored separately. Setting one does not update the
	 * others.
	 */
	public String getPoint() {
		return point;
	}

	public String getPoint_lat() {
		return point_lat;
	}

	public String getPoint_lng() {
		return point_lng;
	}

	public ArrayList getRecommend_goods() {
		return recommend_goods;
	}

	public String getSubject_desc() {
		return subject_desc;
	}

	public String getViews() {
		return views;
	}

	/**
	 * Both activity and article lists are raw and stay null until set; elements come back as
	 * Object.
	 */
	public ArrayList getmActivityInfoBeans() {
		return mActivityInfoBeans;
	}

	public ArrayList getmArticleInfoBeans() {
		return mArticleInfoBeans;
	}

	/**
	 * Returns null until setmExtmInfoBean is called, so callers must check before reading hours or
	 * delivery data.
	 */
	public Guang_GB_MerchantExtmInfoBean getmExtmInfoBean() {
		return mExtmInfoBean;
	}

	/**
	 * Defaults to false; this flag lives only on the object and is set through setSeclet.
	 */
	public boolean isSeclet() {
		return isSeclet;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCollects(String collects) {
		this.collects = collects;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setFakes(String fakes) {
		this.fakes = fakes;
	}

	public void setHas_menu(String has_menu) {
		this.has_menu = has_menu;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImg_list(ArrayList img_list) {
		this.img_list = img_list;
	}

	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}

	public void setIs_meal(String is_meal) {
		this.is_meal = is_meal;
	}

	public void setIs_takeout(String is_takeout) {
		this.is_takeout = is_takeout;
	}

	public void setLink_tel(String link_tel) {
		this.link_tel = link_tel;
	}

	public void setMerchant_desc(String merchant_desc) {
		this.merchant_desc = merchant_desc;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setPoint_lat(String point_lat) {
		this.point_lat = point_lat;
	}

	public void setPoint_lng(String point_lng) {
		this.point_lng = point_lng;
	}

	public void setRecommend_goods(ArrayList recommend_goods) {
		this.recommend_goods = recommend_goods;
	}

	public void setSeclet(boolean isSeclet) {
		this.isSeclet = isSeclet;
	}

	public void setSubject_desc(String subject_desc) {
		this.subject_desc = subject_desc;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public void setmActivityInfoBeans(ArrayList mActivityInfoBeans) {
		this.mActivityInfoBeans = mActivityInfoBeans;
	}

	public void setmArticleInfoBeans(ArrayList mArticleInfoBeans) {
		this.mArticleInfoBeans = mArticleInfoBeans;
	}

	public void setmExtmInfoBean(Guang_GB_MerchantExtmInfoBean mExtmInfoBean) {
		this.mExtmInfoBean = mExtmInfoBean;
	}

}
