/*
 * Serializable record of one order to buy a paper: buyer and seller ids, checkout order id,
 * amount, state, pay channel, lifetime and string timestamps. Besides plain accessors it offers
 * two display helpers that work from the raw fields. getOrderAmountHint prefixes "￥" to the amount
 * as formatted by ByteCodec.formatMoney. getOrderStateHint maps orderState through
 * PayBase.getPayOrderStateHint. No field is checked on set.
 */
package cool.welearn.xsz.model.paper;

import app.timetable.ParseUtils;

import cool.welearn.xsz.model.pay.PayBase;

import codec.ByteCodec;

import java.io.Serializable;

public class PaperBuyOrderBean implements Serializable {

    private long buyerId;
    private long buyerInstId;
    private String buyerOpenId;
    private long checkoutOrderId;
    private String clientType;
    private String createTime;
    private String lastModifyTime;
    /**
     * Kept as a raw long and never converted here. Display goes only through getOrderAmountHint,
     * which passes the value unchanged to ByteCodec.formatMoney.
     */
    private long orderAmount;
    private String orderDesc;
    private long orderId;
    /**
     * Stored as received; nothing in this class reads it to expire or check the order.
     */
    private int orderLifeTime;
    /**
     * Raw state string. getOrderStateHint turns it into display text through PayBase, not here.
     */
    private String orderState;
    private long paperId;
    private String payChannel;
    private String paySuccessTime;
    private long sellerId;


    public long getBuyerId() {
        return buyerId;
    }

    public long getBuyerInstId() {
        return buyerInstId;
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

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    /**
     * Starts a builder from "￥" via ParseUtils.newBuilderFrom, appends the amount as formatted by
     * ByteCodec.formatMoney, and returns the joined text. The number format is decided entirely by
     * formatMoney.
     */
    public String getOrderAmountHint() {
        return ParseUtils.newBuilderFrom("￥").append(ByteCodec.formatMoney(orderAmount)).toString();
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

    /**
     * Delegates fully to PayBase.getPayOrderStateHint, so the result for an unknown or null state
     * is decided there.
     */
    public String getOrderStateHint() {
        return PayBase.getPayOrderStateHint(orderState);
    }

    public long getPaperId() {
        return paperId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyerInstId(long buyerInstId) {
        this.buyerInstId = buyerInstId;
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

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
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

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPaySuccessTime(String paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }
}
