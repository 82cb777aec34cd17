/*
 * Parses a student timetable page whose weekly grid is Table1 and whose term selector sits in
 * Table2. Both lookups are methods, so isPageValid and the parse stages find the same elements.
 * parseExtra reads each grid cell's HTML directly, splits it into courses and lines, and drops
 * adjustment notes and short codes. It then merges each course into the shared collection on
 * ctInfo. The optional Datagrid2 list adds course attributes from its columns, and parseHeader
 * relaxes the classroom requirement for one institution id.
 */
package app.timetable.parse2;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StudentTimetableParser extends BaseParser {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(StudentTimetableParser.class);

    @Override
    public boolean isPageValid() {
        // If either lookup fails, the parse result gets error code 100100 and a message naming the
        // student timetable page to open.
        if (getScheduleTable() == null || getSemesterTable() == null) {
            this.ctInfo.getParseResult().code = 100100;
            this.ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 信息查询 -> 学生课表查询，再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // getSemesterTable is non-null here only when a selected xnd option exists. The first
        // selected option is the year range and the second the term number, written as 第…学期.
        ArrayList<Element> optionElementList = this.getSemesterTable().select("option[selected=selected]");
        this.ctInfo.getYearSemester().setYearRange((optionElementList.get(0)).text().trim());
        this.ctInfo.getYearSemester().setSemester(
                ParseUtils.newBuilderFrom("第").append((optionElementList.get(1)).text().trim()).append("学期").toString());
    }

    @Override
    public void parseExtra() {
        // 一周课表
        ArrayList<Element> trElementList = this.getScheduleTable().select("tbody > tr");
        // Rows 0 and 1 are skipped. No weekday is set from the cell position here; the time line,
        // handed to parseWeekdayAndIndexOf with the schedule, is the only source of timing.
        for (int i = 2; i < trElementList.size(); i++) {
            Elements tdElementList = (trElementList.get(i)).select("td[align=Center]");
            for (Element tdElement : tdElementList) {
                String tdHtml = tdElement.html();
                // Cells with under 10 characters of HTML are taken as empty. Courses are separated
                // by <br><br> and their lines by <br>.
                if (tdHtml.length() >= 10) {
                    String[] courseHtmlList = tdHtml.split("<br><br>");
                    for (String courseHtml : courseHtmlList) {
                        String[] courseHtmlArr = courseHtml.trim().split("<br>");
                        ArrayList<String> courseTextList = new ArrayList<String>();
                        for (String courseText : courseHtmlArr) {
                            // A font element whose text contains "(调...)" is removed, greedily
                            // from the first <font to the last </font>, so adjustment notes do not
                            // shift the line positions.
                            courseText = courseText.replaceAll("<font.*\\(调.*\\).*</font>", "").trim();
                            if (courseText.length() > 0) {
                                // 校验规则，格式正确的情况
                                if (!courseText.matches("^[A-Z][0-9]$")) {
                                    courseTextList.add(courseText);
                                }
                            }
                        }
                        if (courseTextList.size() >= 1) {
                            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                            // 节和周
                            CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                            courseInstance.setCourseName(courseTextList.get(0).trim());
                            if (courseTextList.size() > 1) {
                                // 课程时间
                                String courseTime = courseTextList.get(1);
                                // The helper gets the time line, offsets 0 and 2, the schedule and
                                // "{". When it returns a positive index, the text from offset 2 up
                                // to that index is parsed as sections; otherwise a warning is
                                // logged and the sections stay unset.
                                int indexOf = TimetableHelper.parseWeekdayAndIndexOf(courseTime, 0, 2,
                                        courseSchedule, "{");
                                if (indexOf > 0) {
                                    courseSchedule.setBeginEndSectionIndex(courseTime.substring(2, indexOf));
                                } else {
                                    StudentTimetableParser.LOG.warn(ParseUtils.newBuilderFrom("miss section info: ").append(courseInstance.getCourseName()).toString());
                                }
                                // Weeks are the text between the last "{" and the last "}". For
                                // example, "...{第1-16周}" gives "第1-16周". Without both braces,
                                // the weeks stay unset.
                                int lastIndexOf = courseTime.lastIndexOf("{");
                                int lastIndexOf2 = courseTime.lastIndexOf("}");
                                if (lastIndexOf >= 0 && lastIndexOf2 > lastIndexOf) {
                                    courseSchedule.setWeekIndexList(courseTime.substring(lastIndexOf + 1, lastIndexOf2));
                                }
                            }
                            if (courseTextList.size() > 2) {
                                courseSchedule.setTeacherName(courseTextList.get(2).trim());
                            }
                            if (courseTextList.size() > 3) {
                                courseSchedule.setClassRoomName(courseTextList.get(3).trim());
                            }
                            courseInstance.mergeCourseSchedule(courseSchedule);
                            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                        }
                    }
                }
            }
        }
        // 课程信息列表; the grid is optional and skipped when missing.
        Element datagrid2 = document.getElementById("Datagrid2");
        if (datagrid2 == null) {
            return;
        }
        ArrayList<Element> trElementList2 = datagrid2.select("tbody > tr");
        CourseInstance courseInstance;
        // Row 0 is skipped. The update runs after each body, so mergeAndAdvance gets the instance
        // built for row i and returns the next row.
        for (int i = 1; i < trElementList2.size(); i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, i, 1)) {
            Elements tdElementList = (trElementList2.get(i)).select("td");
            courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Columns 2, 3 and 4 pass through the nested helpers, and the element they return goes
            // to setCourseAttribute with the same instance.
            ScheduleTextUtils.setCourseAttribute(
                    ScheduleTextUtils.setTeacherNameFromText(ScheduleHelper.setCourseNameFromText(tdElementList.get(2), courseInstance, tdElementList, 3), courseInstance, tdElementList, 4),
                    courseInstance);
        }
    }

    @Override
    public void parseHeader() {
        // For the one institution id checked here, schedules are not required to have a classroom.
        if (this.ctInfo.getInstId() == 101694) {
            this.ctInfo.getCtOption().setCsRequireClassRoom(false);
        }
    }

    public org.jsoup.nodes.Element getScheduleTable() {
        // 一周课表
        org.jsoup.nodes.Element table = document.getElementById("Table1");
        if (table == null) {
            return null;
        } else if (!table.tagName().equals("table")) {
            return null;
        } else {
            return table;
        }
    }

    public org.jsoup.nodes.Element getSemesterTable() {
        // 当前学期
        if (document.select("table#Table2 select#xnd > option[selected=selected]").size() > 0) {
            return document.select("table#Table2").first();
        }
        return null;
    }

}
