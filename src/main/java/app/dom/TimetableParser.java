/*
 * Reads a timetable page into ctInfo by overriding BaseParser hooks. isPageValid accepts the page
 * only when #tableMain exists and otherwise records an error code and message. parseTermInfo reads
 * the selected semester option. parseCourses reads the rows of #tableNoTime into courses without a
 * time slot. parseExtra walks the #tableMain cells and turns each div.divOneInner block into one
 * course with one timed schedule, merged into the course JSON.
 */
package app.dom;

import app.parse.BaseParser;

import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.course.ScheduleLoopHelper;

public class TimetableParser extends BaseParser {
    @Override
    public boolean isPageValid() {
        // selectFirst returns null when nothing matches, which is the only failure path here.
        if (document.selectFirst("#tableMain") != null) {
            return true;
        }

        // The code and message are stored on the shared parse result before the page is rejected.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 我的学业 -> 我的课表，课表展示完整后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element selected_element = document.selectFirst("#ddlSemester > option[selected]");
        // With no selected option, the year and semester are left as they were.
        if (selected_element == null) {
            return;
        }

        // The label's wording is rewritten before it is passed to parseSemesterText.
        String term_str = selected_element.ownText().trim().replace("学年度", "学年");
        ctInfo.getYearSemester().parseSemesterText(term_str);
    }

    @Override
    public void parseCourses() {
        // This assumes #tableNoTime exists; selectFirst returns null otherwise, and the select
        // call then throws.
        Elements rows = document.selectFirst("#tableNoTime").select("> tbody > tr");
        CourseInstance instance;
        // courses without a time slot start at row index 2
        for (int i = 2; i < rows.size(); i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, instance, i, 1)) {
            Elements tds = rows.get(i).select("> td");
            instance = new CourseInstance(ctInfo.getCtOption());
            CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
            StringBuilder builder = new StringBuilder();
            // course id is column 0 + "." + column 2, course name is column 1, teacher is column 4
            String teacher_name = ScheduleHelper.setCourseNameFromText(
                    ScheduleTextUtils.setCourseIdFromBuilder(
                            ScheduleHelper.appendTextThenGet(tds.get(0), builder, ".", tds, 2),
                            builder, instance, tds, 1),
                    instance, tds, 4).text().trim();
            // An empty teacher or room cell leaves that schedule field unset instead of storing an
            // empty string.
            if (teacher_name.length() > 0) {
                schedule.setTeacherName(teacher_name);
            }
            String room_name = tds.get(5).text().trim();
            if (room_name.length() > 0) {
                schedule.setClassRoomName(room_name);
            }
            instance.mergeCourseSchedule(schedule);
        }
    }

    @Override
    public void parseExtra() {
        Elements rows = document.selectFirst("#tableMain").select("> tbody > tr");
        // Row 0 is skipped, and each later row's direct td cells are scanned.
        for (int i = 1; i < rows.size(); i++) {
            Elements tds = rows.get(i).select("> td");
            for (int j = 0; j < tds.size(); j++) {
                Element td = tds.get(j);
                Elements blocks = td.select("div.divOneInner");
                // Cells with no course blocks carry no schedule and are skipped.
                if (blocks.size() > 0) {
                    // the cell's col/row/rowspan attributes give weekday and section range
                    int weekday_index = Integer.parseInt(td.attr("col")) - 1;
                    int begin_section = Integer.parseInt(td.attr("row")) - 1;
                    int end_section = Integer.parseInt(td.attr("rowspan")) + begin_section - 1;
                    // Every block in the cell gets its own instance and schedule, all sharing the
                    // cell's weekday and sections.
                    for (Element block : blocks) {
                        CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
                        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                        ParseUtils.setWeekdaySection(schedule, weekday_index, begin_section, end_section);
                        Iterator<Element> iterator = block.select("> label > span").iterator();
                        String other_info = "";
                        String room_name = "";
                        String course_code = "";
                        String serial_no = "";
                        String class_names = "";
                        String student_count = "";
                        String building = "";
                        String campus = "";
                        while (iterator.hasNext()) {
                            Element span = iterator.next();
                            String class_name = span.className().trim();
                            String text = span.text().trim();
                            // Spans with other class names are ignored, and a class that repeats
                            // keeps its last text.
                            switch (class_name) {
                                case "spCount":
                                    student_count = text;
                                    break;
                                case "spClasses":
                                    class_names = text;
                                    break;
                                case "spSN":
                                    // The serial number is stored with its label prefix removed.
                                    serial_no = text.replace("课序号：", "");
                                    break;
                                case "spClassroom":
                                    room_name = text;
                                    break;
                                case "spCampus":
                                    campus = text;
                                    break;
                                case "spTeacherName":
                                    schedule.setTeacherName(text);
                                    break;
                                case "spBuilding":
                                    building = text;
                                    break;
                                case "spLUCode":
                                    course_code = text;
                                    break;
                                case "spLUName":
                                    instance.setCourseName(text);
                                    break;
                                case "spWeekInfo":
                                    schedule.setWeekIndexList(text);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The id is always code "." serial, so a block lacking both gets just ".".
                        instance.setCourseId(course_code + "." + serial_no);
                        // Class names come before the student count in the remark, and other_info
                        // stays "" when neither span had text.
                        if (class_names.length() > 0) {
                            other_info = ParseUtils.concatFour("", "上课班级：", class_names, "；");
                        }
                        if (student_count.length() > 0) {
                            other_info = ParseUtils.concatFour(other_info, "上课人数：", student_count, "；");
                        }
                        instance.getRemark().setOtherInfo(other_info);
                        // Building and then campus are added to room_name with "." through
                        // TimetableHelper.concatThreeStrings, each only when present.
                        if (building.length() > 0) {
                            room_name = TimetableHelper.concatThreeStrings(room_name, ".", building);
                        }
                        if (campus.length() > 0) {
                            room_name = TimetableHelper.concatThreeStrings(room_name, ".", campus);
                        }
                        schedule.setClassRoomName(room_name);
                        instance.mergeCourseSchedule(schedule);
                        // Each block's course is merged straight into the course JSON, so blocks
                        // in other cells can be combined there.
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
                    }
                }
            }
        }
    }
}
