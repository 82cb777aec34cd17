/*
 * Reads a grade page into gradeTable. validate looks for a table at a fixed CSS path, and parse
 * walks the same table's rows after the header. Each row can hold two grade records side by side:
 * cells 1–5 are the left record and cells 10–14 the right record, and each side is added only if
 * its course name is non-empty.
 */
package grade;

import app.course.ScheduleLoopHelper;
import app.timetable.TimetableHelper;
import cyvavex.parser.ParserBase;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeParser
        extends ParserBase {

    @Override
    public boolean validate() {

        // If the table is not at this exact path, the result code and user message are set and
        // validation fails.
        Element div = document.select("table:nth-child(4) > tbody > tr > td > center > table:nth-child(2) > tbody > tr:nth-child(2) > td > table").first();
        if (div == null) {
            gradeTable.getParseResult().code = 100200;
            gradeTable.getParseResult().msg = "无成绩数据。请依次：教务系统 -> 成绩查询，成绩展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parse() {

        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "table:nth-child(4) > tbody > tr > td > center > table:nth-child(2) > tbody > tr:nth-child(2) > td > table", ">tbody > tr");
        // Row 0 is the header row. A side with an empty name is skipped, so a row with only its
        // left half filled yields one grade.
        for (int i = 1; i < trList.size(); i++) {
            Elements td = trList.get(i).select(">td");

            String courseName = td.get(1).text().trim();
            if (courseName.length() > 0) {
                GradeInfo grade = new GradeInfo();
                grade.setCourseName(courseName);
                grade.setCourseAttribute(td.get(2).text().trim());
                fillSemester(grade, td.get(3).text().trim());
                grade.setCredit(td.get(4).text().trim());
                // fillGrade receives the grade cell, the record, the row's cells and the next
                // column index; the text of the element it returns becomes the grade point.
                grade.setGradePoint(ScheduleLoopHelper.fillGrade(td.get(5), grade, td, 6).text().trim());

                gradeTable.addGrade(grade);
            }

            String courseName2 = td.get(10).text().trim();
            if (courseName2.length() > 0) {
                GradeInfo grade = new GradeInfo();
                grade.setCourseName(courseName2);
                grade.setCourseAttribute(td.get(11).text().trim());
                fillSemester(grade, td.get(12).text().trim());
                grade.setCredit(td.get(13).text().trim());
                grade.setGradePoint(ScheduleLoopHelper.fillGrade(td.get(14), grade, td, 15).text().trim());

                gradeTable.addGrade(grade);
            }
        }
    }

    /**
     * The first four characters become both the begin and end year, and the trimmed rest becomes
     * the semester; e.g. "1234上" gives "1234", "1234" and "上".
     */
    public void fillSemester(GradeInfo grade, String textSemester) {

        String schoolYear = textSemester.substring(0, 4).trim();
        grade.getYearSemester().setCollegeYearBegin(schoolYear);
        grade.getYearSemester().setCollegeYearEnd(schoolYear);
        grade.getYearSemester().setSemester(textSemester.substring(4).trim());
    }
}
