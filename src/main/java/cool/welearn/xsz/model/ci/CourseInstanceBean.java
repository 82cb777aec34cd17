/*
 * One course in a timetable: identity, credit, remark, display settings and its list of weekly
 * schedule entries. Queries by week or weekday ask each CourseScheduleBean and collect the matches
 * into new lists. After the schedules are loaded, buildTransientAttr pushes the table id, course
 * id and course name down into every entry. getCourseSet fills in a palette colour whenever no
 * usable colour is stored.
 */
package cool.welearn.xsz.model.ci;

import app.timetable.ParseUtils;

import cool.welearn.xsz.model.cs.CourseScheduleBean;

import text.HtmlText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseInstanceBean implements Serializable {
    private String courseAttribute;
    private String courseId;
    private String courseName;
    private CourseSetBean courseSet;
    private String credit;
    /**
     * This field is transient, so Java serialization skips it and a deserialized instance reads 0
     * until setCtId or buildTransientAttr runs.
     */
    private transient long ctId = 0L;
    private CourseInstanceRemarkBean remark;
    private List<CourseScheduleBean> scheduleList;

    public CourseInstanceBean() {
        this.courseId = "";
        this.courseName = "";
        this.credit = "";
        this.courseAttribute = "";
        this.remark = new CourseInstanceRemarkBean();
        this.scheduleList = new ArrayList();
    }

    /**
     * Replaces any existing course set. Index example: a name hash of -23 with a 10-colour palette
     * gives abs 23 and 23 % 10 = 3, so the same name maps to the same colour each time.
     */
    public void buildDefaultCourseSet() {
        CourseSetBean courseSetBean = new CourseSetBean();
        courseSet = courseSetBean;
        // Pick a stable palette colour from the course name
        courseSetBean.setBgColor("#" + Integer.toHexString(HtmlText.COLORS[Math.abs(courseName.hashCode()) % HtmlText.COLORS.length]));
    }

    /**
     * Copies ctId, courseId and courseName into each schedule currently in the list. Schedules
     * added later do not receive them, so call this again after changing the list, the id or the
     * name.
     */
    public void buildTransientAttr(long ctId) {
        this.ctId = ctId;
        Iterator<CourseScheduleBean> it = scheduleList.iterator();
        while (it.hasNext()) {
            CourseScheduleBean schedule = it.next();
            schedule.setCtId(this.ctId);
            schedule.setCourseId(this.courseId);
            schedule.setCourseName(this.courseName);
        }
    }

    /**
     * The string getters return an empty string in place of null, so the setters may take null
     * without breaking readers.
     */
    public String getCourseAttribute() {
        return courseAttribute == null ? "" : courseAttribute;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    /**
     * Repairs the display settings on read: a missing set, or one whose colour string is shorter
     * than 9 characters, is replaced through buildDefaultCourseSet. The result is never null, and
     * a stored 7-character "#RRGGBB" value is overwritten.
     */
    public CourseSetBean getCourseSet() {
        if (courseSet == null || !courseSet.isBgColorSet()) {
            buildDefaultCourseSet();
        }
        return courseSet;
    }

    public String getCredit() {
        return credit == null ? "" : credit;
    }

    /**
     * Joins each schedule's hint in list order; the index check puts a newline between entries but
     * not after the last one, and an empty list yields the empty string.
     */
    public String getCsListHint() {
        String hint = "";
        for (int i = 0; i < scheduleList.size(); i++) {
            CourseScheduleBean schedule = scheduleList.get(i);
            hint = ParseUtils.newBuilderFrom(hint).append(schedule.getCsHint()).toString();
            if (i != scheduleList.size() - 1) {
                hint = ParseUtils.concat(hint, "\n");
            }
        }
        return hint;
    }

    public long getCtId() {
        return this.ctId;
    }

    public CourseInstanceRemarkBean getRemark() {
        return remark;
    }

    /**
     * A null list is replaced by a new empty list that is stored, so additions made through the
     * returned list are kept.
     */
    public List<CourseScheduleBean> getScheduleList() {
        if (scheduleList == null) {
            scheduleList = new ArrayList();
        }
        return scheduleList;
    }

    /**
     * Returns a new list of the schedules that match both the week and the weekday, in list order,
     * or an empty list when none match.
     */
    public List<CourseScheduleBean> getScheduleListOnWeekday(int targetWeek, int targetWeekday) {
        List<CourseScheduleBean> targetList = new ArrayList();
        Iterator<CourseScheduleBean> it = scheduleList.iterator();
        while (it.hasNext()) {
            CourseScheduleBean schedule = it.next();
            if (schedule.isCourseOnWeekday(targetWeek, targetWeekday)) {
                targetList.add(schedule);
            }
        }
        return targetList;
    }

    /**
     * Returns true as soon as any schedule falls in the week, and false for an empty schedule
     * list.
     */
    public boolean isCourseOnWeek(int targetWeek) {
        for (CourseScheduleBean schedule : scheduleList) {
            if (schedule.isCourseOnWeek(targetWeek)) {
                return true;
            }
        }
        return false;
    }

    public void setCourseAttribute(String courseAttribute) {
        this.courseAttribute = courseAttribute;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseSet(CourseSetBean courseSet) {
        this.courseSet = courseSet;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCtId(long ctId) {
        this.ctId = ctId;
    }

    public void setRemark(CourseInstanceRemarkBean remark) {
        this.remark = remark;
    }

    public void setScheduleList(List<CourseScheduleBean> scheduleList) {
        this.scheduleList = scheduleList;
    }
}
