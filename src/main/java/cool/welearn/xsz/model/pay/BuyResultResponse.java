/*
 * Carries the result of a purchase as three strings on top of BaseResponse: a title, a description
 * and a state.
 */
package cool.welearn.xsz.model.pay;

import cool.welearn.xsz.model.net.BaseResponse;

public class BuyResultResponse extends BaseResponse {

    private String buyResultDesc;
    /**
     * The state is plain text. PayBase defines Success, InProgress and Fail constants for buy
     * results, but nothing here checks that the value is one of them.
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
