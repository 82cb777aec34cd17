/*
 * Reads a single-term timetable page with jsoup in three passes over the shared document and
 * ctInfo. isPageValid requires both the grid table and the course-list table. parseTermInfo takes
 * the year and term from the page heading. parseCourses turns each list row into a CourseInstance.
 * parseExtra splits each grid cell's HTML into weekday schedules and merges each one into ctInfo's
 * course-instance JSON. Row 0 of each table is skipped.
 */
package coursetable;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiRemark;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SingleYearCourseTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(SingleYearCourseTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // If either table is missing, the page fails: code 100100 is stored in the parse result
        // along with a message telling the user to open the timetable query through online course
        // selection and a chosen term, then import once it shows fully.
        if (document.select("div > center > div > center > table").first() == null
                || document.select("div > center > div > table").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 网上选课 -> 选择学期 -> 课表查询，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element talbe = this.document.select("div > center > table > tbody > tr:nth-child(1) > td > b > font").first();
        String tableStatus = talbe.ownText().trim();
        // Takes the text from the first "20" onward; with no "20", indexOf gives -1 and substring
        // throws. For a heading ending "20231", begin and end both become "2023" and the semester
        // becomes "1".
        String yearSemesterText = tableStatus.substring(tableStatus.indexOf("20"));
        ctInfo.getYearSemester().setCollegeYearBegin(yearSemesterText.substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(yearSemesterText.substring(0, 4));
        ctInfo.getYearSemester().setSemester(yearSemesterText.substring(4, 5));
    }

    @Override
    public void parseCourses() {
        ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "div > center > div > table", "> tbody > tr");

        CourseInstance ci;
        // The update step runs after the body has built ci, passing it and the index to
        // ScheduleLoopHelper.mergeAndAdvance, whose return value is the next row.
        for (int i = 1; i < trs.size(); i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, i, 1)) {
            Elements tds = trs.get(i).select("> td");
            ci = new CourseInstance(ctInfo.getCtOption());
            // Columns 0, 1 and 4 go through the helpers, and the own text of the cell the outer
            // helper returns becomes the course attribute; column 5 holds the teacher.
            ci.setCourseAttribute(ScheduleTextUtils.setCreditFromOwnText(
                    ScheduleTextUtils.setCourseNameFromOwnText(tds.get(0), ci, tds, 1),
                    ci, tds, 4).ownText().trim());
            ci.setTeacherName(tds.get(5).ownText().trim());
            //添加周学时和总学时
            CiRemark remark = ci.getRemark();
            // Columns 2 and 3 are passed to the helper with the total-hours separator, and the own
            // text of the cell it returns is appended last.
            StringBuilder others = ParseUtils.newBuilderFrom("周学时: ");
            remark.setOtherInfo(others.append(ScheduleHelper.appendOwnTextThenGet(tds.get(2), others,
                    "；总学时: ", tds, 3).ownText().trim()).toString());
        }
    }

    @Override
    public void parseExtra() {
        Element table = this.document.select("div > center > div > center > table").first();
        ArrayList<Element> trs = table.select("tbody > tr");
        for (int i = 1; i < trs.size(); i++) {
            ArrayList<Element> tds = trs.get(i).select("> td[valign]");
            for (int j = 0; j < tds.size(); j++) {
                // Course blocks in a cell are separated by two breaks in a row; j, the cell's
                // position among the valign cells, is used as the zero-based weekday.
                String[] cis = tds.get(j).html().split("<br><br>");

                for (String ct : cis) {
                    String[] item = ct.split("<br>");
                    // Blocks with fewer than five lines are skipped; the five lines read are name,
                    // sections, teacher, room and weeks.
                    if (item.length < 5) {
                        continue;
                    }
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    cs.setWeekdayIndex(j);

                    ci.setCourseName(item[0].trim());
                    String lessonText = item[1].trim();
                    // Takes the digits between the first character and "节". The first digit is the
                    // begin section and the rest is the end, both made zero-based: "第34节" gives 2
                    // and 3, and "第910节" gives 8 and 9.
                    String lessonIndex = lessonText.substring(1, lessonText.indexOf("节"));
                    cs.setBeginSectionIndex(Integer.parseInt(lessonIndex.substring(0, 1)) - 1);
                    cs.setEndSectionIndex(Integer.parseInt(lessonIndex.substring(1)) - 1);
                    String oddEvenInfo = "";
                    // The test uses > 0, so a marker at position 0 is not seen; if both markers
                    // appear, the odd-week one wins because it is tested last.
                    if (lessonText.indexOf("(双") > 0) {
                        oddEvenInfo = "双周";
                    }
                    if (lessonText.indexOf("(单") > 0) {
                        oddEvenInfo = "单周";
                    }
                    cs.setTeacherName(item[2].trim());
                    cs.setClassRoomName(item[3].trim());
                    cs.setWeekIndexList(item[4].trim() + oddEvenInfo);

                    ci.mergeCourseSchedule(cs);
                    // Each block's instance is handed to ctInfo's course-instance JSON straight
                    // away, one call per block.
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }

            }
        }
    }

}
