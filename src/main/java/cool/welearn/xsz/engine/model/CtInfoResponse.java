package cool.welearn.xsz.engine.model;

public class CtInfoResponse extends BaseResponse {

    /**
     * Parsed form of ctInfo, unlike AddCiResponse, which keeps it as a string.
     */
    private CtInfoBean ctInfo;

    public CtInfoBean getCtInfo() {
        return ctInfo;
    }

    public void setCtInfo(CtInfoBean ctInfo) {
        this.ctInfo = ctInfo;
    }
}
