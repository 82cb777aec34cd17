/*
 * Extends BaseResponse with a list of InstSectionTimeBean entries. getInstSectionTimeList returns
 * a new empty ArrayList for a null field, so callers can loop without a null check, but edits to
 * that empty list are not kept.
 */
package cool.welearn.xsz.engine.model;

import java.util.ArrayList;
import java.util.List;

public class InstSectionTimeListResponse extends BaseResponse {
    private List<InstSectionTimeBean> instSectionTimeList;

    public List<InstSectionTimeBean> getInstSectionTimeList() {
        return instSectionTimeList == null ? new ArrayList<>() : instSectionTimeList;
    }

    public void setInstSectionTimeList(List<InstSectionTimeBean> instSectionTimeList) {
        this.instSectionTimeList = instSectionTimeList;
    }
}
