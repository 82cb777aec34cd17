/*
 * Grade query response: the status code and message from BaseRes plus a list of GradeItem, which
 * is empty until filled. Equality ignores the inherited fields.
 */
package com.velnovik.parser.html.bean;


import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
public class GradeJson extends BaseRes {
    private List<GradeItem> gradeList = new ArrayList<>();

    public GradeJson() {}

    /**
     * Copies only code and msg; gradeList stays empty for the caller to fill.
     */
    public GradeJson(BaseRes rawResponse) {
        this.code = rawResponse.code;
        this.msg = rawResponse.msg;
    }
}
