/*
 * Stores one order record as plain fields, with a getter and a setter for each. No getter
 * substitutes a default, so unset string fields and the boxed orderAmount read as null. The int
 * fields buyerId, monthCount, orderLifeTime and sellerId read 0 when they were never set.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the shape
 * of the class. Adding, removing or retyping a field changes that value and stops earlier
 * serialized copies from being read back.
 */
public class OrderInfoBean implements Serializable {
    /**
     * buyerId and sellerId are primitive ints, so a missing id reads 0 rather than null.
     */
    private int buyerId;
    private String checkoutOrderId;
    private String clientType;
    private String createTime;
    private String feeId;
    private String lastModifyTime;
    /**
     * Primitive int, so an order that never set a month count reads 0.
     */
    private int monthCount;
    /**
     * Float rather than float, so the amount can be null, and unboxing it for arithmetic needs a
     * null check first.
     */
    private Float orderAmount;
    private String orderDesc;
    private String orderId;
    /**
     * Primitive int, so a lifetime that was never set reads 0.
     */
    private int orderLifeTime;
    private String orderState;
    private String payChannel;
    private String paySuccessTime;
    private int sellerId;

    public int getBuyerId() {
        return buyerId;
    }

    public String getCheckoutOrderId() {
        return checkoutOrderId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFeeId() {
        return feeId;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public Float getOrderAmount() {
        return orderAmount;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderLifeTime() {
        return orderLifeTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public void setCheckoutOrderId(String checkoutOrderId) {
        this.checkoutOrderId = checkoutOrderId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public void setOrderAmount(Float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderLifeTime(int orderLifeTime) {
        this.orderLifeTime = orderLifeTime;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPaySuccessTime(String paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }
}
