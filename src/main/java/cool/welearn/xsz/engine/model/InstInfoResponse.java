/*
 * Extends BaseResponse with one InstItemBean; getInstInfo may return null.
 */
package cool.welearn.xsz.engine.model;

public class InstInfoResponse extends BaseResponse {
    private InstItemBean instInfo;

    public InstItemBean getInstInfo() {
        return instInfo;
    }

    public void setInstInfo(InstItemBean instInfo) {
        this.instInfo = instInfo;
    }
}
