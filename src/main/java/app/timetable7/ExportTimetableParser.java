/*
 * Turns a personal timetable shown as a `table.el-table__body` into course records. `isPageValid`
 * accepts the page only when that table and a span whose own text contains 导出 are both present.
 * Otherwise it stores code 100100 and a guidance message in the parse result. `parseExtra` reads
 * rows that have a section label plus seven day cells. Each course block becomes one
 * `CourseInstance` holding one `CiSchedule`, which is merged into `ctInfo`'s course list.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

/**
 * 导出课表（个人课表）
 */
public class ExportTimetableParser  extends BaseParser {

    static {
        LoggerFactory.getLogger(ExportTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Both tests must pass. The span text separates this page from the one
        // `PersonalTimetableChecker` accepts, which has the same table but a 我的课表 span.
        if (document.select("table.el-table__body").first()!=null && document.selectFirst("span:containsOwn(导出)")!=null) {
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请：登录教务系 -> 我的选课 -> 个人课表，看到课表后再导入";
        return false;
    }

    @Override
    public void parseExtra() {
        // There is no null check here, so the table found by `isPageValid` must still be present.
        org.jsoup.nodes.Element kbTable = document.select("table.el-table__body").first();

        Elements trs = kbTable.getElementsByTag("tr");

        for (int i = 0; i < trs.size(); i++) {
            Elements tds = trs.get(i).getElementsByTag("td");
            // Rows with fewer than 8 cells lack a label cell plus seven weekday cells, so they are
            // skipped.
            if (tds.size() < 8) {
                continue;
            }

            // A label such as "3-4节" loses 节 and splits to 3 and 4, stored zero-based as 2 and
            // 1+2=3. A label without '-' throws on the next line, and non-numeric text throws
            // `NumberFormatException`.
            int indexSection = Integer.parseInt(tds.get(0).text().trim().replace("节", "").split("-")[0]) - 1;
            int indexSection2 = Integer.parseInt(tds.get(0).text().trim().replace("节", "").split("-")[1]) - 1;

            // 周一~周日
            for (int j = 1; j < tds.size(); j++) {

                org.jsoup.nodes.Element currEle = tds.get(j);
                // The label occupies column 0, so j=1 (Monday) gives weekday index 0 and j=7 gives
                // 6.
                int x = j - 1;

                Elements blocks = currEle.select("div.cell > div.cell > div");

                for (org.jsoup.nodes.Element tempDiv : blocks) {
                    // 添加课程实例
                    Elements info = tempDiv.select("div > div");

                    // Indexes 3, 4, 6 and 7 are read below, so smaller blocks are ignored.
                    if (info.size()<8) {
                        continue;
                    }

                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());

                    cs.setWeekdayIndex(x);

                    // 教师名称
                    String teacherName = ScheduleHelper.setCourseNameFromText(info.get(3),ci,info,4).ownText().trim();
                    cs.setTeacherName(teacherName);

                    // 开课周
                    String[] arr = ScheduleHelper.splitOwnText( info.get(6), "\\(");
                    String weekIndex = arr[1];

                    String sectionString = arr[0].trim();
                    // Explicit section text wins. When it is empty, the row's range is used, e.g.
                    // 2 and 3 from "3-4节".
                    if ( sectionString.length() > 0 ){
                        cs.setBeginEndSectionIndex(arr[0]);
                    }else {
                        cs.setBeginSectionIndex(indexSection);
                        cs.setEndSectionIndex(indexSection2);
                    }
                    cs.setWeekIndexList(weekIndex);

                    // 教室地点
                    String classRoomName = info.get(7).ownText().trim();
                    cs.setClassRoomName(classRoomName);

                    // The schedule is attached to its course before the course is merged into the
                    // shared result.
                    ci.mergeCourseSchedule(cs);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }

    }

}
