/*
 * Wraps one InstItemBean in a BaseResponse; getInstInfo returns null when none has been set.
 */
package cool.welearn.xsz.model.inst;

import cool.welearn.xsz.model.net.BaseResponse;

public class InstInfoResponse extends BaseResponse {
    private InstItemBean instInfo;
    public InstItemBean getInstInfo() {
        return instInfo;
    }

    public void setInstInfo(InstItemBean instInfo) {
        this.instInfo = instInfo;
    }
}
