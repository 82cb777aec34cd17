/*
 * Checks that the page has the galraTraCourseTable element, reads the school year and semester
 * from the two semester calendar tables, and turns each infoTitle row of the course table into
 * course instances with one schedule each. When the table is missing, isPageValid leaves result
 * code 100100 and a user message on ctInfo and returns false. parseExtra derives the weekday and
 * section range from each row's id and rowspan, then splits the row's title into name and week
 * pairs. Each pair yields a newly built CourseInstance rather than a lookup of an existing one.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * Parses a timetable page whose galraTraCourseTable rows carry a title holding alternating
 * course and week entries, one pair per course.
 */
public class ArrangeTableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(ArrangeTableParser.class);

    @Override
    public boolean isPageValid() {
        if (document.getElementById("galraTraCourseTable") != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
        return false;
    }

    /**
     * 学年: table#semesterCalendar_yearTb 中选中的 td (无选中时取最后一个)
     * <p>
     * 学期: table#semesterCalendar_termTb 中选中的 td > span (无选中时取最后一个)
     */
    @Override
    public void parseTermInfo() {
        Element yearTd = document.getElementById("semesterCalendar_yearTb");
        if (yearTd == null) {
            return;
        }

        // The highlighted cell wins, and with none the last td is used. ownText keeps only the
        // cell's direct text and leaves out nested elements.
        Element activeTerm = yearTd.select("td.ui-state-active").first();
        if (activeTerm == null) {
            activeTerm = yearTd.select("td").last();
        }
        if (activeTerm != null) {
            String textVal = activeTerm.ownText();
            ctInfo.getYearSemester().setYearRange(textVal);
        }

        Element termTd = document.getElementById("semesterCalendar_termTb");
        // The term is chosen the same way: the span inside the active cell, or else the last span
        // under any td.
        Element termSpan = termTd.select("td.ui-state-active > span").first();
        if (termSpan == null) {
            termSpan = termTd.select("td span").last();
        }
        if (termSpan != null) {
            String termString = termSpan.ownText();
            ctInfo.getYearSemester().setSemester(termString);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> tbodyList;
        tbodyList = TimetableHelper.setSectionCountAndSelectByClass(document.getElementById("galraTraCourseTable"),
                "tbody tr", ctInfo, "infoTitle");
        if (tbodyList == null || tbodyList.size() == 0) {
            log.info("can not find td-infoTitle");
            return;
        }
        for (Element tr : tbodyList) {
            // Rows without a rowspan attribute are treated as covering one section, and this value
            // feeds the end section computed below.
            Integer rowspan = 1;
            if (tr.hasAttr("rowspan")) {
                rowspan = ParseUtils.parseIntAttr(tr, "rowspan");
            }
            // Only the part of the id before the first underscore is parsed, and both the weekday
            // and the begin section are derived from that one number using the section count set
            // on ctInfo.
            int id = TimetableHelper.parseIntFrom(tr.attr("id").split("_")[0], 2);
            int weekDay = ParseUtils.divideBySectionCount(ctInfo, id);
            Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo, weekDay, id);
            Integer endSection = ParseUtils.adjustIndex(rowspan, beginSection, 1);

            String[] infoList = TimetableHelper.splitAttrText(tr, "title", ";", ";");
            ArrayList<String> nameList = new ArrayList<>();
            ArrayList<String> weekList = new ArrayList<>();
            // Entries are consumed in pairs, name then week. With an odd count the last entry has
            // no partner and is dropped, so five entries give two courses.
            for (int i = 0; i < infoList.length - 1; i += 2) {
                nameList.add(infoList[i]);
                weekList.add(infoList[i + 1]);
            }
            CourseInstance ci;
            // ci is declared outside the loop because the update step passes the instance built in
            // this pass to mergeAndAdvance, whose return value becomes the next j.
            for (int j = 0; j < nameList.size(); j = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, j, 1)) {
                ci = new CourseInstance(ctInfo.getCtOption());
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());

                ScheduleHelper.setDayAndSections(weekDay, cs, beginSection, endSection);
                // 课程名[课程代码](教师)
                String name = nameList.get(j);
                // lastIndexOf picks the final bracket and parenthesis pairs, so 'Calculus
                // [C01](T)' yields the name 'Calculus', the id 'C01' and the teacher 'T'.
                int bi = name.lastIndexOf("[");
                ci.setCourseName(name.substring(0, bi).trim());
                ci.setCourseId(name.substring(bi + 1, name.lastIndexOf("]")));
                name = name.substring(name.lastIndexOf("(") + 1, name.lastIndexOf(")"));
                cs.setTeacherName(name);

                String txt = weekList.get(j);
                // The enclosing parentheses are stripped only when both are present, so
                // '(1-16,Room 101)' gives week list '1-16' and classroom 'Room101'. Tabs and
                // spaces are removed from the classroom, and any text after a second comma is
                // ignored.
                if (txt.startsWith("(") && txt.endsWith(")")) {
                    txt = ScheduleTextUtils.substringTrimEnd(txt, 1, 1);
                }
                String[] subs = txt.split(",");
                cs.setWeekIndexList(subs[0]);
                if (subs.length > 1) {
                    cs.setClassRoomName(subs[1].replace("\t", "").replace(" ", ""));
                }
                ci.mergeCourseSchedule(cs);
            }
        }

    }
}
