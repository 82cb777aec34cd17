/*
 * Serializable container for a timetable's courses. It has a null-safe getter and one query that
 * picks the courses with no lesson in a given week by asking each
 * CourseInstanceBean.isCourseOnWeek.
 */
package cool.welearn.xsz.model.ci;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseInstanceListBean implements Serializable {
    private List<CourseInstanceBean> courseInstanceList;

    public CourseInstanceListBean() {
        this.courseInstanceList = new ArrayList();
    }

    /**
     * A course is kept when isCourseOnWeek is false, so a course with an empty schedule list
     * appears for every week. The list is read through getCourseInstanceList, so a null list gives
     * an empty result.
     */
    public List<CourseInstanceBean> getCiListOffForWeek(int targetOffWeek) {
        List<CourseInstanceBean> targetList = new ArrayList();
        Iterator<CourseInstanceBean> it = getCourseInstanceList().iterator();
        while (it.hasNext()) {
            CourseInstanceBean tempCI = it.next();
            if (!tempCI.isCourseOnWeek(targetOffWeek)) {
                targetList.add(tempCI);
            }
        }
        return targetList;
    }

    public List<CourseInstanceBean> getCourseInstanceList() {
        if (courseInstanceList == null) {
            courseInstanceList = new ArrayList();
        }
        return courseInstanceList;
    }

    public void setCourseInstanceList(List<CourseInstanceBean> courseInstanceList) {
        this.courseInstanceList = courseInstanceList;
    }
}
