/*
 * Parses a timetable page for an academic-year range, using the same three passes as the
 * single-term parser but with selectors anchored under body. The heading gives separate begin and
 * end years plus a term. List rows carry name, attribute, hours, weeks, credit, exam week and
 * teacher. Each grid cell is read as runs of five break-separated lines, and each course is handed
 * on through ScheduleLoopHelper.mergeAndAdvance rather than merged into ctInfo directly.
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

public class YearRangeCourseTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(YearRangeCourseTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Both the grid table and the list table must exist; otherwise code 100100 and a message
        // pointing to the timetable query are stored.
        if (document.select("body > div > center > div > center > table").first() == null
                || document.select("body > div > center > div > table").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课表查询，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element talbe = this.document.select("body > div > center > table > tbody > tr:nth-child(1) > td > b > font").first();
        String tableStatus = talbe.ownText().trim();
        // Fixed offsets are counted from the first "20": "2023-2024-1" gives begin "2023", end
        // "2024" and term "1". A tail shorter than eleven characters makes substring throw.
        String yearSemesterText = tableStatus.substring(tableStatus.indexOf("20"));
        ctInfo.getYearSemester().setCollegeYearBegin(yearSemesterText.substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(yearSemesterText.substring(5, 9));
        ctInfo.getYearSemester().setSemester(yearSemesterText.substring(10, 11));
    }

    @Override
    public void parseCourses() {

        ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "body > div > center > div > table", "> tbody > tr");

        CourseInstance ci;
        // ci is built in the body before the update step passes it to mergeAndAdvance, which
        // supplies the next row index.
        for (int i = 1; i < trs.size(); i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, i, 1)) {
            Elements tds = trs.get(i).select("> td");
            ci = new CourseInstance(ctInfo.getCtOption());
            // Columns used: 0 name, 1 attribute, 2 total hours, 3 weeks, 4 credit, 6 exam week, 7
            // teacher. A literal "&amp;" becomes "&".
            ci.setCourseName(tds.get(0).ownText().replaceAll("&amp;", "&").trim());
            ci.setCourseAttribute(ScheduleTextUtils.setCreditFromOwnText(tds.get(1), ci, tds, 4).ownText().trim());
            ci.setTeacherName(tds.get(7).ownText().trim());
            // Column 3's week text is kept both as the week-range hint and, with a label, as the
            // remark's course time.
            ci.setWeekNoRangeHint(tds.get(3).ownText().trim());
            ci.getRemark().setCourseTime(ParseUtils.newBuilderFrom("周次: ").append(tds.get(3).ownText().trim()).toString());
            //添加总学时和考试周
            CiRemark remark = ci.getRemark();
            // Columns 2 and 6 go to the helper with the exam-week separator, and the own text of
            // the cell it returns is appended after the total-hours label.
            StringBuilder others = ParseUtils.newBuilderFrom("总学时: ");
            remark.setOtherInfo(others.append(ScheduleHelper.appendOwnTextThenGet(tds.get(2), others,
                    "；考试周: ", tds, 6).ownText().trim()).toString());
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "body > div > center > div > center > table", "tbody > tr");

        for (int i = 1; i < trs.size(); i++) {
            ArrayList<Element> tds = trs.get(i).select("> td[valign]");
            for (int j = 0; j < tds.size(); j++) {
                // Unlike the single-term page, the cell is split on every break, so course blocks
                // are taken by position in runs of five.
                String[] cis = tds.get(j).html().split("<br>");

                //每门课占连续五行
                CourseInstance ci;
                // The bound keeps n + 4 inside the array, so a cell with fewer than five lines
                // produces no course.
                for (int n = 0; n <= cis.length - 5; n = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, n, 5)) {
                    ArrayList<String> item = new ArrayList<>();
                    item.add(cis[n]);
                    item.add(cis[n + 1]);
                    item.add(cis[n + 2]);
                    item.add(cis[n + 3]);
                    item.add(cis[n + 4]);

                    ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    cs.setWeekdayIndex(j);

                    ci.setCourseName(item.get(0).replaceAll("&amp;", "&").trim());
                    String lessonText = item.get(1).trim();
                    // Parsed as in the list: "第34节" gives begin 2 and end 3, and only one digit is
                    // read for the begin section.
                    String lessonIndex = lessonText.substring(1, lessonText.indexOf("节"));
                    cs.setBeginSectionIndex(Integer.parseInt(lessonIndex.substring(0, 1)) - 1);
                    cs.setEndSectionIndex(Integer.parseInt(lessonIndex.substring(1)) - 1);
                    String oddEvenInfo = "";
                    // A double- or single-week marker after the first character is appended to the
                    // week text; single wins if both appear.
                    if (lessonText.indexOf("(双") > 0) {
                        oddEvenInfo = "双周";
                    }
                    if (lessonText.indexOf("(单") > 0) {
                        oddEvenInfo = "单周";
                    }
                    cs.setTeacherName(item.get(2).trim());
                    cs.setClassRoomName(item.get(3).trim());
                    cs.setWeekIndexList(item.get(4).trim() + oddEvenInfo);

                    // The instance reaches ctInfo only through mergeAndAdvance in the loop's
                    // update step.
                    ci.mergeCourseSchedule(cs);
                }
            }
        }
    }
}
