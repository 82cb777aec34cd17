/*
 * Reads the "my timetable" list page, where each table row after the header describes one course
 * schedule. isPageValid checks that the table exists and records error code 100100 with guidance
 * if it does not. For each row with at least 15 cells, parseCourses builds a CourseInstance and a
 * CiSchedule from fixed cell positions. It merges the schedule into the course, then merges the
 * course into ctInfo's course list.
 */
package app.parser.timetable;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiRemark;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;

/**
 * 解析教务系统的
 * 我的课表
 */
public class BodyTableCourseParser extends BaseParser  {
    static { LoggerFactory.getLogger(BodyTableCourseParser.class); }
    @Override
    public boolean isPageValid() {
        if (document.select("body > div > table").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 我的课表，看到课表后再导入";
            return false;
        }
        return true;
    }
    @Override
    public void parseCourses() {
        ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "body > div > table", "> tbody > tr");
        // Row 0 is the header, so data starts at index 1. Rows with fewer than 15 cells are
        // skipped because cells up to index 14 are read below.
        for (int i = 1; i < trs.size(); i++) {
            Element tr = trs.get(i);
            Elements tds = tr.getElementsByTag("td");
            if (tds.size() < 15) {
                continue;
            }
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
            StringBuilder sb = new StringBuilder();
            // The nested calls run innermost first. In that order they receive cells 2, 1, 4, 5
            // and 6, along with sb, ci and cs. The trimmed text of the element that the outermost
            // call returns becomes the weekday index.
            cs.setWeekdayIndex(ScheduleHelper.setWeekIndexListFromText(ScheduleHelper.setCreditFromText(ScheduleHelper.setCourseNameFromText(ScheduleTextUtils.setCourseIdFromBuilder(
                    ScheduleHelper.appendOwnTextThenGet(tds.get(0), sb, "."
                    , tds, 2), sb, ci
                    , tds, 1), ci, tds
                    , 4), ci, tds
                    , 5), cs, tds
                    , 6).text().trim());

            // Strips "第" and "节" and converts to zero-based: "第3节" gives "3", which becomes begin
            // index 2. Any other leftover text makes Integer.parseInt throw a
            // NumberFormatException.
            String beginSection = tds.get(7).text().replaceAll("第", "").replaceAll("节", "").trim();
            cs.setBeginSectionIndex(Integer.parseInt(beginSection) - 1);

            String endSection = tds.get(8).text().replaceAll("第", "").replaceAll("节", "").trim();
            cs.setEndSectionIndex(Integer.parseInt(endSection) - 1);

            // Cells 9 and 10 go through the teacher helper, and the trimmed text of the element it
            // returns becomes the classroom name.
            cs.setClassRoomName(ScheduleTextUtils.setTeacherNameOnSchedule(tds.get(9), cs, tds
                    , 10).text().trim());
            // Builds the course attribute from cells 11 and 12 through the same helper, using "."
            // as its separator argument.
            StringBuilder append = new StringBuilder();
            append.append(ScheduleHelper.appendOwnTextThenGet(tds.get(11), append, "."
                        , tds, 12).text().trim());
            ci.setCourseAttribute(append.toString());
            CiRemark info = ci.getRemark();

            // Other info becomes "开课单位：" followed by the helper output for cells 3 and 14, using
            // "；校区名称：" as the separator, and ends with "；".
            StringBuilder placeSb = ParseUtils.newBuilderFrom("开课单位：");
            info.setOtherInfo(placeSb.append(ScheduleHelper.appendOwnTextThenGet(tds.get(3), placeSb, "；校区名称：", tds, 14).text().trim())
                    .append("；").toString());

            // The schedule is merged into the course first, so the course added to ctInfo already
            // carries it.
            ci.mergeCourseSchedule(cs);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
    }
}
