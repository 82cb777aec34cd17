/*
 * Imports elective-course results from the table under #r_content. isPageValid only checks that
 * this table exists, and sets code 100100 with a hint when it does not. parseTermInfo normalises
 * the header text so it contains 学年 and ends at 学期. parseCourses reads each data row into one
 * CourseInstance. Fixed columns are read through a chain of helpers, and column 10 is split into
 * time/place line pairs, each becoming a CiSchedule.
 */
package app.parser.table;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 属于表格类型的课表导入
 */
public class ElectiveScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ElectiveScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element scheduleTable = document.select("#r_content > div.b_content.clearfix > div.tb_cont > table").first();
        if (scheduleTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 选课结果 -> 本学期选课，课表展示完整后再导入。";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element termEl = document.select("#r_content > div.b_content.clearfix > div.instruction-div.clearfix > div").first();
        if (termEl == null) {return;}
        // Inserting 学年 before 第 gives parseSemesterText the same form as other parsers.
        String yearSemester = termEl.ownText().trim().replace("第", "学年第");
        // The +2 keeps the two characters of 学期. If 学期 is absent, indexOf gives -1 and only the
        // first character survives.
        yearSemester = yearSemester.substring(0, yearSemester.indexOf("学期") + 2);
        ctInfo.getYearSemester().parseSemesterText(yearSemester);
    }

    @Override
    public void parseCourses() {
        Element scheduleTable = document.select("#r_content > div.b_content.clearfix > div.tb_cont > table").first();

        ArrayList<Element> ctRows = scheduleTable.getElementsByTag("tr");
        // Starts at 1 to skip the header row.
        for (int i = 1; i < ctRows.size(); ++i) {
            Elements tds = ctRows.get(i).select("td");
            // Rows with fewer than 11 cells cannot supply column 10 and are skipped.
            if (tds.size() < 11) {continue;}
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            // 每个辅助方法处理当前列并返回下一个要处理的列
            Element cell = ScheduleHelper.setCourseIdFromText(tds.get(3), ci, tds, 4);
            // The last argument is the index handed to each helper. The cell returned by
            // setCreditFromText is then read as the course attribute.
            cell = ScheduleHelper.setCourseNameFromText(cell, ci, tds, 7);
            cell = ScheduleTextUtils.setTeacherNameFromText(cell, ci, tds, 8);
            cell = ScheduleHelper.setCreditFromText(cell, ci, tds, 9);
            ci.setCourseAttribute(cell.text().trim());
            // The unsplit time text is kept as a remark before it is broken into schedules.
            ci.getRemark().setCourseTime(tds.get(10).text().trim());

            String[] lines = ScheduleHelper.splitHtml(tds.get(10), "<br>");
            for (int j = 0; j < lines.length - 1; j += 2) {
                String timeInfo = lines[j].trim();
                String placeInfo = lines[j + 1].trim();
                // A time line is split on single spaces into week list, weekday and sections.
                // Missing parts leave those fields unset.
                String[] timeInfoArray = timeInfo.split(" ");
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setClassRoomName(placeInfo);
                schedule.setWeekIndexList(timeInfoArray[0].trim());
                if (timeInfoArray.length > 1) {schedule.setWeekdayIndex(timeInfoArray[1].trim());}
                if (timeInfoArray.length > 2) {schedule.setBeginEndSectionIndex(timeInfoArray[2].trim());}
                ci.mergeCourseSchedule(schedule);
            }
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
    }
}
