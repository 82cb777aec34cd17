/*
 * Extends BaseResponse with a list of InstItemBean records; unlike GradeListResponse, getInstList
 * returns null when no list was set.
 */
package cool.welearn.xsz.engine.model;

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
