/*
 * Reads a course list from the last table found under div > form > div > fieldset and produces one
 * course instance per row. isPageValid fails with code 100100 when no such table exists.
 * parseTermInfo takes the selected options of the xn and xq selects. parseCourses reads name,
 * credit and teacher from columns 0 to 3. It builds schedules from column 4, whose "/"-separated
 * parts each describe one weekly meeting.
 */
package app.timetable.parse2;

import app.timetable.TimetableHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ScheduleFormParser extends BaseParser {

    static {
        LoggerFactory.getLogger(ScheduleFormParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Only the last matching table is used, both here and in parseCourses.
        if (document.select("div > form > div > fieldset > table").last() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请访问：教务系统 -> 学期选课-->课表查询，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        String year = document.select("select[name=xn] > option[selected]").first().ownText().trim();
        ctInfo.getYearSemester().setYearRange(year);
        String term = document.select("select[name=xq] > option[selected]").first().ownText().trim();
        ctInfo.getYearSemester().setSemester(term);
    }

    @Override
    public void parseCourses() {
        Elements trs = document.select("div > form > div > fieldset > table").last().select("> tbody > tr"); // rows
        for (Element row : trs) {
            Elements tds = row.select("> td");
            CourseInstance tmpCi = new CourseInstance(ctInfo.getCtOption());
            // The helpers are nested so that name, credit and teacher are set in turn from
            // successive columns; the element the outermost call returns supplies the course
            // attribute text.
            tmpCi.setCourseAttribute(ScheduleTextUtils.setTeacherNameFromText(
                    ScheduleHelper.setCreditFromText(
                            ScheduleHelper.setCourseNameFromText(tds.get(0), tmpCi, tds, 1),
                            tmpCi, tds, 2),
                    tmpCi, tds, 3).text().trim());

            // Each "/"-separated part becomes one schedule, and empty parts, such as one left by a
            // trailing "/", are skipped.
            String[] str = tds.get(4).text().trim().split("/"); // (周一 5-6【I-408】1-15周,周二 1-2【I-408】1-16周,周五 3-4【I-407】1-15周)
            for (String tmpStr : str) {
                if (tmpStr.length() <= 0) {
                    continue;
                }
                CiSchedule tmpCs = new CiSchedule(ctInfo.getCtOption());
                // 【之前是 周几 节次
                tmpCs.setTeacherName(tmpCi.getTeacherName());
                // For "周一 5-6【I-408】1-15周": the space at 2 ends the weekday, "5-6" becomes the
                // sections, "I-408" the classroom and "1-15周" the weeks.
                int ind = tmpStr.indexOf(" "); // 无论有无 节次 都 OK
                int ind2 = TimetableHelper.parseWeekdayAndIndexOf(tmpStr, 0, ind, tmpCs, "【");
                tmpCs.setBeginEndSectionIndex(tmpStr.substring(ind + 1, ind2));

                int ind3 = tmpStr.indexOf("】");
                String classroom = tmpStr.substring(ind2 + 1, ind3);
                tmpCs.setClassRoomName(classroom);
                tmpCs.setWeekIndexList(tmpStr.substring(ind3 + 1));
                tmpCi.mergeCourseSchedule(tmpCs);
            }
            ctInfo.getCourseInstanceJson().mergeCourseInstance(tmpCi);
        }
    }
}
