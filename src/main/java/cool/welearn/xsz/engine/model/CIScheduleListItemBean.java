/*
 * One schedule slot of a course instance: classroom, teacher, the weeks it runs, the weekday, and
 * a begin and end section. It also carries list forms of the section, classroom, teacher and info
 * fields, plus a merged count. It is Serializable so it can travel inside CiInfoBean, and every
 * list getter returns a fresh empty ArrayList when its field is null. Instances sort by begin
 * section, then by end section, through compareTo.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CIScheduleListItemBean implements Comparable<CIScheduleListItemBean>, Serializable {
    private String classRoomName;
    private String ctId;
    private String teacherName;
    private List<Integer> weekIndexList;
    private int weekdayIndex = 0;
    private int beginSectionIndex = 0;
    /**
     * When the payload omits these numbers, the defaults give a slot on weekday 0 running from
     * section 0 to section 1.
     */
    private int endSectionIndex = 1;
    /**
     * The merged count starts at 0, and only setMergedNum changes it within this class.
     */
    private int mergedNum = 0;

    private List<Integer> beginSectionIndexList;

    private List<Integer> endSectionIndexList;

    private List<String> mClassRoomList;
    private List<String> mCiInfoList;
    private List<String> mTeacherNameList;

    public int getBeginSectionIndex() {
        return beginSectionIndex;
    }

    public List<Integer> getBeginSectionIndexList() {
        // The empty list returned on null is not stored, so items added to it are lost; call
        // setBeginSectionIndexList to keep them. The same holds for every other list getter here.
        return beginSectionIndexList == null ? new ArrayList<>() : beginSectionIndexList;
    }

    public List<String> getCiInfoList() {
        return mCiInfoList == null ? new ArrayList<>() : mCiInfoList;
    }

    public List<String> getClassRoomList() {
        return mClassRoomList == null ? new ArrayList<>() : mClassRoomList;
    }

    public String getClassRoomName() {
        return classRoomName == null ? "" : classRoomName;
    }

    public String getCtId() {
        return ctId;
    }

    public int getEndSectionIndex() {
        return endSectionIndex;
    }

    public List<Integer> getEndSectionIndexList() {
        return endSectionIndexList == null ? new ArrayList<>() : endSectionIndexList;
    }

    public int getMergedNum() {
        return mergedNum;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public List<String> getTeacherNameList() {
        return mTeacherNameList == null ? new ArrayList<>() : mTeacherNameList;
    }

    public List<Integer> getWeekIndexList() {
        return weekIndexList == null ? new ArrayList<>() : weekIndexList;
    }

    public int getWeekdayIndex() {
        return weekdayIndex;
    }

    public void setBeginSectionIndex(int beginSectionIndex) {
        this.beginSectionIndex = beginSectionIndex;
    }

    public void setBeginSectionIndexList(List<Integer> beginSectionIndexList) {
        this.beginSectionIndexList = beginSectionIndexList;
    }

    public void setCiInfoList(List<String> CiInfoList) {
        this.mCiInfoList = CiInfoList;
    }

    public void setClassRoomList(List<String> classRoomList) {
        this.mClassRoomList = classRoomList;
    }

    public void setClassRoomName(String classRoomName) {
        this.classRoomName = classRoomName;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public void setEndSectionIndex(int endSectionIndex) {
        this.endSectionIndex = endSectionIndex;
    }

    public void setEndSectionIndexList(List<Integer> endSectionIndexList) {
        this.endSectionIndexList = endSectionIndexList;
    }

    public void setMergedNum(int mergedNum) {
        this.mergedNum = mergedNum;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherNameList(List<String> teacherNameList) {
        this.mTeacherNameList = teacherNameList;
    }

    public void setWeekIndexList(List<Integer> weekIndexList) {
        this.weekIndexList = weekIndexList;
    }

    public void setWeekdayIndex(int weekdayIndex) {
        this.weekdayIndex = weekdayIndex;
    }

    @Override
    public int compareTo(CIScheduleListItemBean o) {
        // Example: begin 3 against begin 1 gives 2, so this slot sorts after the other. With equal
        // begins, end 4 against end 2 gives 2, so the tie is broken by end section. A result of 0
        // means both bounds match.
        int r = getBeginSectionIndex() - o.getBeginSectionIndex();
        if (r == 0) {
            return getEndSectionIndex() - o.getEndSectionIndex();
        } else return r;
    }
}
