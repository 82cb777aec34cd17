/*
 * Extends BaseResponse with a list of GradeInfoBean records. When the list is null, getGradeList
 * hands back a fresh empty ArrayList, so items added to that list are not kept.
 */
package cool.welearn.xsz.engine.model;

import java.util.ArrayList;
import java.util.List;

public class GradeListResponse extends BaseResponse {
    private List<GradeInfoBean> gradeList;

    public List<GradeInfoBean> getGradeList() {
        return gradeList == null ? new ArrayList<>() : gradeList;
    }

    public void setGradeList(List<GradeInfoBean> gradeList) {
        this.gradeList = gradeList;
    }
}
