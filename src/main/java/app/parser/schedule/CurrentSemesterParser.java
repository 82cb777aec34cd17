/*
 * Parses the current-semester table #infoTable, accepted only when #lastmenu's own text names that
 * page. Rows are grouped by the first cell's rowspan, one group per course. The group's first row
 * gives id, name, credit, attributes, teacher and a labelled remark. Each row in the group adds a
 * schedule with weeks, weekday, sections and room. The course is merged into ctInfo's shared list
 * first, and its schedules are attached to the instance afterwards.
 */
package app.parser.schedule;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.dom.ScheduleTextUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 解析：本学期课表
 */
public class CurrentSemesterParser extends BaseParser {
    static {
        LoggerFactory.getLogger(CurrentSemesterParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("infoTable") != null &&
                document.getElementById("lastmenu").ownText().trim().equals("本学期课表")) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请：登录教务系统 -> 选课管理 -> 本学期课表，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element elem = document.select("li.light-red").first();
        // The highlighted item is split on spaces, and nothing is set with fewer than two words.
        // Characters 0 to 3 of the first word become the begin year and 5 to 8 the end year, so
        // that word needs at least nine characters. The second word is the semester.
        String[] info = elem.text().trim().split(" ");
        if (info.length < 2) {
            return;
        }
        ctInfo.getYearSemester().setCollegeYearBegin(info[0].substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(info[0].substring(5, 9));
        ctInfo.getYearSemester().setSemester(info[1].trim());
    }

    @Override
    public void parseCourses() {
        Elements rows = document.getElementById("infoTable").select("tbody > tr");
        // idx only advances inside the inner loop, by the group's rowspan. Each pass therefore
        // consumes a whole course, so a rowspan of 2 takes rows idx and idx+1.
        for (int idx = 0; idx < rows.size();) {
            Elements tds = rows.get(idx).getElementsByTag("td");
            Element tdFirst = tds.first();
            // Every group's first cell must carry a numeric rowspan. jsoup's attr gives an empty
            // string when the attribute is absent, and Integer.valueOf throws on that.
            int rowspan = Integer.valueOf(tdFirst.attr("rowspan"));
            ArrayList<Elements> rowsTree = new ArrayList();
            for (int i=0; i < rowspan; i++) {
                rowsTree.add(rows.get(idx).getElementsByTag("td"));
                idx++; //rows index counter
            }
            CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
            tds = rowsTree.get(0);
            StringBuilder newAttr = new StringBuilder();
            Element td = tds.get(0);
            td = ScheduleHelper.appendTextThenGet(td, newAttr, ".", tds, 4);
            td = ScheduleTextUtils.setCourseIdFromBuilder(td, newAttr, instance, tds, 1);
            td = ScheduleHelper.setCourseNameFromText(td, instance, tds, 5);
            td = ScheduleTextUtils.setCreditFromOwnText(td, instance, tds, 6);
            // After the credit step, the returned cell's own text is the attribute. A non-empty
            // column 7 is appended after ".", and an empty one leaves the attribute alone.
            String courseAttr = td.ownText().trim();
            String otherNature = tds.get(7).ownText().trim();
            if (otherNature.length() > 0) {
                courseAttr = TimetableHelper.concatThreeStrings(courseAttr, ".", otherNature);
            }
            instance.setCourseAttribute(courseAttr);
            instance.setTeacherName(tds.get(9).text().trim());
            // The remark reads as labelled fields: exam type from column 8, study mode from 10 and
            // selection status from 11.
            newAttr = new StringBuilder().append("考试类型：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(8), newAttr), "；修读方式：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(10), newAttr), "；选课状态：");
            String otherInfo = ScheduleTextUtils.appendTextAndGet(tds.get(11), newAttr);
            instance.getRemark().setOtherInfo(otherInfo);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);

            for (int i=0; i < rowsTree.size(); i++) {
                tds = rowsTree.get(i);
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                // The cell from getFromEndMinus(tds, 2) is split on ">>" into weeks, weekday and
                // sections. Trailing parts that are missing are left unset.
                String[] timeStr = ScheduleTextUtils.getFromEndMinus(tds, 2).text().trim().split(">>");
                if (timeStr.length > 0) {
                    schedule.setWeekIndexList(timeStr[0]);
                }
                if (timeStr.length > 1) {
                    schedule.setWeekdayIndex(timeStr[1]);
                }
                if (timeStr.length > 2) {
                    schedule.setBeginEndSectionIndex(timeStr[2]);
                }
                td = ScheduleTextUtils.getFromEndMinus(tds, 1);
                schedule.setClassRoomName(td.text().trim());
                instance.mergeCourseSchedule(schedule);
            }
        }
    }
}
