/*
 * Wraps a list of institutions in a BaseResponse; unlike the lazily created lists in the other
 * responses, getInstList returns null when no list has been set.
 */
package cool.welearn.xsz.model.inst;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class InstListResponse extends BaseResponse {
    private List<InstItemBean> instList;

    public List<InstItemBean> getInstList() {
        return instList;
    }

    public void setInstList(List<InstItemBean> instList) {
        this.instList = instList;
    }

}
