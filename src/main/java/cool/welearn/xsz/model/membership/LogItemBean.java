/*
 * One entry in a membership log: the user, the operation type and description, the linked orders,
 * fee and payment details, and the date range covered. Every field is a plain get/set pair with no
 * logic. Dates and times are kept as the strings received, so no parsing, validation or ordering
 * happens here.
 */
package cool.welearn.xsz.model.membership;

public class LogItemBean {
    private long logId;
    private long usrId;
    private String opType;
    private String opDesc;
    private String lastModifyTime;
    private String createTime;
    private String feeId;
    private String endDate;
    /**
     * Boxed Float, so a missing amount stays null; unboxing it to float while null throws
     * NullPointerException.
     */
    private Float bizOrderAmount;
    private String payChannel;
    /**
     * checkoutOrderId and bizOrderId are primitive longs, so a missing id reads back as 0, not
     * null.
     */
    private long checkoutOrderId;
    private long bizOrderId;
    private String beginDate;
    private String clientType;
    /**
     * Boxed Integer like bizOrderAmount, so it can be null when no month count was given.
     */
    private Integer opMonth;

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
}
