/*
 * Response that carries one CtInfoBean alongside the BaseResponse fields; ctInfo stays null until
 * it is set.
 */
package cool.welearn.xsz.model.ct.base;

import cool.welearn.xsz.model.net.BaseResponse;

public class CtInfoResponse extends BaseResponse {

    private CtInfoBean ctInfo;

    public CtInfoBean getCtInfo() {
        return ctInfo;
    }

    public void setCtInfo(CtInfoBean ctInfo) {
        this.ctInfo = ctInfo;
    }
}
