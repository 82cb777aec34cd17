/*
 * Reads the administrative-class timetable report grid. parseTermInfo takes the year range and
 * semester from two form fields. parseExtra treats the last seven cells of each data row as Monday
 * to Sunday and splits each cell's HTML into lines on <br>. Every line containing "周(" anchors one
 * course entry: the line before it, itself, and up to two following lines (teacher, then
 * classroom). Each entry is handed to ScheduleLoopHelper.mergeAndAdvance through the loop update,
 * not merged here.
 */
package app.parser.timetable;

import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

/**
 * 解析教务系统的
 * 学生行政班课表查询
 * 没有课号，但有老师
 */
public class ClassProgramParser extends BaseParser  {
    static { LoggerFactory.getLogger(ClassProgramParser.class); }
    @Override
    public boolean isPageValid() {
        if (document.selectFirst("#report_tSxsxzbkbcx") == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 培养管理 -> 学生行政班课表查询，看到课表后再导入";
            return false;
        }
        return true;
    }
    @Override
    public void parseTermInfo() {
        String termInfo = document.selectFirst("#xndm_tSxsxzbkbcx").val().trim();
        // Keeps the text from the character after "]" (the "2") and removes "学年". If "]2" is
        // absent, indexOf returns -1 and the whole string is kept.
        int yearNode = termInfo.indexOf("]2");
        ctInfo.getYearSemester().setYearRange(termInfo.substring(yearNode + 1).replace("学年", "").trim());
        String semester = document.selectFirst("#xqdm_tSxsxzbkbcx").val().trim();
        ctInfo.getYearSemester().setSemester(semester);
    }
    @Override
    public void parseExtra() {
        Element body_left = document.selectFirst("#report_tSxsxzbkbcx");
        ArrayList<Element> trs = body_left.select("> tbody > tr");
        // The first three rows are header rows and are skipped.
        for (int i = 3; i < trs.size(); i++) {
            ArrayList<Element> tds = trs.get(i).select("> td");
            if (tds == null || tds.size() < 7) {
                continue;
            }
            int offset = tds.size() - 7; // 最后 7 列之前的列数
            for (int column = offset; column < tds.size(); column++) {
                Element td = tds.get(column);
                // Maps the last seven columns to weekdays 0–6. For example, a 9-cell row has
                // offset 2, so column 2 becomes weekday 0.
                int weekdayIndex = column - offset;
                String[] list = td.html().split("<br>");
                ArrayList<Integer> timeLineIndexes = new ArrayList<>();
                for (int lineIndex = 0; lineIndex < list.length; lineIndex++) {
                    // Requires "周(" at a position greater than 0, so the line must have text
                    // before it. That text is later read as the weeks.
                    if (list[lineIndex].trim().indexOf("周(") > 0) {
                        timeLineIndexes.add(lineIndex);
                    }
                }
                // Declared outside the loop so the update expression can pass it to
                // mergeAndAdvance. The body always assigns it before that update runs.
                CourseInstance ci;
                // After each pass the loop update hands ci to ScheduleLoopHelper.mergeAndAdvance,
                // which yields the next entryIndex.
                for (int entryIndex = 0; entryIndex < timeLineIndexes.size(); entryIndex = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, entryIndex, 1)) {
                    int index = timeLineIndexes.get(entryIndex);
                    ArrayList<String> lineList = new ArrayList<>();
                    // The line before the time line is taken as the course-name line. The helper
                    // called with index 1 returns the string used as the time line.
                    lineList.add(list[index - 1]);
                    lineList.add(list[index]);
                    if (list.length > index + 1) { lineList.add(list[index + 1]); }
                    if (list.length > index + 2) { lineList.add(list[index + 2]); }
                    ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    cs.setWeekdayIndex(weekdayIndex);
                    String timeLine = ScheduleTextUtils.setCourseNameAndGet(lineList.get(0), ci
                            , lineList, 1);

                    // For example, "1-16周(3-4节)" splits at the bracket into weeks "1-16周" and
                    // sections "3-4节)". A bracket at position 0 or a missing bracket leaves both
                    // unset.
                    int bracketIndex = timeLine.indexOf("(");
                    if (bracketIndex > 0) {
                        cs.setWeekIndexList(timeLine.substring(0, bracketIndex));
                        cs.setBeginEndSectionIndex(timeLine.substring(bracketIndex + 1));
                    }

                    // Teacher and classroom are optional. They exist only when the cell has one or
                    // two lines after the time line.
                    if (lineList.size() > 2) {
                        String teacherName = lineList.get(2).trim();
                        cs.setTeacherName(teacherName);
                    }
                    if (lineList.size() > 3) {
                        cs.setClassRoomName(lineList.get(3).trim());
                    }
                    ci.mergeCourseSchedule(cs);
                }
            }
        }
    }
}
