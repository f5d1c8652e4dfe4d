/*
 * Holds the details of one order as a serializable data object, with plain getters and setters and
 * no logic of its own. Every String field starts as an empty string, so a getter returns null only
 * after a setter has stored null. The nested TakeoutInfoBean and the goods list are created with
 * the object, while the table bean stays null until setmTableBean is called. Getters return the
 * stored references themselves, so changes made through them show up in this order.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 订单-实体化
 */
public class OrderDetailBean implements Serializable {
	/**
	 * Fixed version number for Java serialization; changing it makes instances serialized earlier
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Like every String field below, this defaults to an empty string, so it can be read without a
	 * null check unless a setter stores null.
	 */
	private String pay_type = "";
	private String order_sn = "";
	private String amount = "";
	private String merchant_id = "";
	private String table_code = "";
	private String table_name = "";
	private String create_time = "";
	private String status = "";
	private String status_desc = "";
	private String buyer_remark = "";
	private String merchant_name = "";
	private String merchant_tel = "";
	private String payment_name = "";
	private String payment_time = "";
	private String pay_status = "";
	private String pay_statuss_desc = "";
	/** 外卖订单费用属性 **/
	private String post_amount = "";
	private String goods_amount = "";
	private String order_type = "";
	/** 是否是最新订单 */
	private boolean newOrder = true;
	
	/** 是否外卖 */
	private boolean isOutTake = false;
	/** 外卖订单信息Bean */
	private TakeoutInfoBean takeBean = new TakeoutInfoBean();

	/**
	 * Raw ArrayList, so the element type is not checked at compile time; for the whole order to
	 * serialize, every element put into it must also be serializable.
	 */
	private ArrayList goods_info = new ArrayList();
	/** 点餐方式--桌位信息 **/
	private Guang_GB_MerchantTableBean mTableBean;

	public String getAmount() {
		return amount;
	}

	public String getBuyer_remark() {
		return buyer_remark;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getGoods_amount() {
		return goods_amount;
	}

	/**
	 * Returns the live list rather than a copy, so adding to or clearing the result changes this
	 * order's goods.
	 */
	public ArrayList getGoods_info() {
		return goods_info;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public String getMerchant_tel() {
		return merchant_tel;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getOrder_type() {
		return order_type;
	}

	public String getPay_status() {
		return pay_status;
	}

	public String getPay_statuss_desc() {
		return pay_statuss_desc;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getPayment_name() {
		return payment_name;
	}

	public String getPayment_time() {
		return payment_time;
	}

	public String getPost_amount() {
		return post_amount;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_desc() {
		return status_desc;
	}

	public String getTable_code() {
		return table_code;
	}

	public String getTable_name() {
		return table_name;
	}

	/**
	 * Not null on a fresh instance because takeBean is created with the object; only
	 * setTakeBean(null) can make it null.
	 */
	public TakeoutInfoBean getTakeBean() {
		return takeBean;
	}

	/**
	 * Returns null until setmTableBean has been called, because this field has no initial value.
	 */
	public Guang_GB_MerchantTableBean getmTableBean() {
		return mTableBean;
	}
	
	public boolean isNewOrder() {
		return newOrder;
	}

	/**
	 * Together with setOutTake this forms the JavaBean property outTake, without the is prefix of
	 * the field name.
	 */
	public boolean isOutTake() {
		return isOutTake;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBuyer_remark(String buyer_remark) {
		this.buyer_remark = buyer_remark;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setGoods_amount(String goods_amount) {
		this.goods_amount = goods_amount;
	}

	/**
	 * Stores the given list itself; passing null makes getGoods_info return null afterwards.
	 */
	public void setGoods_info(ArrayList goods_info) {
		this.goods_info = goods_info;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setMerchant_tel(String merchant_tel) {
		this.merchant_tel = merchant_tel;
	}

	/**
	 * newOrder starts as true, so a new instance counts as a new order until this is called with
	 * false.
	 */
	public void setNewOrder(boolean newOrder) {
		this.newOrder = newOrder;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	/**
	 * this. is required because the parameter has the same name as the field it sets.
	 */
	public void setOutTake(boolean isOutTake) {
		this.isOutTake = isOutTake;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public void setPay_statuss_desc(String pay_statuss_desc) {
		this.pay_statuss_desc = pay_statuss_desc;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public void setPayment_name(String payment_name) {
		this.payment_name = payment_name;
	}

	public void setPayment_time(String payment_time) {
		this.payment_time = payment_time;
	}

	public void setPost_amount(String post_amount) {
		this.post_amount = post_amount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_desc(String status_desc) {
		this.status_desc = status_desc;
	}

	public void setTable_code(String table_code) {
		this.table_code = table_code;
	}

	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}

	public void setTakeBean(TakeoutInfoBean takeBean) {
		this.takeBean = takeBean;
	}

	public void setmTableBean(Guang_GB_MerchantTableBean mTableBean) {
		this.mTableBean = mTableBean;
	}

}
