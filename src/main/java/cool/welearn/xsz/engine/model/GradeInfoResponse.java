/*
 * Extends BaseResponse with one GradeInfoBean; getGradeInfo returns null when none was set.
 */
package cool.welearn.xsz.engine.model;

public class GradeInfoResponse extends BaseResponse {
    private GradeInfoBean gradeInfo;

    public GradeInfoBean getGradeInfo() {
        return gradeInfo;
    }

    public void setGradeInfo(GradeInfoBean gradeInfo) {
        this.gradeInfo = gradeInfo;
    }
}
