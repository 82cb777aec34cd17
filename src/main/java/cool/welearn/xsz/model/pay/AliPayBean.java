package cool.welearn.xsz.model.pay;

/**
 * Alipay's part of a pay answer: the signed order string the Alipay client is started with.
 */
public class AliPayBean {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
