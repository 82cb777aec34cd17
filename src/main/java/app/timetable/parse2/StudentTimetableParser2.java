/*
 * Builds the timetable in two passes. The first reads the grid #MainWork_DataGrid1, where each
 * cell holds courses as groups of "<br>"-separated lines. The second reads the list
 * #MainWork_Datagrid2, where rows whose course name is not yet known to ctInfo gain a schedule
 * from their classroom and week columns. Both passes merge into the same ctInfo collection, so the
 * grid runs first and takes precedence. Term info comes from the selected #MainWork_drpxq option.
 */
package app.timetable.parse2;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import app.course.ScheduleLoopHelper;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StudentTimetableParser2 extends BaseParser {

    static {
        LoggerFactory.getLogger(StudentTimetableParser2.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.selectFirst("#MainWork_DataGrid1") != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请访问：教务系统 -> 学生课表查询，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element tmp = document.select("#MainWork_drpxq > option[selected]").first();
        if (tmp == null) {
            return;
        }
        String termInfo = tmp.ownText().trim();
        // The first nine characters are taken as the year range and the rest, with 学期 removed, as
        // the semester, so the option text must be at least nine characters long.
        ctInfo.getYearSemester().setYearRange(termInfo.substring(0, 9));
        ctInfo.getYearSemester().setSemester(termInfo.substring(9).replace("学期", ""));
    }

    @Override
    public void parseExtra() {
        Element table = document.selectFirst("#MainWork_DataGrid1");
        // tr：表格标题行&节次，td：星期几&课程
        for (Element tr : table.select("tbody > tr")) {
            for (Element td : tr.select("> td")) {
                for (String s : td.html().split("<br><br>")) {
                    String[] str = s.split("<br>");
                    // An entry needs six lines: name, an unused second line, classroom in
                    // parentheses, "weeks weekday", sections and teacher.
                    if (str.length < 6) {
                        continue;
                    }
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());

                    ci.setCourseName(str[0].replace("课程:", "").trim());

                    cs.setClassRoomName(str[2].trim().replace("(", "").replace(")", ""));
                    // The fourth line splits on a space into the week list and then the weekday.
                    String[] weeks = str[3].trim().split(" ");
                    cs.setWeekIndexList(weeks[0]);
                    cs.setWeekdayIndex(weeks[1]);
                    String[] sections = str[4].split(",");
                    String section = sections[0].trim();
                    // Each section is a prefix character plus a number; 下 adds 4 and 晚 adds 8, so
                    // "下1,下2" gives sections 4 to 5 and "晚1" gives 8.
                    int bs = Integer.parseInt(section.substring(1).trim()) - 1;
                    if (section.startsWith("下")) {
                        bs += 4;
                    } else if (section.startsWith("晚")) {
                        bs += 8;
                    }
                    cs.setBeginSectionIndex(bs);
                    // Only the first and last comma-separated sections matter; any in between are
                    // ignored.
                    section = sections[sections.length - 1].trim();
                    int es = Integer.parseInt(section.substring(1).trim()) - 1;
                    if (section.startsWith("下")) {
                        es += 4;
                    } else if (section.startsWith("晚")) {
                        es += 8;
                    }
                    cs.setEndSectionIndex(es);
                    cs.setTeacherName(str[5].replace("主讲教师:", ""));

                    ci.mergeCourseSchedule(cs);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }

        // Datagrid2: 序号,Kch,Kcmc,Jtmc,Xqjmc,jsmc
        // 序号 课程号Kch 课程名称Kcmc 教学班名称Jtmc    校区Xqjmc   教师姓名Jsmc
        Elements trs = document.getElementById("MainWork_Datagrid2").select("tbody > tr");
        // Row 0 is the header; the loop has no increment, because mergeAndAdvance returns the next
        // row index.
        for (int i = 1; i < trs.size(); ) {
            Elements tds = trs.get(i).select("td");
            CourseInstance tmpCi = new CourseInstance(ctInfo.getCtOption());

            // 老师
            tmpCi.setTeacherName(ScheduleHelper
                    .setCourseNameFromText(tds.get(1), tmpCi, tds, 2)
                    .text().trim()
            );

            // A course already created by the grid pass keeps its grid schedules, and this row
            // adds no schedule to it.
            if (ctInfo.getCourseInstanceJson().getCourseInstance(tmpCi.getCourseName()) == null) {
                CiSchedule tmpCs = new CiSchedule(ctInfo.getCtOption());

                String str = tds.get(3).text().trim(); // 教室
                // An empty classroom cell leaves the classroom unset.
                if (str.length() > 0) {
                    tmpCs.setClassRoomName(str);
                }
                tmpCs.setWeekIndexList(tds.get(4).text().trim()); // 周次
                tmpCi.mergeCourseSchedule(tmpCs);
            }
            i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, tmpCi, i, 1);
        }
    }
}
