/*
 * Result of importing grades through the server: a parse result with its description, the Cyvavex
 * address used, and the parsed grades as a GradeListResponse nested inside this response. All four
 * are plain fields with no defaults, so any of them reads null when the response lacks it.
 */
package cool.welearn.xsz.model.grade.imports;

import cool.welearn.xsz.model.grade.common.GradeListResponse;
import cool.welearn.xsz.model.net.BaseResponse;

public class ImportGradeByServerResponse extends BaseResponse {
    private String parseResult;
    private String parseDesc;
    private String cyvavexUrl;
    private GradeListResponse gradeJson;

    public GradeListResponse getGradeJson() {
        return gradeJson;
    }

    public String getCyvavexUrl() {
        return cyvavexUrl;
    }

    public String getParseDesc() {
        return parseDesc;
    }

    public String getParseResult() {
        return parseResult;
    }

    public void setGradeJson(GradeListResponse gradeJson) {
        this.gradeJson = gradeJson;
    }

    public void setCyvavexUrl(String cyvavexUrl) {
        this.cyvavexUrl = cyvavexUrl;
    }

    public void setParseDesc(String parseDesc) {
        this.parseDesc = parseDesc;
    }

    public void setParseResult(String parseResult) {
        this.parseResult = parseResult;
    }
}
