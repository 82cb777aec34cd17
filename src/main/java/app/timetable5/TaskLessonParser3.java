/*
 * Parses a page that needs both the galraTraCourseTable timetable and the task lesson grid, and
 * reports code 100100 with a message otherwise. parseTermInfo picks the year and term by the index
 * attributes on the semester calendar elements. parseCourses creates one CourseInstance per grid
 * row that has at least six cells. parseExtra attaches schedules from the timetable's infoTitle
 * cells to those instances by course name, and since it only looks instances up, it adds schedules
 * only for courses that parseCourses already merged.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * 解析 <b>教务系统</b> 的 "我的课表"
 */
public class TaskLessonParser3 extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(TaskLessonParser3.class);


    @Override
    public boolean isPageValid() {
        if (document.select("table#galraTraCourseTable").first() != null
                && document.select("div#tasklesson > div.grid > table.gridtable").first() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
        return false;
    }

    /**
     * 学年: table#semesterCalendar_yearTb 中的 td[index], 形如 "起始年-结束年"
     * <p>
     * 学期: table#semesterCalendar_termTb 中第 index 个 td > span
     */
    @Override
    public void parseTermInfo() {
        Element info = document.getElementById("semesterCalendar_yearTb");
        if (info == null) {
            log.info("can not find semesterCalendar_yearTb");
            return;
        }

        ArrayList<String> startYearList = new ArrayList<>();
        ArrayList<String> endYearList = new ArrayList<>();

        // Each indexed cell is split on '-' into begin and end years at the same list position,
        // and the index attribute of semesterCalendar_year then addresses both lists.
        for (Element td : info.select("td[index]")) {
            String[] split = td.text().split("-");
            startYearList.add(split[0]);
            endYearList.add(split[1]);
        }

        int curYearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(startYearList.get(curYearIndex));
        ctInfo.getYearSemester().setCollegeYearEnd(endYearList.get(curYearIndex));

        // An out-of-range term index leaves the semester unset, while the year fields above have
        // already been stored.
        int curTermIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_term", "index");
        ArrayList<Element> list = document.select("table#semesterCalendar_termTb > tbody > tr > td > span");
        if (curTermIndex >= list.size()) {
            return;
        }
        String term = list.get(curTermIndex).text().trim();
        ctInfo.getYearSemester().setSemester(term);
    }

    /**
     * div#tasklesson > div.grid > table.gridtable 中每行 (至少 6 列) 为一门课
     */
    @Override
    public void parseCourses() {
        Iterator<Element> rows = ScheduleHelper.selectInFirst(document,
                "div#tasklesson > div.grid > table.gridtable", "tbody > tr");

        while (rows.hasNext()) {
            // Only direct td children count, and rows with fewer than six cells are skipped.
            Elements data = rows.next().select("> td");
            if (data.size() < 6) {
                continue;
            }
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            // The helper calls are nested, so each return value passes into the next. Cell 4
            // starts the chain and columns 2, 3 and 5 follow, and column 1's trimmed text becomes
            // the other info on the object that setTeacherAndGetRemark returns.
            ParseUtils.setTeacherAndGetRemark(
                    ScheduleHelper.setCreditFromText(
                            ScheduleHelper.setCourseNameFromText(
                                    ScheduleHelper.setCourseIdFromText(data.get(4), ci, data, 2),
                                    ci, data, 3),
                            ci, data, 5),
                    ci)
                    .setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ").append(data.get(1).text().trim()).toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }

    }

    @Override
    public void parseExtra() {
        Element table = document.select("table#galraTraCourseTable").first();
        // Here the section count is the number of tbody tr rows, and infoTitle cells are iterated
        // directly rather than gathered by setSectionCountAndSelectByClass.
        ctInfo.setSectionCount(table.select("tbody tr").size());
        for (Element td : table.select("td.infoTitle")) {
            // A cell without rowspan counts as one section. The weekday and begin section both
            // come from the number in the first underscore segment of the id.
            Integer rowspan = 1;
            if (td.hasAttr("rowspan")) {
                rowspan = ParseUtils.parseIntAttr(td, "rowspan");
            }
            int id = TimetableHelper.parseIntFrom(td.attr("id").split("_")[0], 2);
            int weekDay = ParseUtils.divideBySectionCount(ctInfo, id);
            Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo, weekDay, id);
            Integer endSection = ParseUtils.adjustIndex(rowspan, beginSection, 1);

            String[] infoList = TimetableHelper.splitAttrText(td, "title", ";", ";");
            ArrayList<String> nameList = new ArrayList<>();
            ArrayList<String> weekList = new ArrayList<>();
            // Name and week entries are paired, and an odd final entry is dropped.
            for (int i = 0; i < infoList.length - 1; i += 2) {
                nameList.add(infoList[i]);
                weekList.add(infoList[i + 1]);
            }
            for (int j = 0; j < nameList.size(); j++) {

                String curWeekStr = weekList.get(j);
                // Entries whose week text contains '停课' after its first character are skipped. A
                // marker at index 0 does not cause a skip.
                if (curWeekStr.indexOf("停课") > 0) {
                    continue;
                }

                String sub = SplitUtil.collapse(nameList.get(j), " ");

                // bi is one past the last '('. The name is the text before it with one more
                // trailing '(' part removed, so 'Calculus(C01)(T)' gives 'Calculus'.
                int bi = sub.lastIndexOf('(') + 1;

                String name = sub.substring(0, bi - 1);
                int k = name.lastIndexOf('(');
                if (k > 0) {
                    name = name.substring(0, k);
                }
                // Schedules attach to instances that parseCourses merged, looked up by this name;
                // an entry naming no such course is skipped.
                CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(name);
                if (ci == null) {
                    continue;
                }
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());

                ScheduleHelper.setDayAndSections(weekDay, cs, beginSection, endSection);
                // setTeacherNameReplaced receives sub, the offset bi and a pattern that removes
                // ')', so the teacher is read from the text after the last '('.
                ScheduleTextUtils.setTeacherNameReplaced(sub, bi, "\\)", "", cs);

                // Only an outer pair of parentheses is removed. The text before the first comma
                // becomes the week list and the next part the classroom.
                if (curWeekStr.startsWith("(") && curWeekStr.endsWith(")")) {
                    curWeekStr = ScheduleTextUtils.substringTrimEnd(curWeekStr, 1, 1);
                }
                String[] subs = curWeekStr.split(",");
                cs.setWeekIndexList(subs[0]);
                if (subs.length > 1) {
                    cs.setClassRoomName(subs[1]);
                }
                ci.mergeCourseSchedule(cs);
            }

        }
    }
}
