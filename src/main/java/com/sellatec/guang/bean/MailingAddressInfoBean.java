/*
 * Holds one postal address: ids for the region parts, matching region objects used when the client
 * edits an address, the recipient, street, zip, phone numbers, a default flag and a selection
 * state. String fields start empty, is_default starts "0", and the three region objects are
 * created with each bean. Java serialization of an address also needs the region objects to be
 * serializable.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

public class MailingAddressInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 地址的id */
	private String id = "";
	/**
	 * These ids are stored apart from the province, city and district objects; setting one does
	 * not update the other, so callers keep them in step.
	 */
	private String province_id = "";
	private String city_id = "";
	private String district_id = "";
	/** 用于客户端地址管理添加参数 */
	private ProvinceListOrCityBean province = new ProvinceListOrCityBean();
	/** 用于客户端地址管理添加参数 */
	private ProvinceListOrCityBean city = new ProvinceListOrCityBean();
	/** 用于客户端地址管理添加参数 */
	private ProvinceListOrCityBean district = new ProvinceListOrCityBean();
	/** 用户名 */
	private String username = "";
	/** 地址 */
	private String address = "";
	/** 邮编 */
	private String zipcode = "";
	/** 电话 */
	private String tel = "";
	/** 手机 */
	private String phone = "";
	/**是否是默认的地址 0不是  1是*/
	private String is_default = "0";
	/** 默认选中的 */
	private boolean isSelected;

	public String getAddress() {
		return address;
	}

	/**
	 * Returns the held object itself, so changes made through it alter this address.
	 */
	public ProvinceListOrCityBean getCity() {
		return city;
	}

	public String getCity_id() {
		return city_id;
	}

	public ProvinceListOrCityBean getDistrict() {
		return district;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns "0" for a new address until set; callers compare the text.
	 */
	public String getIs_default() {
		return is_default;
	}

	public String getPhone() {
		return phone;
	}

	public ProvinceListOrCityBean getProvince() {
		return province;
	}

	public String getProvince_id() {
		return province_id;
	}

	public String getTel() {
		return tel;
	}

	public String getUsername() {
		return username;
	}

	public String getZipcode() {
		return zipcode;
	}

	/**
	 * Selection state defaults to false and is saved by Java serialization with the rest.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(ProvinceListOrCityBean city) {
		this.city = city;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setDistrict(ProvinceListOrCityBean district) {
		this.district = district;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvince(ProvinceListOrCityBean province) {
		this.province = province;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

}
