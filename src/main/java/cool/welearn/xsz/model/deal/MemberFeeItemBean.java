/*
 * Describes one membership fee option that can be bought: its id, month count, discount rate text,
 * and original, discounted and per-month discounted prices. It also carries a checked flag that
 * can be changed. Instances sit in the fee list of MemberFeeResponse. The class does no
 * arithmetic, so each price is only what was set.
 */
package cool.welearn.xsz.model.deal;

public class MemberFeeItemBean {

    private String feeId;
    private Integer monthCount;
    /**
     * Kept as a String, so it is never parsed or checked as a number here.
     */
    private String discountRate;
    private Float priceDiscount;
    private Float priceDiscountMonth;
    private Float priceOriginal;
    /**
     * A primitive boolean that starts false and changes only through setChecked. Unlike the boxed
     * price and month fields, it can never be null.
     */
    private boolean isChecked;

    public String getDiscountRate() {
        return discountRate;
    }

    public String getFeeId() {
        return feeId;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public Float getPriceDiscount() {
        return priceDiscount;
    }

    public Float getPriceDiscountMonth() {
        return priceDiscountMonth;
    }

    public Float getPriceOriginal() {
        return priceOriginal;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public void setPriceDiscount(Float priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public void setPriceDiscountMonth(Float priceDiscountMonth) {
        this.priceDiscountMonth = priceDiscountMonth;
    }

    public void setPriceOriginal(Float priceOriginal) {
        this.priceOriginal = priceOriginal;
    }
}
