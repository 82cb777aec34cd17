/*
 * Pairs a business type with a business order id; they start as an empty string and 0 until set.
 */
package cool.welearn.xsz.model.pay;

public class PayContextBean {

    private String bizType = "";
    private long bizOrderId = 0;

    public long getBizOrderId() {
        return bizOrderId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizOrderId(long bizOrderId) {
        this.bizOrderId = bizOrderId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
