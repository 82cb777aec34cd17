/*
 * Reads the Chinese student course table page into ctInfo. isPageValid accepts the page only when
 * the toolbar title is "学生课表" and both content tables exist. parseCourses reads the course list
 * grid into CourseInstance objects merged into the course JSON. parseExtra then reads the weekly
 * grid and attaches each cell's entries to a course found by name. parseExtra only finds courses
 * that are already merged, for example by parseCourses; any entry with no match is recorded as
 * "无法识别" (unrecognised) in the parse descriptions.
 */
package app.timetable2;

import app.timetable.TimetableHelper;

import app.timetable.ParseUtils;

import app.dom.ScheduleHelper;

import app.dom.ScheduleTextUtils;

import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.text.SplitUtil;

/**
 * 课表
 * 中文版的教务系统课表页面格式。
 */
public class StudentTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(StudentTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        boolean valid1;

        final Element title = document.select("div#main > div.toolbar > div.toolbar-title > strong").first();
        valid1 = title != null && title.ownText().trim().equals("学生课表");

        if (valid1
                && document.select("#contentDiv > table").first() != null
                && document.select("#contentDiv > div.grid > table.gridtable").first() != null
        ) {
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 课程 -> 我的课表，课表展示完整后再导入。";
        return false;
    }

    @Override
    public void parseCourses() {
        final Element courseTable = document.select("#contentDiv > div.grid > table.gridtable").first();
        // All even rows come first and the odd rows are appended after them, so the loop does not
        // follow document order.
        final ArrayList<Element> trElements = courseTable.select("tr.griddata-even");
        trElements.addAll(courseTable.select("tr.griddata-odd"));

        for (final Element tr : trElements) {
            final Elements tds = tr.getElementsByTag("td");
            // Rows with fewer than 14 cells are not course rows and are skipped; a fifteenth cell
            // is optional and holds extra remark text.
            if (tds.size() < 14) {
                continue;
            }

            final CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());

            final StringBuilder sb = new StringBuilder();
            // The helper chain reads cells 1, 5, 2 and 3 to fill the course id and name; the
            // element the chain returns supplies the course attribute.
            Element ele = ScheduleHelper.appendTextThenGet(tds.get(1), sb, ".", tds, 5);
            ele = ScheduleTextUtils.setCourseIdFromBuilder(ele, sb, courseInstance, tds, 2);
            ele = ScheduleHelper.setCourseNameFromText(ele, courseInstance, tds, 3);
            courseInstance.setCourseAttribute(ele.ownText().trim());
            courseInstance.setTeacherName(ScheduleHelper.setCreditFromText(tds.get(4), courseInstance, tds, 6).text().trim());

            if (tds.size() > 14) {
                courseInstance.getRemark().setOtherInfo(tds.get(14).text().trim());
            }

            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }

    @Override
    public void parseExtra() {
        final Element timetableTable = document.select("#contentDiv > table").first();
        // Every header cell but one counts as a section. For example, 13 header cells give 12
        // sections, and a single header cell gives 0, which makes the modulo below throw.
        ctInfo.setSectionCount(
                timetableTable
                        .select("thead > tr > th")
                        .size() - 1
        );

        final ArrayList<Element> trs = timetableTable.select("tbody > tr");

        for (int iTr = 0; iTr < trs.size(); ++iTr) {
            for (final Element tdElement : trs.get(iTr).select("> td.infoTitle")) {
                // basic info
                final int spanLength;
                // A cell without colspan covers one section; a non-numeric colspan throws
                // NumberFormatException.
                if (!tdElement.hasAttr("colspan")) {
                    spanLength = 1;
                } else {
                    spanLength = Integer.parseInt(tdElement.attr("colspan"));
                }
                // An id like "TD25_0" becomes "TD25", then 25, and 25 % 12 = 1, a zero-based
                // section within the day. The row index iTr is used as the weekday.
                int beginSection = Integer.parseInt(tdElement.attr("id").trim()
                        .split("_")[0].replace("TD", "")) % ctInfo.getSectionCount();

                // split text
                String[] texts = TimetableHelper.splitAttrText(tdElement, "title", ";", ";");

                // separate into [period] [info]
                ArrayList<String> period = new ArrayList<>();
                ArrayList<String> info = new ArrayList<>();
                // Segments are paired by position into period (course text) and info (weeks and
                // room), so period.get(k) and info.get(k) describe the same entry.
                int i = 0;
                while (i < texts.length - 1) {
                    final int next = ParseUtils.addTrimmedToList(texts[i], period, i, 1);
                    // A following segment ending in "停课)" moves the pairing point onto it.
                    if (texts[next].endsWith("停课)")) {
                        i = next;
                    }
                    i = ParseUtils.addTrimmedToList(texts[i + 1], info, i, 2);
                }

                // finally
                for (int iPeriod = 0; iPeriod < period.size(); ++iPeriod) {
                    // Formatted course info.
                    final String infoSplitIn = SplitUtil.collapse(period.get(iPeriod), " ");
                    // The name part is everything before the last "("; a segment without "(" makes
                    // substring throw.
                    final String courseName = infoSplitIn.substring(0, infoSplitIn.lastIndexOf('('));
                    final String teacherName;

                    // Find the latest index of space ' '.
                    final int posSpace = courseName.lastIndexOf(' ');
                    String realCourseName;
                    // No space before the course name: the teacher is unknown.
                    if (posSpace <= 0) {
                        teacherName = "未知";
                        realCourseName = courseName;
                    } else {
                        realCourseName = courseName.substring(posSpace + 1);

                        // Has teacher.
                        if (ctInfo.getCourseInstanceJson().getCourseInstance(realCourseName) != null) {
                            // Process the course with teacher name.
                            teacherName = courseName.substring(0, posSpace);
                        } else {
                            // No course. Jump to next space.
                            final int posSpace0 = courseName.substring(0, posSpace).lastIndexOf(' ');

                            // A name with only one space that matches no course is looked up as a
                            // whole, with the teacher unknown.
                            if (posSpace0 < 0) {
                                // Nothing for more.
                                realCourseName = courseName;
                                teacherName = "未知";
                            } else {
                                realCourseName = courseName.substring(posSpace0 + 1);
                                teacherName = courseName.substring(0, posSpace0);
                            }

                            // When even the widened name matches nothing, the raw entry is logged
                            // as unrecognised and skipped.
                            if (ctInfo.getCourseInstanceJson().getCourseInstance(realCourseName) == null) {
                                ctInfo.getParseDesc().descriptions.add(
                                        ParseUtils.newBuilderFrom("无法识别：").append(period.get(iPeriod)).toString());
                                continue;
                            }
                        }
                    }

                    final CourseInstance courseInstance = ctInfo.getCourseInstanceJson().getCourseInstance(realCourseName);
                    // This check covers the no-space branch, which never looked the name up before
                    // this point.
                    if (courseInstance == null) {
                        ctInfo.getParseDesc().descriptions.add(
                                ParseUtils.newBuilderFrom("无法识别：").append(period.get(iPeriod)).toString());
                        continue;
                    }

                    final CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    ciSchedule.setWeekdayIndex(iTr);
                    ciSchedule.setBeginSectionIndex(beginSection);
                    // The span is inclusive: begin 1 with colspan 2 covers sections 1 to 2.
                    ciSchedule.setEndSectionIndex(beginSection + spanLength - 1);
                    ciSchedule.setTeacherName(teacherName);
                    // "(1-16,A101)" loses its parentheses and splits into weeks "1-16" and room
                    // "A101". When there is no comma, no room is set.
                    String[] wc = info.get(iPeriod).replaceAll("\\(", "").replaceAll("\\)", "").split(",");
                    ciSchedule.setWeekIndexList(wc[0]);
                    if (wc.length > 1) {
                        ciSchedule.setClassRoomName(wc[1]);
                    }
                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
            }
        }
    }
}
