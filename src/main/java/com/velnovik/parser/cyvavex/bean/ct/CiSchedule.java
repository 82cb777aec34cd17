/*
 * Models one timetable slot of a course: classroom, teacher, a weekday index from 0 to 6, a
 * zero-based section range and a sorted set of zero-based weeks. Setters take raw text, parse and
 * validate it, and on bad input keep the old value and append a message to parseDesc.descriptions
 * instead of throwing. checkForSubmit then fills gaps from the owning CourseInstance or with
 * defaults. After that, tryMergeCs can fold another slot into this one, joining names for
 * identical times or widening the section range for touching ones. toJsonObject and toJsonString
 * export the final fields.
 */
package com.velnovik.parser.cyvavex.bean.ct;

import json.JsonMap;
import app.util.JsonUtils;
import lombok.Data;
import app.normalize.ParseDescription;
import app.normalize.WeekdayAliases;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

import app.text.SectionNumberParser;
import app.text.SplitUtil;

@Data
public class CiSchedule
{
    private final static Logger log = LoggerFactory.getLogger(CiSchedule.class);

    /**
     * Supplies the isCsRequireClassRoom and isCsRequireTeacher flags; checkForSubmit dereferences
     * it, so it must be set before that call.
     */
    private CtOption ctOption = null;

    /**
     * Collects a readable message for each rejected or defaulted value; nothing here clears it.
     */
    private ParseDescription parseDesc;

    private String classRoomName = "";// resetValue=""

    private String teacherName = "";  // resetValue=""

    /**
     * The three index fields use -1 as "not set". The setters never store a negative value, and
     * checkForSubmit replaces any remaining negative value with 0.
     */
    private int weekdayIndex = -1;//resetValue=-1

    private int beginSectionIndex = -1;//resetValue=-1

    private int endSectionIndex = -1;//resetValue=-1

    private String weekNoRangeHint = "";//原生非法的上课周次安排

    /**
     * Kept as a TreeSet because getFirstWeekIndex and getLastWeekIndex cast to TreeSet to read its
     * ends.
     */
    private Set<Integer> weekIndexList = new TreeSet<>();

    private boolean isMergedToOtherCs = false;//当前课程是复用或者融合到其他课程了吗

    public String getClassRoomName()
    {
        return classRoomName;
    }

    public String getTeacherName()
    {
        return teacherName;
    }

    /**
     * A name counts as present only when it is non-null and non-empty; the "未知" default set by
     * checkForSubmit also counts.
     */
    public boolean hasClassRoomName()
    {
        return classRoomName != null && classRoomName.length() > 0;
    }

    public boolean hasTeacherName()
    {
        return teacherName != null && teacherName.length() > 0;
    }

    public CiSchedule(CtOption ctOption)
    {
        this.ctOption = ctOption;
        this.parseDesc = new ParseDescription();
        this.classRoomName = "";            //resetValue
        this.teacherName = "";              //resetValue
        this.weekdayIndex = -1;             //resetValue
        this.beginSectionIndex = -1;        //resetValue
        this.endSectionIndex = -1;          //resetValue
        this.weekIndexList = new TreeSet<>();

        this.isMergedToOtherCs = false;
    }

    /**
     * Null or empty text is ignored without a message. Other text is mapped by
     * WeekdayAliases.toDayIndex and then range-checked by the int overload.
     */
    public void setWeekdayIndex(String weekdayText)
    {
        if(weekdayText != null && weekdayText.length() > 0){
            int index = WeekdayAliases.toDayIndex(weekdayText);
            this.setWeekdayIndex(index);
        }
    }

    public void setWeekdayIndex(int index)
    {
        if(index < 0 || index > 6){
            parseDesc.descriptions.add(TimetableHelper.concatStringInt("星期非法：",index));
            return;
        }

        this.weekdayIndex = index;
    }

    /**
     * Uses the first and last parsed numbers, shifted from one-based to zero-based and ordered so
     * that begin is the smaller; for example, numbers 4 and 2 give begin 1 and end 3. Begin is set
     * first because setEndSectionIndex rejects an end below the stored begin. Numbers in between
     * are ignored. Text that yields no number leaves both indexes unchanged, with a message unless
     * the text was empty.
     */
    public void setBeginEndSectionIndex(String section)
    {
        List<Integer> intSet = SectionNumberParser.parseNumbers(section);
        if(intSet.size() < 1){
            if(section != null && section.length() > 0){
                parseDesc.descriptions.add(ParseUtils.concat("节次非法：",section));
            }
            return;
        }

        // A parsed 0 becomes -1 here and is then rejected by the setters.
        int beginIndex = intSet.get(0) - 1;
        int endIndex = intSet.get(intSet.size() - 1) - 1;

        this.setBeginSectionIndex(Math.min(beginIndex, endIndex));
        this.setEndSectionIndex(Math.max(beginIndex, endIndex));
    }

    public void setEndSectionIndex(int i)
    {
        if(i < 0){
            parseDesc.descriptions.add(TimetableHelper.concatStringInt("结束节非法：",i));
            return;
        }

        // Compared against the begin already stored, so calling this before setBeginSectionIndex
        // can reject an end that would be valid; while begin is still -1, any non-negative end
        // passes.
        if(i < this.beginSectionIndex){
            parseDesc.descriptions.add(ParseUtils.newBuilderFrom("结束节不应超过开始节：")
                    .append(this.beginSectionIndex).append(",").append(i).toString());
            return;
        }

        this.endSectionIndex = i;
    }

    /**
     * Returns the smallest week, or 0 when the set is empty; that result cannot be told apart from
     * a schedule whose first week is 0.
     */
    public int getFirstWeekIndex()
    {
        int weekIndex = 0;
        TreeSet<Integer> sortedWeeks = (TreeSet<Integer>) weekIndexList;
        if(sortedWeeks.size() > 0){
            weekIndex = sortedWeeks.first();
        }
        return weekIndex;
    }

    /**
     * Returns the largest week, also 0 when the set is empty.
     */
    public int getLastWeekIndex()
    {
        int weekIndex = 0;
        TreeSet<Integer> sortedWeeks = (TreeSet<Integer>) weekIndexList;
        if(sortedWeeks.size() > 0){
            weekIndex = sortedWeeks.last();
        }
        return weekIndex;
    }

    /**
     * Unlike the end setter, this does not compare against the stored end, so a later begin can
     * exceed an existing end.
     */
    public void setBeginSectionIndex(int i)
    {
        if(i < 0){
            parseDesc.descriptions.add(TimetableHelper.concatStringInt("起始节非法：",i));
            return;
        }

        this.beginSectionIndex = i;
    }

    public void setClassRoomName(String classRoomName)
    {
        /* 检查名字 */
        if(classRoomName != null && classRoomName.length() > 0)
        {
            this.classRoomName = classRoomName;
        }
    }

    public void setTeacherName(String teacherName)
    {
        /* 检查名字 */
        if(teacherName != null && teacherName.length() > 0)
        {
            this.teacherName =  teacherName;
        }
    }

    /**
     * Compares sets by size and then containsAll: {0,2} against {2,0} is true, and {0,2} against
     * {0,2,4} fails on size.
     */
    public boolean isSameWeekIndexList(Set<Integer> WkIndexList)
    {
        if(this.weekIndexList.size() != WkIndexList.size()){
            return false;
        }

        if(!this.weekIndexList.containsAll(WkIndexList)){
            return false;
        }

        return true;
    }

    /**
     * Replaces the whole week set with the parsed result, even when that result is empty; a null
     * or empty hint leaves the set untouched.
     */
    public void setWeekIndexList(String hint)
    {
        if(hint != null && hint.length() > 0) {

            HashMap<String, String> numberMap = SectionNumberParser.numberMap;
            Set<Integer> weekIndexSet = new TreeSet<>();

            /* 统一分隔符后按逗号拆分 */
            String normalized = SplitUtil.collapse(SplitUtil.collapse(SplitUtil.collapse(
                    hint.replaceAll("\\s*单\\s*", "单").replaceAll("\\s*双\\s*", "双"), " "), ","), ";")
                    .replaceAll(" ", ",").replaceAll(";", ",");
            // Whitespace around 单 and 双 is removed, runs of separators are collapsed through
            // SplitUtil.collapse, and spaces and semicolons become commas, so each comma-separated
            // part holds one range.
            for (String part : normalized.split(",")) {
                List<Integer> numbers = SectionNumberParser.parseNumbers(part);
                if (numbers.size() > 0) {
                    // Only a part's first and last numbers matter; taking min and max lets
                    // reversed ranges work.
                    int first = numbers.get(0);
                    int last = numbers.get(numbers.size() - 1);
                    new ArrayList<>();
                    ArrayList<Integer> weeks;
                    // 单 or 奇 selects odd weeks and is checked first, so a part carrying both odd
                    // and even markers is treated as odd. 双 or 偶 selects even weeks, and otherwise
                    // every week in the range is taken. Each loop advances min by the value
                    // addIntegerToList returns.
                    if (!part.contains("单") && !part.contains("奇")) {
                        if (!part.contains("双") && !part.contains("偶")) {
                            //连续周
                            weeks = new ArrayList<>();
                            int min = Math.min(first, last);
                            int max = Math.max(first, last);
                            for (; min <= max; min = ParseUtils.addIntegerToList(min, weeks, min, 1)) {}
                        } else {
                            //双周
                            weeks = new ArrayList<>();
                            int min = Math.min(first, last);
                            // An odd start is raised to even; for example, numbers 3 and 8 with 双
                            // start at 4 and pass a step of 2 toward 8.
                            if (min % 2 == 1) {
                                min++;
                            }
                            int max = Math.max(first, last);
                            for (; min <= max; min = ParseUtils.addIntegerToList(min, weeks, min, 2)) {}
                        }
                    } else {
                        //单周
                        weeks = new ArrayList<>();
                        int min = Math.min(first, last);
                        // An even start is raised to odd; a range of 2 to 2 marked 单 starts at 3,
                        // exceeds the max and adds nothing.
                        if (min % 2 == 0) {
                            min++;
                        }
                        int max = Math.max(first, last);
                        for (; min <= max; min = ParseUtils.addIntegerToList(min, weeks, min, 2)) {}
                    }
                    weekIndexSet.addAll(weeks);
                }
            }

            //从0周开始计数
            Set<Integer> weekIndexSetInClass = new TreeSet<>();
            // Hint weeks are one-based, so each is shifted down by one and week 1 becomes index 0;
            // a parsed week 0 becomes -1 and is kept.
            for (Integer i : weekIndexSet) {
                weekIndexSetInClass.add(i - 1);
            }
            this.weekIndexList = weekIndexSetInClass;
            // An empty result is reported, but it is still stored.
            if (this.weekIndexList.size() <= 0) {
                parseDesc.descriptions.add(ParseUtils.concat("周次非法：",hint));
            }
        }
    }

    /**
     * Builds a slot for a course without a timetable entry, taking teacher and weeks from the
     * course. If the week hint yields nothing, week 0 is added without recording a message, unlike
     * in checkForSubmit.
     */
    public static CiSchedule getDefaultForNoScheduleCi(CourseInstance ci) {
        CiSchedule cs = new CiSchedule(ci.getCtOption());
        cs.setTeacherName(ci.getTeacherName());
        cs.setWeekIndexList(ci.getWeekNoRangeHint());

        //对于没有具体安排的课程, 默认加一周
        if(cs.weekIndexList.size() <= 0) {
            cs.weekIndexList.add(0);
        }

        return cs;
    }

    /**
     * Teacher and weeks are first taken from the course, and only then are the remaining gaps
     * defaulted. Room and teacher default to "未知" and are reported only when ctOption requires
     * them. Weekday, sections and weeks default to 0 and are always reported.
     */
    public void checkForSubmit(CourseInstance ci)
    {
        if(!hasTeacherName()){
            setTeacherName(ci.getTeacherName());
        }

        if(weekIndexList.size()<=0){
            setWeekIndexList(ci.getWeekNoRangeHint());
        }

        if(!hasClassRoomName()){
            classRoomName = "未知";
            if(ctOption.isCsRequireClassRoom()) {
                parseDesc.descriptions.add("缺少教室");
            }
        }

        if(!hasTeacherName()){
            teacherName = "未知";
            if(ctOption.isCsRequireTeacher()) {
                parseDesc.descriptions.add("缺少教师");
            }
        }

        /* 设置默认的星期索引 */
        if(weekdayIndex < 0){
            weekdayIndex = 0;
            parseDesc.descriptions.add("缺少星期");
        }

        /* 设置默认的起始课节 */
        if(beginSectionIndex < 0){
            beginSectionIndex = 0;
            parseDesc.descriptions.add("缺少开始节次");
        }

        /* 设置默认的结束课节 */
        if(endSectionIndex < 0){
            endSectionIndex = 0;
            parseDesc.descriptions.add("缺少结束节次");
        }

        /* 设置默认的周索引 */
        if(weekIndexList.size() <= 0){
            weekIndexList.add(0);
            parseDesc.descriptions.add("缺少周次");
        }
    }

    /**
     * Dispatches on whether both slots cover exactly the same sections. True means this slot
     * absorbed other; other itself is not modified.
     */
    public boolean tryMergeCs(CiSchedule other)
    {
        if(this.beginSectionIndex == other.beginSectionIndex){
            if(this.endSectionIndex == other.endSectionIndex){
                return tryMergeCs_sameSection(other);
            }
        }
        return tryMergeCs_differentSection(other);
    }

    public boolean tryMergeCs_sameSection(CiSchedule other)
    {
        // A shared time requires the same weekday and week set; room and teacher need not match,
        // since they are joined instead.
        if (this.weekdayIndex != other.weekdayIndex) {
            return false;
        }

        if (!this.isSameWeekIndexList(other.weekIndexList)) {
            return false;
        }

        // 处理时间相同的问题
        if (this.classRoomName.indexOf(other.classRoomName) < 0) {
            // The append is skipped when other's name already occurs as a substring, so "A101"
            // absorbing "A10" stays "A101". An empty name is never appended, because indexOf("")
            // is 0.
            this.classRoomName += ", " + other.classRoomName;
        }

        if (this.teacherName.indexOf(other.teacherName) < 0) {
            this.teacherName += ", " + other.teacherName;
        }

        return true;
    }

    /**
     * Slots with different sections merge only when teacher, room, weekday and weeks all match
     * exactly and the ranges overlap or touch.
     */
    public boolean tryMergeCs_differentSection(CiSchedule other)
    {
        if(!this.teacherName.equals(other.teacherName)){
            return false;
        }

        if(!this.classRoomName.equals(other.classRoomName)){
            return false;
        }

        if(this.weekdayIndex != other.weekdayIndex){
            return false;
        }

        if(!isSameWeekIndexList(other.weekIndexList)){
            return false;
        }

        //处理节部分重叠的问题
        if(this.beginSectionIndex > other.endSectionIndex + 1){
            return false;
        }
        if(this.endSectionIndex + 1 < other.beginSectionIndex){
            return false;
        }
        this.beginSectionIndex = Math.min(beginSectionIndex,other.beginSectionIndex);
        this.endSectionIndex = Math.max(endSectionIndex,other.endSectionIndex);

        return true;
    }

    /**
     * The week set itself is placed into the map, not a copy, so later changes to it show up in
     * this map.
     */
    public JsonMap toJsonObject() {
        JsonMap json = new JsonMap(true);
        json.map.put("classRoomName",classRoomName);
        json.map.put("teacherName",teacherName);
        json.map.put("weekIndexList",weekIndexList);
        json.map.put("weekdayIndex",weekdayIndex);
        json.map.put("beginSectionIndex",beginSectionIndex);
        json.map.put("endSectionIndex",endSectionIndex);
        return json;
    }

    public String toJsonString() {
        return JsonUtils.toJson(toJsonObject());
    }
}
