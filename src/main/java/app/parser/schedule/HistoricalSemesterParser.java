/*
 * Parses the past-semester table #infoTable when #lastmenu's own text names that page, grouping
 * rows into courses by the first cell's rowspan. The group's first row gives id, name, credit,
 * attributes, teacher and a labelled remark. Each row in the group adds one schedule read by
 * counting back from its last cell. Counting back is needed because follow-up rows lack the cells
 * that the first row spans downward. parseTermInfo builds the year range and adds a season suffix
 * to the semester word.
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
 * 解析：历年学期课表
 */
public class HistoricalSemesterParser extends BaseParser {
    static {
        LoggerFactory.getLogger(HistoricalSemesterParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("infoTable") != null &&
                document.getElementById("lastmenu").ownText().trim().equals("历年学期课表")) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请：登录教务系统 -> 选课管理 -> 本学期课表，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element elem = document.select("li.light-red").first();
        String[] info = elem.text().trim().split(" ");
        // Characters 0 to 3 and 5 to 8 of the first word give the begin and end years. The second
        // word gets "季学期" appended, so "X" becomes "X季学期".
        ctInfo.getYearSemester().setCollegeYearBegin(info[0].substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(info[0].substring(5, 9));
        ctInfo.getYearSemester().setSemester(info[1] + "季学期");
    }

    @Override
    public void parseCourses() {
        Elements rows = document.getElementById("infoTable").select("tbody > tr");
        // The inner loop moves idx past all rowspan rows, so each pass handles one course group.
        for (int idx = 0; idx < rows.size();) {
            Elements tds = rows.get(idx).getElementsByTag("td");
            Element tdFirst = tds.first();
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
            td = ScheduleHelper.appendTextThenGet(td, newAttr, ".", tds, 2);
            td = ScheduleTextUtils.setCourseIdFromBuilder(td, newAttr, instance, tds, 1);
            td = ScheduleHelper.setCourseNameFromText(td, instance, tds, 3);
            // Credit here is the own text of the element returned by the name step, with no
            // separate credit helper.
            instance.setCredit(td.ownText().trim());
            newAttr = new StringBuilder();
            instance.setCourseAttribute(newAttr.append(
                    ScheduleHelper.appendOwnTextThenGet(tds.get(4), newAttr, ".", tds, 5).ownText().trim())
                    .toString());
            instance.setTeacherName(tds.get(7).text().trim());
            newAttr = new StringBuilder().append("考试类型：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(6), newAttr), "；修读方式：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(8), newAttr), "；选课状态：");
            String otherInfo = ScheduleTextUtils.appendTextAndGet(tds.get(9), newAttr);
            instance.getRemark().setOtherInfo(otherInfo);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);

            for (int i=0; i < rowsTree.size(); i++) {
                tds = rowsTree.get(i);
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                String tdstr;
                // The last three cells are joined with ">>". When all three are empty the result
                // is exactly ">>>>" and no room is set. Partly empty parts keep their separators,
                // as in "A>>>>C".
                String[] rooms = { ScheduleTextUtils.getFromEndMinus(tds, 3).ownText().trim(),
                        ScheduleTextUtils.getFromEndMinus(tds, 2).ownText().trim(),
                        ScheduleTextUtils.getFromEndMinus(tds, 1).ownText().trim() };
                newAttr = new StringBuilder();
                newAttr.append(rooms[0]);
                for (int j=1; j < 3; j++) {
                    newAttr.append(">>").append(rooms[j]);
                }
                tdstr = newAttr.toString();
                if (!tdstr.equals(">>>>")) {
                    schedule.setClassRoomName(tdstr);
                }
                // Sections come from getFromEnd(tds, -4), the weekday from the fifth cell from the
                // end, and the weeks from the sixth.
                schedule.setBeginEndSectionIndex(ScheduleTextUtils.getFromEnd(tds, -4).ownText().trim());
                tdstr = tds.get(tds.size() - 5).ownText().trim(); //星期
                schedule.setWeekdayIndex(tdstr);
                schedule.setWeekIndexList(tds.get(tds.size() - 6).ownText().trim());
                instance.mergeCourseSchedule(schedule);
            }
        }
    }
}
