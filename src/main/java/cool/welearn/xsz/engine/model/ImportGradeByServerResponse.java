/*
 * Extends BaseResponse with one imported GradeJson object; getGradeJson returns null if none was
 * set.
 */
package cool.welearn.xsz.engine.model;

import com.velnovik.parser.html.bean.GradeJson;

public class ImportGradeByServerResponse extends BaseResponse {
    private GradeJson gradeJson;

    public GradeJson getGradeJson() {
        return gradeJson;
    }

    public void setGradeJson(GradeJson gradeJson) {
        this.gradeJson = gradeJson;
    }
}
