/*
 * Turns a course-selection confirmation page into course instances stored on ctInfo. isPageValid
 * succeeds only when a #tabGrid table exists; otherwise it records error code 100100 and a message
 * telling the user which page to open. parseTermInfo copies the selected year and semester
 * options. parseCourses selects #tabGrid without a null check, so it relies on a page that passed
 * isPageValid. Each id-bearing row becomes one course, and its ";"-separated time text yields one
 * schedule per entry, paired by position with the ";"-separated classrooms.
 */
package app.timetable.parse2;

import app.dom.ScheduleTextUtils;
import app.timetable.TimetableHelper;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// 学生选课情况确认
public class CourseSelectionParser extends BaseParser {

    static {
        LoggerFactory.getLogger(CourseSelectionParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Validity rests only on the presence of this table, not on it having any rows.
        if (document.selectFirst("#tabGrid") != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 学生选课情况确认，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // Only the option marked selected is read; if none is marked, the year range keeps
        // whatever value it already had.
        Element tmp = document.selectFirst("#xnm > option[selected=selected]");
        if (tmp != null) {
            ctInfo.getYearSemester().setYearRange(tmp.text().trim());
        }
        tmp = document.selectFirst("#xqm > option[selected=selected]");
        if (tmp != null) {
            ctInfo.getYearSemester().setSemester(tmp.text().trim());
        }
    }

    @Override
    public void parseCourses() {
        Element table = document.selectFirst("#tabGrid");
        // 每个带 id 的 tr 是一门课程
        Elements trs = table.select("> tbody > tr[id]");
        // Columns are read by fixed position (6 for the code, 7 onward for name and credit, 12 for
        // rooms, 13 for teacher), so a page with fewer cells in a row would throw here.
        for (int i = 0; i < trs.size(); i++) {
            CourseInstance tmpCi = new CourseInstance(ctInfo.getCtOption());

            Elements tds = trs.get(i).select("> td");

            // 课程代码
            tmpCi.setCourseId(tds.get(6).ownText().trim()); // 102634

            // 课程名称等，最后取上课时间
            String otherInfo = ScheduleTextUtils.setCreditFromOwnText(
                    ScheduleTextUtils.setCourseNameFromOwnText(tds.get(7), tmpCi, tds, 8), tmpCi, tds, 11)
                    .ownText().trim(); // <div>2,周一{4-19周|单周}</div>
            // The full raw time text is kept in the remark even though it is also split into
            // schedules below.
            tmpCi.getRemark().setCourseTime(otherInfo);

            // 上课地点
            String classRooms = tds.get(12).ownText().trim();
            // Times and classrooms are paired by index: "周一{…};周三{…}" with "A101;B202" gives two
            // schedules, the first in A101 and the second in B202.
            String[] times = otherInfo.split(";");
            String[] otherInfos = classRooms.split(";");

            // 教师
            String teacherName = tds.get(13).ownText().trim();

            for (int j = 0; j < times.length; j++) {
                CiSchedule tmpCs = new CiSchedule(ctInfo.getCtOption());

                // 课程星期
                // 节次、周次
                String str = times[j].trim();
                // [{]之前是 周几[节次]
                int ind = TimetableHelper.parseWeekdayAndIndexOf(str, 0, 3, tmpCs, "{");
                // The helper is given start 0, end 3 and "{"; characters from 3 up to the index it
                // returns become the section range, and everything from that index on, brace
                // included, becomes the week list.
                tmpCs.setBeginEndSectionIndex(str.substring(3, ind));
                tmpCs.setWeekIndexList(str.substring(ind));

                // When there are fewer classrooms than times, later schedules get no classroom;
                // extra classrooms are ignored.
                if (otherInfos.length > j) {
                    tmpCs.setClassRoomName(otherInfos[j].trim());
                }
                // The one teacher cell applies to every schedule of the course.
                tmpCs.setTeacherName(teacherName);
                tmpCi.mergeCourseSchedule(tmpCs);
            }
            // The course is merged only after all of its schedules have been added to it.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(tmpCi);
        }
    }
}
