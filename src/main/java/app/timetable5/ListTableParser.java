/*
 * Reads a list-style timetable from the first table.listTable. isPageValid only checks that this
 * table exists. parseExtra walks every data row's infoTitle cells. For each cell it splits the
 * title attribute into lines and regroups them into a four-entry list. addSchedule turns that list
 * into a course instance with one schedule and merges it into ctInfo.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ListTableParser extends BaseParser {
    
    static {
        LoggerFactory.getLogger(ListTableParser.class);
    }
    
    @Override
    public boolean isPageValid() {
        Element timetable = document.select("table.listTable").first();
        if (timetable != null) return true;
        
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课程管理 -> 我的课表，课表展示完整后再导入！";
        return false;
    }
    
    @Override
    public void parseExtra() {
        Element timetable = document.select("table.listTable").first();
        
        // The first tbody row is a header, so it is excluded from the section count, and the row
        // loop starts at 1.
        final int n = timetable.select("tbody tr").size() - 1;
        ctInfo.setSectionCount(n);
        
        ArrayList<Element> listTr = timetable.select("tbody > tr");
        for (int i = 1; i < listTr.size(); i++) {
            Elements tds = listTr.get(i).select("td.infoTitle");
            for (Element td : tds) {
                // 排课单次对应的星期几，节次，持续节数
                Integer weekday = 1;
                if (td.hasAttr("rowspan")) {
                    weekday = ParseUtils.parseIntAttr(td, "rowspan");
                }
                
                String idStr = td.attr("id");
                final int da;
                Integer sectionCount;
                Integer index;
                Integer spanCount;
                String[] rari = idStr.split("_");
                da = TimetableHelper.parseIntFrom(rari[0], 2);
                sectionCount = ParseUtils.divideBySectionCount(ctInfo, da);
                index = TimetableHelper.sectionIndexOffset(ctInfo, sectionCount, da);
                // Same derivation as in the other parsers: the id's first part gives section count
                // and index, and rowspan gives the span.
                spanCount = ParseUtils.adjustIndex(weekday, index, 1);
                
                String[] weekdayCourses = td.attr("title").trim().split("\n");
                // Cells whose title has fewer than three lines are skipped.
                if (weekdayCourses.length < 3) continue;
                
                // Three lines are read as name, "teacher [weeks]" and room. "Physics", "Lee
                // [1-8]", "A101" gives the list "Lee", "Physics", "[1-8]", "A101".
                if (weekdayCourses.length < 4) {
                    ArrayList<String> subCourseStr = new ArrayList<>();
                    String classRoom = weekdayCourses[1].trim();
                    int leftBracketIndex = classRoom.lastIndexOf("[");
                    // The bracket must come after some teacher text; at position 0 or absent, the
                    // space split below is used instead.
                    if (leftBracketIndex > 0) {
                        subCourseStr.add(classRoom.substring(0, leftBracketIndex).trim());
                        subCourseStr.add(weekdayCourses[0].trim());
                        subCourseStr.add(classRoom.substring(leftBracketIndex).trim());
                        subCourseStr.add(weekdayCourses[2].trim());
                        
                    }
                    else {
                        // maybe '[' not exist
                        int spaceIndex = classRoom.lastIndexOf(" ");
                        // Without a bracket, the last space splits the line and the tail gets
                        // "[1-16]": "Lee X" gives weeks "X[1-16]". With no space, nothing is added
                        // and the cell is skipped.
                        if (spaceIndex > 0) {
                            subCourseStr.add(classRoom.substring(0, spaceIndex).trim());
                            subCourseStr.add(weekdayCourses[0].trim());
                            subCourseStr.add(classRoom.substring(spaceIndex).trim() + "[1-16]");
                            subCourseStr.add(weekdayCourses[2].trim());
                        }
                    }
                    if (!subCourseStr.isEmpty()) addSchedule(subCourseStr, sectionCount, index, spanCount);
                    continue;
                }
                
                // Four or more lines are read in groups of four. The j < length-3 bound stops
                // before any incomplete final group.
                for (int j = 0; j < weekdayCourses.length - 3; j+=4) {
                    ArrayList<String> subCourseStr = new ArrayList<>();
                    
                    // 教师、课程名称
                    int nextIndex = ParseUtils.addTrimmedToList(weekdayCourses[j], subCourseStr, j, 1);
                    int weekIndex = ParseUtils.addTrimmedToList(weekdayCourses[nextIndex], subCourseStr, j, 2);
                    String courseName = weekdayCourses[weekIndex].trim();
                    // The third entry is the week list; text without "-" gets "[1-16]" joined to
                    // it through concat.
                    if (courseName.indexOf("-") < 0) {
                        courseName = ParseUtils.concat(courseName, "[1-16]");
                    }
                    subCourseStr.add(courseName);
                    
                    // The fourth line of each group becomes the classroom entry.
                    subCourseStr.add(weekdayCourses[j+3].trim());
                    
                    addSchedule(subCourseStr, sectionCount, index, spanCount);
                }
            }
        }
    }
    
    /**
     * Expects entries in the order teacher, course name, weeks, classroom. Each call creates a
     * fresh instance and merges it into ctInfo.
     */
    public void addSchedule(final ArrayList<String> classRoom, final int sectionCount, final int index, final int spanCount) {
        CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
        ParseUtils.setWeekdaySection(schedule, sectionCount, index, spanCount);
        schedule.setTeacherName(classRoom.get(0).trim());
        // The string returned by this helper is trimmed and used as the week list.
        String courseName = ScheduleTextUtils.setCourseNameAndGet(classRoom.get(1), courseInstance, classRoom, 2);
        courseName = courseName.trim();
        schedule.setWeekIndexList(courseName);
        
        // Sets the classroom from entry 3 and attaches the schedule before the instance is merged.
        ScheduleHelper.setClassRoomAndMerge(classRoom.get(3), schedule, courseInstance, schedule);
        
        ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
    }
}
