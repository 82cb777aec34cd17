/*
 * Course instance model holding name, id, credit and attribute strings, an optional remark and its
 * schedule slots; CiListInfoBean holds a list of these. String getters turn null into an empty
 * string, while getRemark and getScheduleList return null as stored.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程信息类，课程名称、课程学分、课程属性、备注、上课安排
 */
public class CiInfoBean implements Serializable {
    private String courseAttribute;
    private String courseId;
    private String courseName;
    /**
     * Credit is stored as text, so any arithmetic needs parsing, and an empty result from the
     * getter means the value was absent.
     */
    private String credit;
    private CIRemarkBean remark;
    private List<CIScheduleListItemBean> scheduleList;

    public String getCourseAttribute() {
        return courseAttribute == null ? "" : courseAttribute;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public String getCredit() {
        return credit == null ? "" : credit;
    }

    public CIRemarkBean getRemark() {
        return remark;
    }

    public List<CIScheduleListItemBean> getScheduleList() {
        // Unlike CiListInfoBean, this getter has no empty-list fallback, so iterate only after a
        // null check.
        return scheduleList;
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

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setRemark(CIRemarkBean remark) {
        this.remark = remark;
    }

    public void setScheduleList(List<CIScheduleListItemBean> scheduleList) {
        this.scheduleList = scheduleList;
    }
}
