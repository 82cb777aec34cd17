/*
 * Holds the outcome of a purchase as three strings, a state, a title and a description, on top of
 * what BaseResponse holds. It only stores values and returns them as given.
 */
package cool.welearn.xsz.model.deal;

import cool.welearn.xsz.model.net.BaseResponse;

public class BuyResultResponse extends BaseResponse {

    private String buyResultDesc;
    /**
     * A plain string that nothing here checks against the BuyResultState values in DealBase. It is
     * null until set.
     */
    private String buyResultState;
    private String buyResultTitle;

    public String getBuyResultDesc() {
        return buyResultDesc;
    }

    public String getBuyResultState() {
        return buyResultState;
    }

    public String getBuyResultTitle() {
        return buyResultTitle;
    }

    public void setBuyResultDesc(String buyResultDesc) {
        this.buyResultDesc = buyResultDesc;
    }

    public void setBuyResultState(String buyResultState) {
        this.buyResultState = buyResultState;
    }

    public void setBuyResultTitle(String buyResultTitle) {
        this.buyResultTitle = buyResultTitle;
    }
}
