/*
 * Wraps a single GradeInfoBean in a BaseResponse; the bean reads null when none was set.
 */
package cool.welearn.xsz.model.grade.common;

import cool.welearn.xsz.model.net.BaseResponse;

public class GradeInfoResponse extends BaseResponse {
    private GradeInfoBean gradeInfo;

    public GradeInfoBean getGradeInfo() {
        return gradeInfo;
    }

    public void setGradeInfo(GradeInfoBean gradeInfo) {
        this.gradeInfo = gradeInfo;
    }
}
