/*
 * Builds the course list and the weekly schedule from a timetable page that has two tables.
 * parseCourses turns each row of the contentDiv grid into a CourseInstance and merges it into
 * ctInfo. parseExtra reads each td.infoTitle cell of galraTraCourseTable, works out the weekday
 * and section span from the cell id and rowspan, and attaches a CiSchedule to a course it finds by
 * key. parseExtra only looks courses up in ctInfo's collection and never creates them, so it
 * depends on parseCourses having run first. parseTermInfo fills in the year and semester from the
 * semesterCalendar elements.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * Reads a page whose course list is the div#contentDiv grid and whose weekly layout is
 * table#galraTraCourseTable. The course key and the teacher are worked out from free text in
 * each layout cell's title.
 */
public class ContentDivCourseParser extends BaseParser {
    public static final Logger logger = LoggerFactory.getLogger(ContentDivCourseParser.class);

    @Override
    public boolean isPageValid() {
        Elements galraTraCourseTable = document.select(
                "table#galraTraCourseTable");
        Elements grid = document.select(
                "div#contentDiv > div.grid > table.gridtable");
        if (galraTraCourseTable.first() == null ||
                grid.first() == null) {
            // Both tables are required because parseCourses and parseExtra each read one of them.
            // If either is missing, code 100100 is set with a message giving the user the menu
            // path to a complete timetable.
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：" +
                    "网上服务大厅 -> 教务系统 -> 课程管理 -> 我的课表，" +
                    "课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element yearTb = document.getElementById("semesterCalendar_yearTb");
        if (yearTb == null) {
            logger.warn("can not find semesterCalendar_yearTb");
            return;
        }

        // Each td text is split on "-", so text "A-B" puts A into years and B into terms at the
        // same position. The index attribute of semesterCalendar_year then picks that pair as the
        // begin and end year.
        Elements allChild = yearTb.select("td[index]");
        List<String> years = new ArrayList<>();
        List<String> terms = new ArrayList<>();
        for (Element td : allChild) {
            String content = td.text();
            String[] parts = content.split("-");
            years.add(parts[0]);
            terms.add(parts[1]);
        }
        int yearIndex = ScheduleHelper.parseIntAttr(document,
                "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(years.get(yearIndex));
        ctInfo.getYearSemester().setCollegeYearEnd(terms.get(yearIndex));

        Element term = document.getElementById("semesterCalendar_term");
        int intIndex = Integer.parseInt(term.attr("index"));
        // The page's term index starts at 0, so index 0 becomes semester "1" before
        // SemesterAliases.normalize is applied.
        String semester = String.valueOf(intIndex + 1);
        semester = SemesterAliases.normalize(semester);
        ctInfo.getYearSemester().setSemester(semester);
    }

    @Override
    public void parseCourses() {
        Iterator<Element> children = ScheduleHelper.selectInFirst(document,
                "div#contentDiv > div.grid > table.gridtable", "tbody > tr");
        while (children.hasNext()) {
            Element tr = children.next();
            Elements tds = tr.select("> td");
            CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
            // The helper calls nest, so the innermost runs first: setCourseIdFromText gets cell 5
            // with column 2. Each result feeds the next call with columns 4, 6 and 3 in turn, and
            // then setTeacherAndGetRemark runs; the remark it returns is not used here.
            ParseUtils.setTeacherAndGetRemark(
                    ScheduleTextUtils.setCourseAttributeFromText(
                            ScheduleHelper.setCreditFromText(ScheduleTextUtils.setCourseNameFromOwnText(
                                    ScheduleHelper.setCourseIdFromText(tds.get(5), instance,
                                            tds, 2), instance, tds, 4),
                                    instance, tds, 6), instance, tds, 3), instance);

            ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> rows = TimetableHelper.selectChildElements(document,
                "table#galraTraCourseTable", "tbody > tr");
        // The section count is stored before the loop, so the helpers below that take ctInfo run
        // after it is set.
        ctInfo.setSectionCount(rows.size());

        for (Element row : rows) {
            Elements children = row.select("> td.infoTitle");
            for (Element child : children) {
                Integer rowSpan = 1;
                if (child.hasAttr("rowspan")) {
                    rowSpan = ParseUtils.parseIntAttr(child, "rowspan");
                }

                // The part of the cell id before its first underscore, read by parseIntFrom with
                // 2, gives the weekday and first section. Every course listed in this cell shares
                // that day and span.
                Integer sectionId = TimetableHelper.parseIntFrom(child.attr("id").split("_")[0], 2);
                Integer weekdayIndex = ParseUtils.divideBySectionCount(ctInfo, sectionId);
                Integer beginIndex = TimetableHelper.sectionIndexOffset(ctInfo,
                        weekdayIndex, sectionId);
                Integer endIndex = ParseUtils.adjustIndex(rowSpan, beginIndex, 1);

                String[] attrText = TimetableHelper.splitAttrText(child, "title",
                        ";", ";");

                // course name and its "(...)" info, stored alternately
                List<String> nameInfoPairs = new ArrayList<>();

                String setCourseName = "";
                // A part that does not start with "(" becomes the current name. A part that starts
                // with "(" is paired with the most recent name, unless it contains 停课, in which
                // case it is dropped. So ["N1", "(a)", "(b)", "N2", "(c)"] yields the pairs
                // N1/(a), N1/(b) and N2/(c).
                for (int i = 0; i < attrText.length; ++i) {
                    String str = attrText[i].trim();
                    if (str.indexOf("(") != 0) {
                        setCourseName = str;
                    } else {
                        if (str.indexOf("停课") < 0) {
                            nameInfoPairs.add(setCourseName);
                            nameInfoPairs.add(str);
                        }
                    }
                }

                List<String> finalName = new ArrayList<>();
                List<String> finalInfo = new ArrayList<>();
                for (int i = 0; i < nameInfoPairs.size() - 1; i += 2) {
                    finalName.add(nameInfoPairs.get(i));
                    finalInfo.add(nameInfoPairs.get(i + 1));
                }

                for (int i = 0; i < finalName.size(); i++) {
                    String brief = SplitUtil.collapse(finalName.get(i), " ");

                    // Everything from the last "(" onward is dropped, so "Zhang CS101(x)" leaves
                    // "Zhang CS101".
                    int s = brief.lastIndexOf('(');
                    String temp = brief.substring(0, s);

                    // the course key is the last word, or the last two words, before "("
                    String teacherName = "";
                    int lastSpaceIndex = temp.lastIndexOf(' ');
                    // With no space, or only a leading one, the whole text before "(" is the key
                    // and the teacher is "未知".
                    if (lastSpaceIndex <= 0) {
                        teacherName = "未知";
                    } else {
                        // The last word alone is tried first. In "Zhang CS101" the key is "CS101"
                        // and the teacher is "Zhang", if parseCourses stored a course under
                        // "CS101".
                        String courseStr = temp.substring(lastSpaceIndex + 1);
                        if (ctInfo.getCourseInstanceJson().getCourseInstance(courseStr) != null) {
                            teacherName = temp.substring(0, lastSpaceIndex);
                            temp = courseStr;
                        } else {
                            // Otherwise the last two words are the key, so "T A B" gives key "A B"
                            // and teacher "T". With no earlier space the whole text is the key and
                            // the teacher is "未知".
                            int prevSpaceIndex = temp.substring(0, lastSpaceIndex).lastIndexOf(' ');
                            String brief2 = temp.substring(prevSpaceIndex + 1);
                            teacherName = prevSpaceIndex < 0 ? "未知" : temp.substring(0, prevSpaceIndex);
                            if (ctInfo.getCourseInstanceJson().getCourseInstance(
                                    brief2) == null) {
                                // An entry whose key matches no stored course is recorded in the
                                // parse description with its full name text, and then skipped.
                                ctInfo.getParseDesc().descriptions.add(
                                        ParseUtils.newBuilderFrom("无法识别：").append(finalName.get(i)).toString());
                                continue;
                            }
                            temp = brief2;
                        }
                    }

                    // In the no-space case the key has not been checked yet, so this lookup can
                    // still fail; it is reported the same way.
                    CourseInstance instance = ctInfo.getCourseInstanceJson().
                            getCourseInstance(temp);
                    if (instance == null) {
                        ctInfo.getParseDesc().descriptions.add(
                                ParseUtils.newBuilderFrom("无法识别：").append(finalName.get(i)).toString());
                        continue;
                    }

                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    schedule.setWeekdayIndex(weekdayIndex);
                    schedule.setBeginSectionIndex(beginIndex);
                    schedule.setEndSectionIndex(endIndex);

                    schedule.setTeacherName(teacherName);

                    // Parentheses are removed and the rest is split on ",". For "(1 3 5,R101)" the
                    // weeks become "1,3,5" once spaces turn into commas, and the room is "R101".
                    // Without a comma the room stays unset.
                    String[] weekAndRoom = finalInfo.get(i).replaceAll("\\(", "")
                            .replaceAll("\\)", "").split(",");
                    schedule.setWeekIndexList(weekAndRoom[0].replace(" ", ","));

                    if (weekAndRoom.length > 1) {
                        schedule.setClassRoomName(weekAndRoom[1]);
                    }

                    instance.mergeCourseSchedule(schedule);
                }
            }
        }
    }

}
