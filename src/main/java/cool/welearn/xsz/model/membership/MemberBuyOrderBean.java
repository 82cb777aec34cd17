/*
 * A membership purchase order: buyer and seller ids, the fee chosen, the month count, current and
 * original amounts, payment channel, state, and times kept as strings. Two methods build display
 * text. getOrderAmountHint puts a ￥ sign before the amount formatted by ByteCodec.formatMoney.
 * getOrderStateHint passes orderState to PayBase. Both are computed on each call, so they always
 * follow the current field values.
 */
package cool.welearn.xsz.model.membership;

import app.timetable.ParseUtils;

import codec.ByteCodec;

import cool.welearn.xsz.model.pay.PayBase;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object.
 */
public class MemberBuyOrderBean implements Serializable {
    private long checkoutOrderId;
    private String clientType;
    private String buyerOpenId;

    private long buyerId;
    private String orderDesc;
    private String lastModifyTime;
    private String feeId;
    private long sellerId;
    private long orderId;

    /**
     * Held as a whole number; how it is turned into currency text is left to
     * ByteCodec.formatMoney.
     */
    private long orderAmount;
    private int monthCount;//购买月数
    private String payChannel;
    private String orderState;
    private String createTime;
    private long orderAmountOriginal;  //订单原始金额
    private int orderLifeTime;  //订单存活时间
    private String productId;
    private String paySuccessTime;

    public long getBuyerId() {
        return buyerId;
    }

    public String getBuyerOpenId() {
        return buyerOpenId;
    }

    public long getCheckoutOrderId() {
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

    public long getOrderAmount() {
        return orderAmount;
    }

    public String getOrderAmountHint(){
        // Reads orderAmount only; orderAmountOriginal never appears in this hint.
        return ParseUtils.newBuilderFrom("￥")
                .append(ByteCodec.formatMoney(this.orderAmount))
                .toString();
    }

    public long getOrderAmountOriginal() {
        return orderAmountOriginal;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderLifeTime() {
        return orderLifeTime;
    }

    public String getOrderState() {
        return orderState;
    }


    public String getOrderStateHint(){
        // Passes the raw state code on, so the mapping from state codes to text lives in PayBase,
        // and a new state needs a change there, not here.
        return PayBase.getPayOrderStateHint(orderState);
    }


    public String getPayChannel() {
        return payChannel;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public String getProductId() {
        return productId;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyerOpenId(String buyerOpenId) {
        this.buyerOpenId = buyerOpenId;
    }

    public void setCheckoutOrderId(long checkoutOrderId) {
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

    public void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderAmountOriginal(long orderAmountOriginal) {
        this.orderAmountOriginal = orderAmountOriginal;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderId(long orderId) {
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

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }
}
