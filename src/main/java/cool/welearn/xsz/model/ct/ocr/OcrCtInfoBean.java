/*
 * Holds the recognized courses of one table. It finds the first course that failed OCR and resets
 * every course's status.
 */
package cool.welearn.xsz.model.ct.ocr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OcrCtInfoBean implements Serializable {
    private List<OcrCourseInfoBean> courseInfoList;

    public void addCourse(OcrCourseInfoBean courseInfoBean) {
        if (courseInfoList == null) {
            courseInfoList = new ArrayList<>();
        }
        courseInfoList.add(courseInfoBean);
    }

    public List<OcrCourseInfoBean> getCourseInfoList() {
        return courseInfoList;
    }

    /**
     * Returns the name of the first course whose status is Error, or an empty string when none
     * failed.
     */
    public String getCourseNameForOcrFail() {
        // Needs the list to exist, from setCourseInfoList or at least one addCourse call.
        for (OcrCourseInfoBean courseInfo : courseInfoList) {
            if (!courseInfo.isOcrPass()) {
                return courseInfo.getCourseName();
            }
        }
        return "";
    }

    public void resetOcrResult() {
        // Resets only the course-level status. The schedules inside each course keep their own
        // status.
        for (OcrCourseInfoBean courseInfo : courseInfoList) {
            courseInfo.resetOcrResult();
        }
    }

    public void setCourseInfoList(List<OcrCourseInfoBean> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }
}
