/*
 * Turns an HTML grade page into grade records: validate() checks that the grade table exists and
 * otherwise stores an error code and message, and parse() then walks the table rows in order.
 * Term-header rows update the startYear, endYear and semester fields. Each later course row copies
 * those fields into its GradeInfo, so grade rows take the term of the nearest header above them.
 */
package app.grade3;

import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import app.course.ScheduleLoopHelper;

import java.util.ArrayList;

import cyvavex.parser.ParserBase;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeParser extends ParserBase {
    /**
     * Start as empty strings, so course rows that come before any header row get blank year and
     * semester values.
     */
    public String startYear = "", endYear = "", semester = "";

    @Override
    public boolean validate() {
        // The whole page is rejected with code 100200 when the grade table is missing, and parse()
        // relies on that table being present.
        if (document.select("#xscj > table").first() == null) {
            gradeTable.getParseResult().code = 100200;
            gradeTable.getParseResult().msg = "无成绩数据。请依次：教务管理 -> 成绩管理 -> 成绩查询，成绩展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parse() {
        // Rows that carry a bgcolor attribute are excluded before the loop sees them.
        ArrayList<Element> tableTrList = TimetableHelper.selectChildElements(document, "#xscj > table", ">tbody > tr:not([bgcolor])");
        for (int i = 0; i < tableTrList.size(); i++) {
            Element tableTr = tableTrList.get(i);
            Elements tdList = tableTr.select(">td");
            if (tdList.size() <= 0) {
                continue;
            }
            if (tdList.size() == 1) {
                // Single-cell rows are term headers; years are two-digit and get the "20" prefix.
                String dateText = tdList.get(0).text().trim();
                // The header text must be at least nine characters; for text starting "21-22",
                // startYear becomes "2021" and endYear "2022".
                startYear = ParseUtils.newBuilderFrom("20").append(dateText.substring(0, 2)).toString();
                endYear = ParseUtils.newBuilderFrom("20").append(dateText.substring(3, 5)).toString();
                // Everything from index 9 on is taken as the semester, with every space removed.
                semester = dateText.substring(9).trim();
                semester = semester.replaceAll(" ", "");
            } else if (tdList.size() >= 10) {
                GradeInfo grade = new GradeInfo();
                grade.setCourseName(tdList.get(0).text().trim());
                grade.setCourseAttribute(tdList.get(1).text().trim());
                grade.getYearSemester().setCollegeYearBegin(startYear);
                grade.getYearSemester().setCollegeYearEnd(endYear);
                grade.getYearSemester().setSemester(semester);
                grade.setCourseAttribute(tdList.get(1).text().trim());
                // The helper reads the cells from index 4 on into the grade and returns the
                // element whose text becomes the credit.
                Element creditDetailElement = ScheduleLoopHelper.fillGrade(tdList.get(2), grade, tdList, 4);
                grade.setCredit(creditDetailElement.text().trim());
                // Cell 3 holds class hours, kept only inside the remark text.
                grade.setRemark("学时：" + tdList.get(3).text().trim() + "；");
                gradeTable.addGrade(grade);
            }
        }
    }
}
