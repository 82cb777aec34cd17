/*
 * Wraps a semester list. When the field is null, getSemesterList returns a fresh empty ArrayList,
 * so changes to that returned list are not kept in this object.
 */
package cool.welearn.xsz.engine.model;

import java.util.ArrayList;
import java.util.List;

public class SemesterResponse extends BaseResponse {
    private List<SemesterItemBean> semesterList;

    public List<SemesterItemBean> getSemesterList() {
        return semesterList == null ? new ArrayList<>() : semesterList;
    }

    public void setSemesterList(List<SemesterItemBean> semesterList) {
        this.semesterList = semesterList;
    }
}
