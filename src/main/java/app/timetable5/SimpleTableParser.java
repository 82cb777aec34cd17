/*
 * Reads a timetable whose course cells hold ◇-separated text with one course per <br>-separated
 * line, and builds a CourseInstance with one schedule for each line, merging each into the course
 * instance store. The semester comes from one span at a fixed position inside #contentDiv.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;

import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;
import app.parse.BaseParser;
import app.timetable.ParseUtils;

public class SimpleTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(SimpleTableParser.class);
    }


    @Override
    public boolean isPageValid() {
        if (document.select("table#galraTraCourseTable").first() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element td = document.select("#contentDiv > pre:nth-child(4) > span").first();
        if (td == null) {
            return;
        }
        String term = td.ownText().trim();
        ctInfo.getYearSemester().parseSemesterText(term);
    }

    @Override
    public void parseExtra() {
        Element courseTb = document.select("table#galraTraCourseTable").first();
        // The section count is the number of body rows, which divideBySectionCount uses to turn a
        // cell id into a weekday.
        ctInfo.setSectionCount(courseTb.select("tbody > tr").size());
        for (Element td : courseTb.select("td.infoTitle")) {
            // The number follows the first two characters of the id's first underscore-separated
            // segment, so 'TD12_3' gives 12.
            int id = Integer.valueOf(Integer.parseInt(td.attr("id").split("_")[0].substring(2)));
            Integer weekday = ParseUtils.divideBySectionCount(ctInfo, id);

            String[] htmlArray = ScheduleHelper.splitHtml(td, "<br>");
            for (String s : htmlArray) {
                // The '板块课◇' marker is removed first so it does not shift the four expected
                // fields, and lines with fewer than four fields are skipped.
                s = s.replace("板块课◇", "");
                String[] str = s.split("◇");
                if (str.length < 4) {
                    continue;
                }
                CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                cs.setWeekdayIndex(weekday);
                // 课程名◇周次(节次◇教室◇教师
                ci.setCourseName(str[0].trim());
                // The second field holds weeks and sections divided by '(', so '1-16(1-2' gives
                // week list '1-16' and section range '1-2'. Sections come from this text, not from
                // the cell's row position.
                String[] l = str[1].split("\\(");
                cs.setWeekIndexList(l[0]);
                cs.setBeginEndSectionIndex(l[1]);
                cs.setClassRoomName(str[2].trim());
                cs.setTeacherName(str[3].trim());

                ci.mergeCourseSchedule(cs);
                ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
            }

        }
    }
}
