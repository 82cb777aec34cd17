/*
 * Reads a grid timetable from a nested table. Rows from the fourth onward each stand for a
 * two-section slot, and each top-aligned cell in a row is a weekday. A cell's HTML is split on
 * <br> into groups of four lines: name, teacher, room, and weeks with a section count. Each group
 * becomes one course with one schedule. Courses longer than two sections repeat across rows, so
 * before one is merged, stored schedules under the same name are checked for overlap and a
 * duplicate is dropped. Cells whose line count is not a multiple of four are still parsed, and a
 * warning is added to ctInfo's parse description.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

import app.dom.ScheduleTextUtils;
import app.normalize.ParseDescription;
import app.normalize.WeekdayAliases;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class NestedTableScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(NestedTableScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {

        Element element = this.document.select(
            "table > tbody > tr:nth-child(2) > td > table > tbody > tr > td > div > table"
        ).first();

        if (element == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课表查询 -> 学生课程表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

 

    @Override
    public void parseTermInfo() {
        // Only an option marked selected is used; without one the term is left unset.
        Element element = this.document.select(
                "select[name=YearTermNO] > option[selected]"
        ).first();

        if (element == null) {
            return;
        }

        String result = element.ownText().trim();
        ctInfo.getYearSemester().parseSemesterText(result);
    }


    @Override
    public void parseExtra() {
        ArrayList<Element> rows = TimetableHelper.selectChildElements(this.document,
            "table > tbody > tr:nth-child(2) > td > table > tbody > tr > td > div > table",
            "> tbody > tr"
        );

        // Rows 0 to 2 are skipped and row i is slot i-3, so row 3 starts at section 0 and row 5 at
        // section 4.
        for (int i = 3; i < rows.size(); i++) {
            Element row = rows.get(i);
            int begin = i - 3;

            // j counts only top-aligned cells and is used directly as the weekday index.
            ArrayList<Element> cols = row.select("> td[valign=top]");
            for (int j = 0; j < cols.size(); j++) {
                Element col = cols.get(j);

                // Breaks carrying the spreadsheet style attribute are rewritten to plain <br> so
                // the split below sees a single separator form.
                String content = col.html()
                        .replaceAll("<br style=\"mso-data-placement:same-cell\">", "<br>")
                        .trim();

                // 内容过短视为无课
                if (content.length() < 10) {
                    continue;
                }

                String[] courseInfo = content.split("<br>");
                if (courseInfo.length % 4 != 0) {
                    // 行数不是4的倍数，记录该单元格数据异常
                    int b = begin * 2 + 1, f = begin * 2 + 2;
                    String c = String.valueOf(b) + "/" + String.valueOf(f) + "节";
                    // The weekday name is looked up by column, falling back to '星期一' when the
                    // column has no entry.
                    String dayName = WeekdayAliases.dayNames.getOrDefault(j, "星期一");
                    ParseDescription parseDesc = ctInfo.getParseDesc();
                    String besideError = ParseUtils.concatFour(dayName, "(", c, ")数据异常，请留意");
                    parseDesc.descriptions.add(besideError);
                }

                // 每4个是一门课
                for (int offset = 0; offset < courseInfo.length - 3; offset += 4) {
                    // 依次为课程名称、老师、教室、周次与节数
                    ArrayList<String> lines = new ArrayList<>();
                    // The loop bound length - 3 keeps only complete groups of four, so a trailing
                    // partial group is dropped after the warning above; next is the index returned
                    // by the helper and is used to read the following line of the group.
                    int next = ParseUtils.addTrimmedToList(courseInfo[offset], lines, offset, 1);
                    next = ParseUtils.addTrimmedToList(courseInfo[next], lines, offset, 2);
                    next = ParseUtils.addTrimmedToList(courseInfo[next], lines, offset, 3);
                    lines.add(courseInfo[next].trim());

                    // CT
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // 星期几
                    schedule.setWeekdayIndex(j);
                    // 课程名称，同时取出老师
                    String teacherName = ScheduleTextUtils.setCourseNameAndGet(lines.get(0), ci, lines, 1);
                    // - 老师、教室
                    schedule.setTeacherName(teacherName.trim());
                    schedule.setClassRoomName(lines.get(2).trim());

                    // - 周次
                    String[] split = lines.get(3).trim().split(" ");
                    // The fourth line splits on spaces into weeks and a section count, with dots
                    // in the weeks turned into commas; '1.3.5 2节' gives weeks '1,3,5' and a count
                    // of 2.
                    schedule.setWeekIndexList(split[0].replace(".", ","));

                    // - 起始节
                    schedule.setBeginSectionIndex(begin * 2);
                    // 节数
                    int endSection = Integer.parseInt(split[1].replace("节", ""));
                    // End is begin plus count minus one, so slot 1 with '4节' covers zero-based
                    // sections 2 to 5.
                    schedule.setEndSectionIndex(schedule.getBeginSectionIndex() + endSection - 1);

                    // 合并
                    ci.mergeCourseSchedule(schedule);
                    // A course of at most two sections fits in one row and is merged directly.
                    if (endSection <= 2) {
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                    } else {
                        // 多节课会跨行重复出现，与已有安排重叠时不再合并
                        CourseInstance ciCopy = ctInfo.getCourseInstanceJson().getCourseInstance(ci.getCourseName());
                        if (ciCopy == null) {
                            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                        } else {
                            List<CiSchedule> scheduleList = ciCopy.getScheduleList();
                            int idx;
                            for (idx = 0; idx < scheduleList.size(); idx++) {
                                CiSchedule scheduleCopy = scheduleList.get(idx);

                                // 如果有课程重叠，直接break，不要合并
                                if (scheduleCopy.getWeekdayIndex() == j
                                        && scheduleCopy.getTeacherName().equals(schedule.getTeacherName())
                                        && scheduleCopy.getClassRoomName().equals(schedule.getClassRoomName())
                                ) {
                                    if (scheduleCopy.isSameWeekIndexList(schedule.getWeekIndexList())) {
                                        // Two ranges overlap when each starts no later than the
                                        // other ends; a stored 2..5 and a new 4..7 from the next
                                        // row overlap, so the repeat is not merged.
                                        if (scheduleCopy.getEndSectionIndex() >= schedule.getBeginSectionIndex()
                                                && scheduleCopy.getBeginSectionIndex() <= schedule.getEndSectionIndex()) {
                                            break;
                                        }
                                    }
                                }
                            }
                            // idx reaches the list size only when the loop ran to the end without
                            // a match, and only then is the course merged.
                            if (idx >= scheduleList.size()) {
                                ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                            }
                        }
                    }
                }
            }
        }
    }
}
