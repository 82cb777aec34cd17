/*
 * Models one course table: ids, name, academic year and semester, status, start date and
 * timestamp, week and section counts, display options, section times, an image list, its course
 * instances and a settings bean. buildTransientAttr hands ctId down to the settings and to every
 * course instance, so it has to run once ctId is set. Week queries turn a timestamp into a
 * zero-based week number counted from beginTs. Schedule queries gather the schedules of all course
 * instances for one week and weekday. The settings can be copied with bakCtSet and put back with
 * restoreCtSet.
 */
package cool.welearn.xsz.model.ct.base;

import app.util.JsonUtils;

import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.ci.CourseInstanceListBean;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.ct.set.CtSetBean;
import cool.welearn.xsz.model.inst.SectionTimeListBean;

import picker.PickerDialogs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import constants.AppConstants;

public class CtInfoBean implements Serializable {

    /**
     * Values status may take; new beans start as Status_InUse, and isInUse compares status with
     * it.
     */
    public static final String Status_Delete = "DELETE";
    public static final String Status_InUse = "IN_USE";
    public static final String Status_NoUse = "NO_USE";

    private long ctId = 0L;
    private String ctName = "";
    private String collegeYearBegin = "";
    private String collegeYearEnd = "";
    private String semester = "";
    private long instId = 0L;
    private long usrId = 0L;
    private String status = Status_InUse;
    private String beginDate = "";
    private long beginTs = 0L;
    private int weekCount = 0;
    /**
     * Display options start as "OFF" and "NORMAL"; their getters read null as an empty string.
     */
    private String showRemind = "OFF";
    private String showEmptyRow = "NORMAL";
    private int sectionCount = 0;
    private SectionTimeListBean sectionJson = new SectionTimeListBean();
    private CtImgListBean ctImgJson = new CtImgListBean();
    private CourseInstanceListBean courseInstanceJson = new CourseInstanceListBean();
    private CtSetBean ctSet = new CtSetBean();
    private String createTime = "";
    private String lastModifyTime = "";

    //不参与序列化
    private transient CtSetBean bakCtSet = null;

    /**
     * Round-trips ctSet through JSON so the backup is a separate object that later edits to ctSet
     * do not reach, then builds the copy's transient attributes from ctId.
     */
    public void bakCtSet() {
        bakCtSet = JsonUtils.fromJson(JsonUtils.toJson(ctSet), CtSetBean.class);
        bakCtSet.buildTransientAttr(ctId);
    }

    /**
     * Call after ctId is set, since ctSet and each course instance receive it here; an empty
     * instance list just skips the loop.
     */
    public void buildTransientAttr() {
        ctSet.buildTransientAttr(ctId);

        List<CourseInstanceBean> ciList = courseInstanceJson.getCourseInstanceList();
        for (CourseInstanceBean ciBean : ciList) {
            ciBean.buildTransientAttr(ctId);
        }
    }


    /**
     * Like the name, year, semester, status and display getters, this turns null into an empty
     * string so callers can use the value without a null check.
     */
    public String getBeginDate() {
        return beginDate == null ? "" : beginDate;
    }

    public long getBeginTs() {
        return beginTs;
    }

    /**
     * Returns the first course instance, in list order, whose course id equals courseId, or null
     * when none matches.
     */
    public CourseInstanceBean getCiInfoBean(String courseId) {
        List<CourseInstanceBean> ciList = getCiList().getCourseInstanceList();
        for (CourseInstanceBean ciBean : ciList) {
            if (ciBean.getCourseId().equals(courseId)) {
                return ciBean;
            }
        }
        return null;
    }

    public CourseInstanceListBean getCiList() {
        return courseInstanceJson;
    }

    public List<CourseInstanceBean> getCiListOffForWeek(int weekIndex) {
        return courseInstanceJson.getCiListOffForWeek(weekIndex);
    }

    public String getCollegeYearBegin() {
        return collegeYearBegin == null ? "" : collegeYearBegin;
    }

    public String getCollegeYearEnd() {
        return collegeYearEnd == null ? "" : collegeYearEnd;
    }


    /**
     * Counts course instances, not schedules; an empty list gives 0.
     */
    public int getCourseInstanceCount() {
        return getCiList().getCourseInstanceList().size();
    }

    /**
     * The field holds a CourseInstanceListBean, but this getter and its setter expose it as JSON
     * text: it is serialised here and parsed in setCourseInstanceJson.
     */
    public String getCourseInstanceJson() {
        return JsonUtils.toJson(courseInstanceJson);
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public long getCtId() {
        return ctId;
    }

    public CtImgListBean getCtImgJson() {
        return ctImgJson;
    }

    public String getCtName() {
        return ctName == null ? "" : ctName;
    }

    public CtSetBean getCtSet() {
        return ctSet;
    }

    /**
     * Uses the current time in seconds, so beginTs must also be in seconds for the week index to
     * come out right.
     */
    public int getCurrentWeekIndex() {
        long nowTs = PickerDialogs.nowSeconds();
        return getTsWeekIndex(nowTs);
    }

    public String getCurrentWeekIndexHint() {
        // The index is zero-based, so 1 is added for display: index 0 gives "第1周", and a time one
        // second before beginTs gives index -1 and "第0周".
        int weekIndex = getCurrentWeekIndex();
        return String.format("第%d周", weekIndex + 1);
    }

    public long getInstId() {
        return instId;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }


    /**
     * Gathers the schedules of every course instance for the week and weekday, then sorts them by
     * CourseScheduleBean's natural order.
     */
    public List<CourseScheduleBean> getScheduleListOnWeekday(int weekIndex, int weekday) {
        ArrayList<CourseScheduleBean> result = new ArrayList<>();
        List<CourseInstanceBean> ciList = courseInstanceJson.getCourseInstanceList();
        for (CourseInstanceBean ciBean : ciList) {
            result.addAll(ciBean.getScheduleListOnWeekday(weekIndex, weekday));
        }
        // Sorting needs CourseScheduleBean to be Comparable; a week with no classes, or no
        // instances at all, yields an empty list.
        Collections.sort(result);
        return result;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public SectionTimeListBean getSectionJson() {
        return sectionJson;
    }

    public String getSemester() {
        return semester == null ? "" : semester;
    }

    public String getShowEmptyRow() {
        return showEmptyRow == null ? "" : showEmptyRow;
    }

    public String getShowRemind() {
        return showRemind == null ? "" : showRemind;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }


    /**
     * Returns how many whole weeks ts lies after beginTs, rounding down for earlier times; both
     * values must be in the same unit, seconds.
     */
    public int getTsWeekIndex(long ts) {
        long beginTs = this.beginTs;

        long timeDis = ts - beginTs;
        ArrayList<String> weekAbbr = AppConstants.weekAbbrList;
        //一周的秒数
        int oneWeekSec = 604800;
        // Example: beginTs 1000 and ts 1000 + 2*604800 + 5 give timeDis 1209605 and week 2; ts
        // 1000 - 604801 gives -1 from the division.
        int weekIndex = (int) (timeDis / oneWeekSec);

        // Division truncates toward zero, so times before beginTs, unless a whole number of weeks
        // earlier, move one week earlier: one second before beginTs gives -1 instead of 0.
        if (timeDis < 0 && timeDis % oneWeekSec != 0) {
            // In that second case the remainder is -1, which is not zero, so the result becomes
            // -2; a ts exactly 604800 before beginTs stays at -1.
            weekIndex--;
        }

        return weekIndex;
    }


    public long getUsrId() {
        return usrId;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public String getWeekCountHint() {
        // Formats the raw week count, so 18 gives "共18周".
        return String.format("共%s周", getWeekCount());
    }

    /**
     * False when sectionJson is null or its section list is empty, true otherwise.
     */
    public boolean hasSectionTime() {
        SectionTimeListBean sectionJson = this.sectionJson;
        if (sectionJson == null) {
            return false;
        }

        List<?> sectionList = sectionJson.getSectionTimeList();
        if (sectionList.size() == 0) {
            return false;
        }

        return true;
    }

    public boolean isInUse() {
        return this.status.equals(Status_InUse);
    }

    /**
     * Does nothing until bakCtSet has run. After it, ctSet becomes the backup object itself, and
     * that object is still held as bakCtSet, so the two fields then share one instance.
     */
    public void restoreCtSet() {
        if (bakCtSet == null) {
            return;
        }
        ctSet = bakCtSet;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeginTs(long beginTs) {
        this.beginTs = beginTs;
    }

    public void setCollegeYearBegin(String collegeYearBegin) {
        this.collegeYearBegin = collegeYearBegin;
    }

    public void setCollegeYearEnd(String collegeYearEnd) {
        this.collegeYearEnd = collegeYearEnd;
    }

    /**
     * Parses the JSON text into a new CourseInstanceListBean that replaces the current one; the
     * new instances do not get ctId until buildTransientAttr runs again.
     */
    public void setCourseInstanceJson(String courseInstanceJson) {
        this.courseInstanceJson = JsonUtils.fromJson(courseInstanceJson, CourseInstanceListBean.class);
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCtId(long ctId) {
        this.ctId = ctId;
    }

    public void setCtImgJson(CtImgListBean ctImgJson) {
        this.ctImgJson = ctImgJson;
    }

    public void setCtName(String ctName) {
        this.ctName = ctName;
    }

    public void setCtSet(CtSetBean ctSet) {
        this.ctSet = ctSet;
    }

    public void setInstId(long instId) {
        this.instId = instId;
    }


    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }


    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setSectionJson(SectionTimeListBean sectionJson) {
        this.sectionJson = sectionJson;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setShowEmptyRow(String showEmptyRow) {
        this.showEmptyRow = showEmptyRow;
    }

    public void setShowRemind(String showRemind) {
        this.showRemind = showRemind;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }
}
