/*
 * Holds the fields of one order as parsed from the submit-order reply. PayPhone_MainAct passes it
 * as an Intent extra to the confirm screen, which is why the class is Serializable. All twelve
 * values are kept as strings, so amounts and times are not parsed or checked here.
 */
package com.ih.paywallet.phone;

import java.io.Serializable;

/**
 * 订单信息
 *
 */
public class PayPhone_OrderDetail implements Serializable
{
    /**
     * This is the fixed version id for Java serialization. Changing it makes instances serialized
     * under the old id fail to deserialize.
     */
    private static final long serialVersionUID = 9065381683409706411L;
    private String id;// 订单ID
    private String buyerId;// 购买人ID
    private String buyerPhone;// 购买人手机号码
    private String orderFrom;// 订单来源
    private String orderName;// 订单名称
    private String orderStatus;// 订单状态
    private String orderTime;// 订单时间
    private String price;// 商品单价
    private String buyCount;// 购买数量
    private String shouldPay;// 应付金额
    private String actualPay;// 实付金额
    private String overTime;// 结束时间

    /**
     * Each getter returns null for any field the parser never set, because no field has an initial
     * value.
     */
    public String getActualPay()
    {
        return actualPay;
    }

    public String getBuyCount()
    {
        return buyCount;
    }

    public String getBuyerId()
    {
        return buyerId;
    }

    public String getBuyerPhone()
    {
        return buyerPhone;
    }

    public String getId()
    {
        return id;
    }

    public String getOrderFrom()
    {
        return orderFrom;
    }

    public String getOrderName()
    {
        return orderName;
    }

    public String getOrderStatus()
    {
        return orderStatus;
    }

    public String getOrderTime()
    {
        return orderTime;
    }

    public String getOverTime()
    {
        return overTime;
    }

    public String getPrice()
    {
        return price;
    }

    public String getShouldPay()
    {
        return shouldPay;
    }

    /**
     * Each setter stores the value as given, with no trimming, conversion or check.
     */
    public void setActualPay(String actualPay)
    {
        this.actualPay = actualPay;
    }

    public void setBuyCount(String buyCount)
    {
        this.buyCount = buyCount;
    }

    public void setBuyerId(String buyerId)
    {
        this.buyerId = buyerId;
    }

    public void setBuyerPhone(String buyerPhone)
    {
        this.buyerPhone = buyerPhone;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setOrderFrom(String orderFrom)
    {
        this.orderFrom = orderFrom;
    }

    public void setOrderName(String orderName)
    {
        this.orderName = orderName;
    }

    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime)
    {
        this.orderTime = orderTime;
    }

    public void setOverTime(String overTime)
    {
        this.overTime = overTime;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setShouldPay(String shouldPay)
    {
        this.shouldPay = shouldPay;
    }

}
