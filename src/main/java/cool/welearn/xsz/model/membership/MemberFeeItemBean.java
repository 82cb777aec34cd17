/*
 * One purchasable fee option: the months covered, the original and discounted prices, a discounted
 * price per month, a discount rate as text, and a checked flag. Nothing here derives one price
 * from another, so the values must arrive consistent with each other.
 */
package cool.welearn.xsz.model.membership;

public class MemberFeeItemBean{
    /**
     * The prices are boxed Float and monthCount is a boxed Integer, so each can be null when
     * absent.
     */
    private Float priceDiscount;
    private String feeId;
    private Float priceOriginal; //原价
    private Integer monthCount;
    private String discountRate;
    private Float priceDiscountMonth; //月优惠价
    /**
     * Accessors isChecked and setChecked make this the bean property named checked, while the
     * field itself is named isChecked; it defaults to false.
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
