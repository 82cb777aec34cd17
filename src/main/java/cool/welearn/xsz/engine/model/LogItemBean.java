/*
 * Holds one log record: beginDate and endDate, feeId, bizOrderId, checkoutOrderId and
 * bizOrderAmount, payChannel, clientType, opType, opDesc, opMonth, usrId and timestamps. Numeric
 * values use boxed Float and Integer, and no getter supplies a default, so any getter can return
 * null when its field was never set. MemberRecordsResponse carries a list of these records.
 */
package cool.welearn.xsz.engine.model;

public class LogItemBean {
    private String beginDate;
    /**
     * bizOrderAmount is a Float, so amounts carry single-precision rounding; for example, 0.1f is
     * stored as about 0.100000001.
     */
    private Float bizOrderAmount;
    private Integer bizOrderId;
    private Integer checkoutOrderId;
    private String clientType;
    private String createTime;
    private String endDate;
    private String feeId;
    private String lastModifyTime;
    private Integer logId;
    private String opDesc;
    private Integer opMonth;
    private String opType;
    private String payChannel;
    /**
     * usrId is an Integer here, while GradeInfoBean and ImportTaskItemBean keep usrId as a String.
     * Comparing across these types needs a conversion; for example, String.valueOf(getUsrId())
     * turns a null Integer into "null".
     */
    private Integer usrId;

    public String getBeginDate() {
        return beginDate;
    }

    public Float getBizOrderAmount() {
        return bizOrderAmount;
    }

    public Integer getBizOrderId() {
        return bizOrderId;
    }

    public Integer getCheckoutOrderId() {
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

    public Integer getLogId() {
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

    /**
     * Unboxing a null from these Integer or Float getters into a primitive, as in int id =
     * getLogId(), throws NullPointerException.
     */
    public Integer getUsrId() {
        return usrId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBizOrderAmount(Float bizOrderAmount) {
        this.bizOrderAmount = bizOrderAmount;
    }

    public void setBizOrderId(Integer bizOrderId) {
        this.bizOrderId = bizOrderId;
    }

    public void setCheckoutOrderId(Integer checkoutOrderId) {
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

    public void setLogId(Integer logId) {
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

    public void setUsrId(Integer usrId) {
        this.usrId = usrId;
    }
}
