/*
 * Holds one entry of a user's membership transaction log, as carried in the log list of
 * MemberRecordsResponse. Each field has only a getter and a setter with no checks, so values come
 * back exactly as they were set. The ids logId, bizOrderId and checkoutOrderId are declared at the
 * end of the class but work like the other fields.
 */
package cool.welearn.xsz.model.deal;

public class LogItemBean {
    private String beginDate;
    private String endDate;
    /**
     * This is a boxed Integer, so a missing month count stays null. Unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer opMonth;
    /**
     * This is a primitive long, so an unset user id reads as 0 and never as null.
     */
    private long usrId;
    private String lastModifyTime;
    private String opType;
    private String createTime;
    private String clientType;
    /**
     * Holds a channel code. DealBase.getPayChannelHint turns the AliPay, WxPay and ApplePay codes
     * into display names and gives an empty string for any other code.
     */
    private String payChannel;
    private String feeId;
    private String opDesc;
    /**
     * A boxed Float that stays null when absent. Unlike OrderInfoBean, this class has no helper
     * that divides or formats the amount.
     */
    private Float bizOrderAmount;

    public String getBeginDate() {
        return beginDate;
    }

    public Float getBizOrderAmount() {
        return bizOrderAmount;
    }

    public long getBizOrderId() {
        return bizOrderId;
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

    public String getEndDate() {
        return endDate;
    }

    public String getFeeId() {
        return feeId;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getLogId() {
        return logId;
    }

    public String getOpDesc() {
        return opDesc;
    }

    public Integer getOpMonth() {
        return opMonth;
    }

    public String getOpType() {
        return opType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public long getUsrId() {
        return usrId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBizOrderAmount(Float bizOrderAmount) {
        this.bizOrderAmount = bizOrderAmount;
    }

    public void setBizOrderId(long bizOrderId) {
        this.bizOrderId = bizOrderId;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public void setOpDesc(String opDesc) {
        this.opDesc = opDesc;
    }

    public void setOpMonth(Integer opMonth) {
        this.opMonth = opMonth;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }

    /**
     * These three ids are primitive longs, so an unset id reads as 0. Here checkoutOrderId is a
     * long, while OrderInfoBean keeps its checkoutOrderId as a String.
     */
    private long logId;
    private long bizOrderId;
    private long checkoutOrderId;
}
