/*
 * Describes one scheduled slot of a course: weekday, section range, room, teacher and the list of
 * weeks it runs. The hint methods turn these into display text, showing section and week indexes
 * one-based. getWeekRangeHint groups the weeks through getMergeWeekIndexList and formats each
 * group with getWeekSegmentRangeHint. Instances sort by section through compareTo, and the week
 * and weekday queries test whether the slot falls on a given day.
 */
package cool.welearn.xsz.model.cs;

import app.timetable.ParseUtils;

import app.normalize.WeekdayAliases;

import codec.ByteCodec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseScheduleBean implements Comparable<CourseScheduleBean>, Serializable {
    private int weekdayIndex=0;//第几天
    private int beginSectionIndex=0;//开始第几节
    private int endSectionIndex=1;//结束第几节
    private String classRoomName;//教室名称
    private String teacherName;//教师名称
    private List<Integer> weekIndexList;//周次列表
    /**
     * Transient, so Java serialization skips these three, and they must be set again after an
     * object is read back.
     */
    private transient long ctId;
    private transient String courseId;
    private transient String courseName;


    public int getBeginSectionIndex() {
        return beginSectionIndex;
    }

    public String getClassRoomName() {
        // Empty room names are shown as a fixed placeholder, while isSameCs still compares the raw
        // field.
        if(isClassRoomNameEmpty()) return "地点未知";
        return classRoomName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    //课程时间和地点
    public String getCsHint() {
        String result="";
        result+=getWeekRangeHint()+"；";
        // A weekday index missing from the alias map falls back to the Monday label.
        result+=WeekdayAliases.dayNames.getOrDefault(weekdayIndex,"星期一")+"；";
        result+=getSectionRangeHint();
        return result;
    }

    public String getCsHint_SectionAddress() {
        String result="";
        result+=getSectionRangeHint()+"，";
        result+=getClassRoomName();
        return result;
    }

    public long getCtId() {
        return ctId;
    }

    public int getEndSectionIndex() {
        return endSectionIndex;
    }

    //获取合并后的周次列表
    public ArrayList<ArrayList<Integer>> getMergeWeekIndexList() {
        //合并规则：与下一周次间距不超过2周时，按相同间距连续的周次合并为一段
        ArrayList<ArrayList<Integer>> mergeWeekIndexList = new ArrayList<>();
        // Walks the week list once. Each outer pass opens a group with the current week. If the
        // gap to the next week is more than 2, that next week opens its own group on the following
        // pass. Otherwise the inner loop keeps adding weeks as long as each gap equals that first
        // step, with the helper's return value becoming the next position. The field is read
        // directly, so weekIndexList must already be non-null.
        int i = 0;
        while (i < weekIndexList.size()) {
            //创建子列表
            ArrayList<Integer> subWeekIndexList = new ArrayList<>();
            int subIndex = weekIndexList.get(i);
            subWeekIndexList.add(subIndex);
            //添加子列表到主列表
            mergeWeekIndexList.add(subWeekIndexList);
            // The last week has no successor to compare with, so its group ends here.
            if (i >= weekIndexList.size() - 1) break;
            i++;
            //与下一个周次的间距
            int step = weekIndexList.get(i) - subIndex;
            if (step > 2) continue;
            //按相同间距逐个合并
            while (i < weekIndexList.size()) {
                int nexIndex = weekIndexList.get(i);
                i = ParseUtils.addIntegerToList(nexIndex, subWeekIndexList, i, 1);
                if (i >= weekIndexList.size()) break;
                //判断后面的元素是否满足本次的间距
                if (weekIndexList.get(i) - nexIndex != step) break;
            }
        }
        return mergeWeekIndexList;
    }

    public String getSectionRangeHint() {
        // Indexes are shown one-based, so begin 0 and end 1 give the range 1-2.
        return ParseUtils.concat(ParseUtils.newBuilderFrom(""+(beginSectionIndex+1))+"-"+(endSectionIndex+1),"节") ;
    }

    public String getTeacherName() {
        if (isTeacherNameEmpty()) return "教师未知";
        return teacherName;
    }

    public List<Integer> getWeekIndexList() {
        if (weekIndexList == null) weekIndexList = new ArrayList<>();
        return weekIndexList;
    }

    public String getWeekRangeHint() {
        ArrayList<ArrayList<Integer>> mergeWeekIndexList=getMergeWeekIndexList();
        String result="";
        for (int i = 0; i < mergeWeekIndexList.size(); i++) {
            ArrayList<Integer> subWeekIndexList=mergeWeekIndexList.get(i);
            result+=getWeekSegmentRangeHint(subWeekIndexList);
            // Groups are joined by a comma separator, with none after the last group.
            if (i!=mergeWeekIndexList.size()-1) result=ParseUtils.concat(result,", ");
        }
        return result;
    }

    /**
     * Only the first, second and last weeks are inspected. A step of 2 marks odd or even weeks:
     * zero-based [0,2,4] gives "1-5单周" and [1,3,5] gives "2-6双周". Consecutive [0,1,2] gives
     * "1-3周", a single week [4] gives "5周", and an empty group gives an empty string.
     */
    public String getWeekSegmentRangeHint(ArrayList<Integer> sectionWeekList) {
        String result="";
        if(sectionWeekList.size()<=0) return result;
        //确定第一个元素
        int beginIndex=sectionWeekList.get(0);
        if(sectionWeekList.size()<=1) return (beginIndex+1)+"周";
        //确定第二个元素
        int nexIndex=sectionWeekList.get(1);
        //确定最后一个元素
        int endIndex=sectionWeekList.get(sectionWeekList.size()-1);
        //单双周
        String singleDoubleWeek="";
        if(nexIndex-beginIndex==2){
            singleDoubleWeek=beginIndex%2==0?"单":"双";
        }
        //周次范围
        result+=(beginIndex+1)+"-"+(endIndex+1);
        result+=singleDoubleWeek;
        result+="周";
        return result;
    }

    public int getWeekdayIndex() {
        return weekdayIndex;
    }

    /* =================================================================
        状态判断
       ================================================================*/
    public boolean isClassRoomNameEmpty() {
        return ByteCodec.isEmpty(classRoomName);
    }

    public boolean isCourseOnWeek(int weekIndex){
        // get returns an Integer, which unboxes against the int argument, so weeks compare by
        // value.
        for (int i = 0; i < weekIndexList.size(); i++) {
            if (weekIndexList.get(i)==weekIndex) return true;
        }
        return false;
    }

    public boolean isCourseOnWeekday(int weekIndex, int weekdayIndex){
        if(this.weekdayIndex!=weekdayIndex) return false;
        return isCourseOnWeek(weekIndex);
    }

    public boolean isSameCs(CourseScheduleBean obj) {
        // Compares room, teacher, weekday and sections, then weeks position by position, so the
        // same weeks in a different order count as different; the course id and name are not
        // compared.
        if (!classRoomName.equals(obj.classRoomName)) return false;
        if (!teacherName.equals(obj.teacherName)) return false;
        if (weekdayIndex!=obj.weekdayIndex) return false;
        if (beginSectionIndex!=obj.beginSectionIndex) return false;
        if (endSectionIndex!=obj.endSectionIndex) return false;
        if (weekIndexList.size()!=obj.weekIndexList.size()) return false;
        for (int i = 0; i < weekIndexList.size(); i++) {
            if(!weekIndexList.get(i).equals(obj.getWeekIndexList().get(i))) return false;
        }
        return true;
    }

    public boolean isTeacherNameEmpty() {
        return ByteCodec.isEmpty(teacherName);
    }



    /*=================================================================================================================
    set设定函数
    * ================================================================================================================*/
    public void setBeginSectionIndex(int beginSectionIndex) {
        this.beginSectionIndex = beginSectionIndex;
    }

    public void setClassRoomName(String classRoomName) {
        this.classRoomName = classRoomName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCtId(long ctId) {
        this.ctId = ctId;
    }

    public void setEndSectionIndex(int endSectionIndex) {
        this.endSectionIndex = endSectionIndex;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setWeekIndexList(List<Integer> weekIndexList) {
        this.weekIndexList = weekIndexList;
    }

    public void setWeekdayIndex(int weekdayIndex) {
        this.weekdayIndex = weekdayIndex;
    }

    /**
     * 按节次由小到大排序
     */
    @Override
    public int compareTo(CourseScheduleBean obj) {
        // Orders by begin section and breaks ties by end section; slots with equal sections
        // compare as 0 whatever their weekday or weeks.
        int thisValue,objValue;
        if(getBeginSectionIndex()!=obj.getBeginSectionIndex()){
            thisValue=getBeginSectionIndex();
            objValue=obj.getBeginSectionIndex();
        }else {
            thisValue=getEndSectionIndex();
            objValue=obj.getEndSectionIndex();
        }
        return thisValue - objValue;
    }
}
