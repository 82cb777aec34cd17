/*
 * Response adding one paper's info to the inherited code and msg; getPaper returns null until it
 * is set.
 */
package cool.welearn.xsz.model.paper;

import cool.welearn.xsz.model.net.BaseResponse;

public class PaperInfoResponse extends BaseResponse {

    private PaperInfoBean paper;


    public PaperInfoBean getPaper() {
        return paper;
    }

    public void setPaper(PaperInfoBean paper) {
        this.paper = paper;
    }
}
