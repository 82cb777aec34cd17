package cool.welearn.xsz.model.grade.common;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's grades (grade/getUsrGradeList), also the gradeJson of a grade import's result.
 */
public class GradeListResponse extends BaseResponse {
    private List<GradeInfoBean> gradeList;

    public List<GradeInfoBean> getGradeList() {
        // A missing list reads as empty, so callers can count and iterate it directly.
        return gradeList == null ? new ArrayList<>() : gradeList;
    }

    public void setGradeList(List<GradeInfoBean> gradeList) {
        this.gradeList = gradeList;
    }
}
