/*
 * Parses a timetable page whose schedule entries put the teacher before the course name, so names
 * are resolved against instances read earlier from the task list table. parseTermInfo takes the
 * year by index from the year table and the semester from the term element's zero-based index.
 * parseCourses finds the table that follows the span containing '所有任务列表' and merges one
 * CourseInstance per row. parseExtra splits each infoTitle row's title into name and week entries
 * and attaches a schedule to the matching instance. A name that cannot be resolved is recorded in
 * ctInfo's parse descriptions and skipped.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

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
 * 解析 <b>教务管理信息系统</b> 的 "我的课表"
 */
public class TaskListParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(TaskListParser.class);


    @Override
    public boolean isPageValid() {
        if (document.getElementById("galraTraCourseTable") != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请按此找到您的课表后再导入："
                + "教务管理信息系统 -> 选课服务 -> 我的课表";
        return false;
    }

    /**
     * 学年: table#semesterCalendar_yearTb 中的 td[index], 形如 "起始年-结束年"
     * <p>
     * 学期: #semesterCalendar_term 的 index 属性 (从 0 开始)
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

        // Each indexed cell is split on '-' into begin and end years stored at the same list
        // position, so curYearIndex addresses both lists.
        for (Element td : info.select("td[index]")) {
            String[] split = td.text().split("-");
            startYearList.add(split[0]);
            endYearList.add(split[1]);
        }

        int curYearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(startYearList.get(curYearIndex));
        ctInfo.getYearSemester().setCollegeYearEnd(endYearList.get(curYearIndex));

        info = document.getElementById("semesterCalendar_term");
        // The term index is zero-based, so index 0 is passed to SemesterAliases.normalize as '1'.
        int curTermIndex = Integer.parseInt(info.attr("index"));
        String term = SemesterAliases.normalize(String.valueOf(curTermIndex + 1));
        ctInfo.getYearSemester().setSemester(term);
    }

    /**
     * 标题含 "所有任务列表" 的 span 之后的表格, 每行 tr.griddata-even / tr.griddata-odd 为一门课
     */
    @Override
    public void parseCourses() {
        Element task = null;
        // The search stops at the first span whose own text matches, and that span's next sibling
        // element must contain the table.
        for (Element span : document.getElementsByTag("span")) {
            String caption = span.ownText();
            if (caption.indexOf("所有任务列表") >= 0) {
                task = span.nextElementSibling().getElementsByTag("table").first();
                break;
            }
        }
        if (task == null) {
            log.info("can not find task list table");
            return;
        }
        // Even rows come first and then odd rows, so the merge order follows row class, not page
        // order.
        ArrayList<Element> rows = task.select("tr.griddata-even");
        rows.addAll(task.select("tr.griddata-odd"));

        for (Element row : rows) {
            Elements data = row.getElementsByTag("td");

            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            // The helper calls are nested, so each takes the previous return value. Cell 1 starts
            // the chain, then columns 2, 3, 5 and 7 are read. The trimmed text of the element
            // finally returned is stored as other info only when it is not empty.
            String otherInfo = ScheduleTextUtils.setTeacherNameFromText(
                    ScheduleHelper.setCreditFromText(
                    ScheduleHelper.setCourseNameFromText(
                    ScheduleHelper.setCourseIdFromText(
                            data.get(1), ci, data, 2),
                            ci, data, 3),
                            ci, data, 5),
                            ci, data, 7)
                    .text().trim();
            if (otherInfo.length() > 0) {
                ci.getRemark().setOtherInfo(otherInfo);
            }
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
    }

    /**
     * td.infoTitle 的 id 形如 "td_2_1_1", title 属性以 ";" 分隔, 依次为课程信息和周次/教室
     */
    @Override
    public void parseExtra() {
        ArrayList<Element> tbodyList;
        tbodyList = TimetableHelper.setSectionCountAndSelectByClass(
                document.getElementById("galraTraCourseTable"),
                "tbody tr", ctInfo, "infoTitle");

        if (tbodyList == null || tbodyList.size() == 0) {
            log.info("can not find td-infoTitle");
            return;
        }

        for (Element tr : tbodyList) {
            Integer rowspan = 1;
            if (tr.hasAttr("rowspan")) {
                rowspan = ParseUtils.parseIntAttr(tr, "rowspan");
            }
            int id = TimetableHelper.parseIntFrom(tr.attr("id").split("_")[0], 2);
            int weekDay = ParseUtils.divideBySectionCount(ctInfo, id);
            Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo, weekDay, id);
            Integer endSection = ParseUtils.adjustIndex(rowspan, beginSection, 1);

            String[] infoList = TimetableHelper.splitAttrText(tr, "title", ";", ";");
            ArrayList<String> nameList = new ArrayList<>();
            ArrayList<String> weekList = new ArrayList<>();
            // Each pass stores a name entry and a week entry through addTrimmedToList. Its first
            // return value indexes the week entry and its second becomes the next i, so the loop
            // advances only through those returns.
            for (int i = 0; i < infoList.length - 1; ) i = ParseUtils.addTrimmedToList(infoList[ParseUtils.addTrimmedToList(infoList[i], nameList, i, 1)], weekList, i, 2);

            for (int j = 0; j < nameList.size(); j++) {

                String string = SplitUtil.collapse(nameList.get(j), " ");

                // '(' 之前为 "教师 课程名", 课程名本身可能含一个空格
                int cils = string.lastIndexOf('(');
                // Everything before the last '(' holds the teacher plus the course, so 'T Linear
                // Algebra(1)' gives temp 'T Linear Algebra'.
                String temp = string.substring(0, cils);
                int bi = temp.lastIndexOf(' ');
                String part1;
                String part2;
                // When there is no space after the first character, the whole text is taken as the
                // course name and the teacher falls back to a fixed placeholder string.
                if (bi <= 0) {
                    part1 = temp;
                    part2 = "\u672a\u77e5";
                } else {
                    part1 = temp.substring(bi + 1);
                    // The last word is tried as the course name first. In the example 'Algebra' is
                    // unknown, so the last two words 'Linear Algebra' become the name and 'T' the
                    // teacher.
                    if (ctInfo.getCourseInstanceJson().getCourseInstance(part1) != null) {
                        part2 = temp.substring(0, bi);
                    } else {
                        int sbi = temp.substring(0, bi).lastIndexOf(' ');
                        part1 = temp.substring(sbi + 1);
                        part2 = sbi < 0 ? "\u672a\u77e5" : temp.substring(0, sbi);

                        // If even the two-word name is unknown, the raw entry is added to the
                        // parse descriptions after a fixed prefix, and the null check below skips
                        // it.
                        if (ctInfo.getCourseInstanceJson().getCourseInstance(part1) == null) {
                            ctInfo.getParseDesc().descriptions.add("\u65e0\u6cd5\u8bc6\u522b\uff1a" + nameList.get(j));
                        }
                    }
                }
                CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(part1);
                if (ci == null) {
                    continue;
                }
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                // The weekday and sections come from the row position computed above, and the
                // teacher comes from the split text, not from the course list.
                cs.setWeekdayIndex(weekDay);
                cs.setBeginSectionIndex(beginSection);
                cs.setEndSectionIndex(endSection);
                cs.setTeacherName(part2);

                // All parentheses are stripped before splitting on commas. The first part is the
                // week list and the second, if there is one, the classroom.
                String[] subs = weekList.get(j).replaceAll("\\(", "").replaceAll("\\)", "").split(",");
                cs.setWeekIndexList(subs[0]);
                if (subs.length > 1) {
                    cs.setClassRoomName(subs[1]);
                }

                ci.mergeCourseSchedule(cs);
            }
        }
    }

}
