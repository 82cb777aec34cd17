/*
 * Reads a grade table page into GradeInfo records: validate must pass before parse, which walks
 * each body row of the table and adds one record per row to gradeTable.
 */
package app.parser.grade;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import cyvavex.parser.ParserBase;

import app.course.ScheduleLoopHelper;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.timetable.TimetableHelper;

public class GradeListParser extends ParserBase {
    @Override
    public boolean validate() {
        if (document.select("div.ant-table-body > table").first() != null) {
            return true;
        }

        // Without the table, the result gets code 100200 and a message telling the user to open
        // the grade page fully before importing.
        gradeTable.getParseResult().code = 100200;
        gradeTable.getParseResult().msg = "无成绩数据。请依次：教务系统 -> 我的成绩，成绩展示完整后再导入！";
        return false;
    }

    @Override
    public void parse() {
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "div.ant-table-body > table", ">tbody > tr");
        for (int i = 0; i < trList.size(); i++) {
            Elements tds = trList.get(i).select(">td");
            GradeInfo info = new GradeInfo();
            info.setCourseName(tds.get(2).text().trim());           // courseName
            info.getYearSemester().parseSemesterText(tds.get(3).text().trim());     // yearSemester
            Element score = tds.get(4);
            // fillGrade starts from column 4 and is given index 10, and the text of the element it
            // returns becomes the course attribute. Every row needs at least 12 cells, because
            // credit is read from column 11.
            score = ScheduleLoopHelper.fillGrade(score, info, tds, 10);
            info.setCourseAttribute(score.text().trim());           // courseAttribute
            info.setCredit(tds.get(11).text().trim());              // credit
            gradeTable.addGrade(info);
        }
    }
}
