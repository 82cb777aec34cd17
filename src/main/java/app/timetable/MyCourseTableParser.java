/*
 * Reads a personal course table page in two passes, and both add courses to ctInfo's shared list.
 * parseCourses walks a list table under #maincontent and fills one CourseInstance per row with
 * name, teacher, course time and a course-number remark. That loop passes the course and row index
 * to ScheduleLoopHelper.mergeAndAdvance, whose return value is the next row to read. parseExtra
 * walks the weekly grid that isPageValid checks for and turns each inner course cell into a course
 * with one schedule. parseTermInfo hands the title label's text to parseSemesterText.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// 我的课表
public class MyCourseTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(MyCourseTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("#ctl00_ContentPlaceHolder1_CourseTable")
                .first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\u3002\u8bf7\u4f9d\u6b21\uff1a\u6559\u52a1\u7cfb\u7edf -> \u9009\u8bfe\u7cfb\u7edf\u6821\u5916\u7248 -> \u4e2a\u4eba\u76f8\u5173\u67e5\u8be2 -> \u6211\u7684\u8bfe\u8868\uff0c\u8bfe\u8868\u5c55\u793a\u5b8c\u6574\u540e\u518d\u5bfc\u5165\uff01";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element element = document.select("#ctl00_ContentPlaceHolder1_lblTitle")
                .first();
        if (element == null) {
            return;
        }
        String year = element.ownText().trim();
        ctInfo.getYearSemester().parseSemesterText(year);
    }

    @Override
    public void parseCourses() {
        // Row 0 is a header. Cells 2, 3, 5 and 6 are read, so each later row needs at least seven
        // cells.
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "#maincontent > h4 > table", "> tbody > tr");
        // This variable is declared outside the loop so the update step can pass the course built
        // in the body to mergeAndAdvance.
        CourseInstance courseInstance;
        // 每行处理完后由辅助方法给出下一行的索引
        for (int i = 1; i < trList.size(); i = ScheduleLoopHelper
                .mergeAndAdvance(ctInfo, courseInstance, i, 1)) {
            Elements tds = trList.get(i).select("> td");

            courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Cell 3's own text gives the course name through a helper that also receives the
            // cells and 5. The element it returns goes to setTeacherAndGetRemark, and the remark
            // returned from that call takes cell 6 as the course time.
            ParseUtils.setTeacherAndGetRemark(
                    ScheduleTextUtils.setCourseNameFromOwnText(tds.get(3), courseInstance, tds, 5),
                    courseInstance
            )
                    .setCourseTime(tds.get(6)
                            .ownText().trim());
            // Other info is an escaped label followed by the course number from cell 2.
            courseInstance.getRemark()
                    .setOtherInfo(ParseUtils.newBuilderFrom("\u8bfe\u7a0b\u7f16\u53f7\uff1a").append(tds.get(2)
                                    .ownText().trim())
                            .toString());
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document,
                "#ctl00_ContentPlaceHolder1_CourseTable", "> tbody > tr");
        for (int a = 1; a < trList.size(); a++) {
            // j drops the header row; for example, a = 3 gives j = 2 and a first section of 4.
            int j = a - 1;
            ArrayList<Element> tdList = trList.get(a)
                    .select("> td:not([align])");
            for (int i = 0; i < tdList.size(); i++) {
                // Each weekday cell holds a nested table, and each inner cell is a separate
                // course.
                Elements courseColArr = tdList.get(i)
                        .select("> table > tbody > tr > td");
                String courseIntro;
                for (Element courseCol : courseColArr) {
                    // 课程实例
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    // 星期几
                    courseSchedule.setWeekdayIndex(i);

                    // 解析教师名称
                    ArrayList<Element> spans = courseCol
                            .select("> a");
                    String teacher = "";
                    // Link texts are joined with single spaces and then trimmed, so a cell without
                    // links gives an empty teacher name.
                    for (Element span : spans) {
                        teacher = ParseUtils.newBuilderFrom(teacher)
                                .append(span.ownText().trim())
                                .append(" ").toString();
                    }
                    courseSchedule.setTeacherName(teacher.trim());

                    String description = courseCol
                            .html();
                    // 课程介绍
                    String[] splits = description.split("<br>");
                    // The cell's HTML is split at <br>. Piece 0 is the name, piece 1 holds the
                    // links plus an optional hour count, and piece 2 holds the room and weeks, so
                    // three pieces are required.
                    courseInstance.setCourseName(splits[0].trim());
                    // 节次数
                    courseIntro = splits[1].trim();
                    // When piece 1 has no </a> after index 0, the span defaults to two sections.
                    // Otherwise the text after the last </a>, with H removed, is the count; for
                    // example, "</a> 3H" gives 3.
                    int sectionSum = 2;
                    int lastBR;
                    if ((lastBR = courseIntro.lastIndexOf("</a>")) > 0) {
                        courseIntro = courseIntro.substring(lastBR + 4)
                                .trim();
                        sectionSum = Integer.parseInt(courseIntro.replace("H", ""));
                    }

                    // 设置所有节次 j 是左边的索引
                    int sectionIndex = j * 2;
                    courseSchedule.setBeginSectionIndex(sectionIndex);
                    // The end is begin plus count minus one; for example, j = 1 with a count of 3
                    // gives sections 2 to 4.
                    courseSchedule.setEndSectionIndex(sectionIndex + sectionSum - 1);

                    splits = splits[2].trim()
                            .split(" ");
                    // 周次和教室的格式有问题
                    if (splits.length >= 2) {
                        // With two or more space-separated parts, part 0 is the room and part 1
                        // the weeks, and any further parts are ignored.
                        courseSchedule.setClassRoomName(splits[0].trim());
                        courseSchedule.setWeekIndexList(splits[1].trim());
                    } else if (splits.length == 1) {
                        // 仅有周次或教室
                        if (splits[0].indexOf("\u5468") > 0) {
                            // A single part becomes the weeks only if an escaped marker appears
                            // after its first character; otherwise it is the room. An empty piece
                            // 2 therefore gives an empty room name.
                            courseSchedule.setWeekIndexList(splits[0].trim());
                        } else {
                            courseSchedule.setClassRoomName(splits[0].trim());
                        }
                    }

                    // merge
                    courseInstance.mergeCourseSchedule(courseSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }
}
