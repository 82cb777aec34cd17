/*
 * A Serializable record of a payment order that holds ids, state, channel, amount, month count and
 * times as they were received. Besides plain accessors it has two display helpers.
 * getOrderAmountHint turns the stored amount into a currency string, and getOrderStateHint maps
 * the state code through DealBase.getPayOrderStateHint. Both helpers read fields that must already
 * be set, because a null amount or a null state throws when used. Every field is a String, a
 * primitive or a Float, so Java serialization can write the whole object.
 */
package cool.welearn.xsz.model.deal;

import a7.Strings;

import aa.Money;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {
    private String createTime;
    private String orderState;
    private long buyerId;
    private String payChannel;
    private int monthCount;
    private String lastModifyTime;
    private String feeId;
    private String paySuccessTime;
    private long orderId;
    private long sellerId;
    /**
     * The amount in the smallest unit, which getOrderAmountHint divides by 100. It is a boxed
     * Float, so it stays null when absent.
     */
    private Float orderAmount;
    private String orderDesc;
    /**
     * A primitive int, so it reads as 0 when unset.
     */
    private int orderLifeTime;
    /**
     * Kept as a String here, unlike the long checkoutOrderId in LogItemBean.
     */
    private String checkoutOrderId;
    private String clientType;

    public long getBuyerId() {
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

    /**
     * Works in three steps: it unboxes the Float amount, divides it by 100 to get yuan, and then
     * puts the fullwidth yuan sign U+FFE5 in front of the text that Money.format returns. For
     * example, an amount of 1990 becomes 19.9 before formatting. A null orderAmount throws
     * NullPointerException when it is unboxed.
     */
    public String getOrderAmountHint() {
        // 金额以分为单位，显示时转换为元
        float amt = getOrderAmount() / 100.0F;
        // Float.valueOf boxes the divided value again before it is passed to Money.format. The
        // prefix is the fullwidth yuan sign, not an ASCII character.
        return Strings.of("\uffe5").append(Money.format(Float.valueOf(amt))).toString();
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
     * Delegates to DealBase, so both waiting states show the same pending text and unknown codes
     * show an empty string. A null orderState throws NullPointerException.
     */
    public String getOrderStateHint() {
        return DealBase.getPayOrderStateHint(orderState);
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

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }
}
