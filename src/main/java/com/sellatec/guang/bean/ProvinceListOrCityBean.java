/*
 * One serializable bean serves every level of a province, city or district pick. It holds the
 * item's own id, code, name and area code, plus the ids and names of the province, city and
 * district it belongs to. Every string field starts as the empty string, so a getter returns null
 * only after a setter has stored null.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;

/** 省/市/区 */
public class ProvinceListOrCityBean implements Serializable {
	private static final long serialVersionUID = 3611871918638589352L;
	/** 列表中是否选中 */
	public boolean isSelected;
	/** 未选时为空串：选择前的检查读取这些字段 */
	private String id = "";
	private String code = "";
	private String name = "";
	/**
	 * area_code and the six parent fields sit beside the item's own id, code and name, so one list
	 * entry carries its whole chain up to the province.
	 */
	private String area_code = "";
	private String province_id = "";
	private String province_name = "";
	private String city_id = "";
	private String city_name = "";
	private String district_id = "";
	private String district_name = "";
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getArea_code() {
		return area_code;
	}
	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}
	public String getProvince_id() {
		return province_id;
	}
	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}
	public String getProvince_name() {
		return province_name;
	}
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getDistrict_id() {
		return district_id;
	}
	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}
	public String getDistrict_name() {
		return district_name;
	}
	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}
}
