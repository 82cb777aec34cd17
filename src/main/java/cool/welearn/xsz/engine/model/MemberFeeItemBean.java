/*
 * Describes one fee option by feeId, monthCount, priceOriginal, priceDiscount, priceDiscountMonth,
 * discountRate and a checked flag.
 */
package cool.welearn.xsz.engine.model;

public class MemberFeeItemBean {
    private String discountRate;
    private String feeId;
    /**
     * isChecked is a primitive boolean that starts false and changes only through setChecked. The
     * other fields are boxed or String and are returned as stored, so their getters may give null.
     */
    private boolean isChecked;
    private Integer monthCount;
    /**
     * Prices are Float values, so single-precision rounding applies. Nothing here derives
     * priceDiscount or priceDiscountMonth from priceOriginal, discountRate or monthCount, so they
     * agree with one another only if the setters were given values that agree.
     */
    private Float priceDiscount;
    private Float priceDiscountMonth;
    private Float priceOriginal;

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
