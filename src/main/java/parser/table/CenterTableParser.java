/*
 * Reads a page with two tables under a center element: a course list matched by "div > center div
 * > table" and a weekly grid matched by "div > center div > center > table". isPageValid requires
 * both tables. parseCourses turns each list row into a CourseInstance with name, credit, teacher
 * and hour remarks. parseExtra splits each grid cell into five-line groups and turns each group
 * into a course with one schedule, whose weekday is the cell's column. Both passes merge through
 * ScheduleLoopHelper, which also returns the next position to read.
 */
package parser.table;

import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleTextUtils;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.course.ScheduleLoopHelper;

public class CenterTableParser extends BaseParser {

    @Override
    public boolean isPageValid() {
        if (this.document.select("div > center  div > table").first() == null
                || this.document.select("div > center  div > center > table").first() == null) {
            this.ctInfo.getParseResult().code = 100100;
            this.ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> （网上选课）课表查询，课表展示完整后再导入。";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // The title lives in the bold font of the first table row; without it, the term is left
        // unchanged.
        Element titleFont = this.document.select("div > center > table > tbody tr:nth-child(1) > td > b > font").first();
        if (titleFont == null) {
            return;
        }
        String title = titleFont.ownText().trim();
        // Everything before the first "20" is dropped and "课程表" removed, leaving the semester
        // phrase for parsing.
        String semesterText = title.substring(title.indexOf("20")).replace("课程表", "");
        this.ctInfo.getYearSemester().parseSemesterText(semesterText);
    }

    @Override
    public void parseCourses() {
        Elements rows = this.document.select("div > center  div > table").first().getElementsByTag("tr");
        // Row 0 is the header.
        int row = 1;
        while (row < rows.size()) {
            Elements tds = rows.get(row).getElementsByTag("td");
            CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
            courseInstance.setCourseAttribute(ScheduleHelper.setCreditFromText(ScheduleHelper.setCourseNameFromText(tds.get(0), courseInstance, tds, 1), courseInstance, tds, 4).text().trim());
            courseInstance.setTeacherName(tds.get(5).text().trim());
            // The remark reads "周学时：" plus the column 2 text, then "；总学时：" plus the column 3 text.
            courseInstance.getRemark().setOtherInfo(ScheduleTextUtils.appendTextAndGet(tds.get(3), TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(2), new StringBuilder().append("").append("周学时：")), "；总学时：")));
            // The loop advances only by the index this helper returns.
            row = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, row, 1);
        }
    }

    @Override
    public void parseExtra() {
        Elements rows = this.document.select("div > center  div > center > table").first().getElementsByTag("tr");
        for (int row = 1; row < rows.size(); row++) {
            // Only cells with a valign attribute count, and rows with fewer than 7 of them, which
            // is less than a full week, are skipped.
            ArrayList<Element> tds = rows.get(row).select("td[valign]");
            if (tds != null && tds.size() >= 7) {
                for (int col = 0; col < tds.size(); col++) {
                    String[] parts = ScheduleHelper.splitHtml(tds.get(col), "<br>");
                    int offset = 0;
                    // each course in a cell spans five lines
                    while (offset <= parts.length - 5) {
                        ArrayList<String> lines = new ArrayList<>();
                        lines.add(parts[offset]);
                        lines.add(parts[offset + 1]);
                        lines.add(parts[offset + 2]);
                        lines.add(parts[offset + 3]);
                        lines.add(parts[offset + 4]);
                        CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                        CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                        ciSchedule.setWeekdayIndex(col);
                        String sectionText = ScheduleTextUtils.setCourseNameAndGet(lines.get(0), courseInstance, lines, 1).trim();
                        String[] sectionParts = sectionText.split("-");
                        // Without "-", digits are packed: "(34节)" gives "34", so begin 3 and end
                        // 4, stored as 2 and 3; a four-digit "(1112节)" splits into 11 and 12,
                        // stored as 10 and 11.
                        if (sectionParts.length < 2) {
                            String sectionDigits = sectionText.substring(1, sectionText.lastIndexOf("节"));
                            int digits = sectionDigits.length() <= 3 ? 1 : 2;
                            String beginDigits = sectionDigits.substring(0, digits);
                            String endDigits = sectionDigits.substring(digits, sectionDigits.length());
                            ciSchedule.setBeginSectionIndex(Integer.parseInt(beginDigits) - 1);
                            ciSchedule.setEndSectionIndex(Integer.parseInt(endDigits) - 1);
                        } else {
                            // "(3-4节)" gives sections 3 and 4, stored as 2 and 3.
                            ciSchedule.setBeginSectionIndex(Integer.parseInt(sectionParts[0].replace("(", "")) - 1);
                            ciSchedule.setEndSectionIndex(Integer.parseInt(sectionParts[1].replace("节)", "")) - 1);
                        }
                        ciSchedule.setTeacherName(lines.get(2).trim());
                        ciSchedule.setClassRoomName(lines.get(3).trim());
                        String sectionLine = lines.get(1).trim();
                        String weekText = lines.get(4).trim();
                        if (sectionLine.contains("单")) {
                            weekText = ParseUtils.concat(weekText, "单");
                        }
                        if (sectionLine.contains("双")) {
                            weekText = ParseUtils.concat(weekText, "双");
                        }
                        ciSchedule.setWeekIndexList(weekText);
                        courseInstance.mergeCourseSchedule(ciSchedule);
                        // The helper returns the next offset; the loop stops once fewer than five
                        // lines remain.
                        offset = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, offset, 5);
                    }
                }
            }
        }
    }

    static {
        LoggerFactory.getLogger(CenterTableParser.class);
    }
}
