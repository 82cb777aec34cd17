/*
 * Purchase result model extending the shared code and msg with a title, description and state, all
 * kept as plain strings.
 */
package cool.welearn.xsz.engine.model;

/**
 * 购买结果
 */
public class BuyResultResponse extends BaseResponse {

    private String buyResultDesc;

    /**
     * State is a raw string, and these getters return null when a field was never set, with no
     * empty-string fallback.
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
