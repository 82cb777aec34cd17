/*
 * Reads a grade table from the parsed HTML document into gradeTable, producing one GradeInfo per
 * table row. validate looks for the first table under a center element; when none is found it sets
 * an error code and message on the parse result. parse then walks that table's body rows and reads
 * cells at fixed column positions. Composite fields such as course id, course attribute and remark
 * are assembled from several cells through helper calls.
 */
package app.parser.grade3;

import app.dom.ScheduleHelper;
import app.course.ScheduleLoopHelper;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import java.util.ArrayList;

import cyvavex.parser.ParserBase;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeParser extends ParserBase
{
    @Override()
    public boolean validate()
    {
        // Only the table's presence is checked, not its contents.
        Element tempTable = document.select("center > table").first();
        if (tempTable != null) {
            return true;
        }
        gradeTable.getParseResult().code = 100200;
        gradeTable.getParseResult().msg = "无成绩数据。请依次：教务管理系统 -> 个人成绩查询，成绩展示完整后再导入！";
        return false;
    }



    @Override()
    public void parse()
    {
        ArrayList<Element> rows = TimetableHelper.selectChildElements(document, "center > table", ">tbody > tr");
        // Row 0 is skipped; every later row needs at least 25 cells, since index 24 is read.
        for (int i = 1; i < rows.size(); i += 1)
        {
            Elements tds = rows.get(i).select(">td");
            GradeInfo grade = new GradeInfo();

            // Cell 0 holds the year range and cell 1 the semester.
            grade.getYearSemester().setYearRange(tds.get(0).text().trim());
            // Copies back the year that setYearRange stored in the field.
            grade.getYearSemester().setCollegeYearBegin(grade.getYearSemester().collegeYearBegin);
            grade.getYearSemester().setSemester(tds.get(1).text().trim());

            StringBuilder strBuilder = new StringBuilder();
            // The course id is the trimmed text of the element the helper returns, seeded from
            // cell 3 and given cell index 5.
            strBuilder.append(ScheduleHelper.appendTextThenGet(tds.get(3), strBuilder, ".", tds, 5).text().trim());
            grade.setCourseId(strBuilder.toString());

            grade.setCourseName(tds.get(4).text().trim());

            // The grade point comes from the element fillGrade returns, starting from cells 9 and
            // 10.
            grade.setGradePoint(ScheduleLoopHelper.fillGrade(tds.get(9), grade, tds, 10).text().trim());

            grade.setCredit(tds.get(11).text().trim());

            // A fresh builder keeps the course id text out of the attribute.
            strBuilder = new StringBuilder();
            Element attributeTd = ScheduleHelper.appendTextThenGet(tds.get(14), strBuilder, ".", tds, 13);
            strBuilder.append(ScheduleHelper.appendTextThenGet(attributeTd, strBuilder, ".", tds, 8).text().trim());
            grade.setCourseAttribute(strBuilder.toString());

            StringBuilder stringBuilder = new StringBuilder();
            // The remark is built as four labeled segments, each ended with "；", from cells 7, 12,
            // 13 and 24 in that order.
            stringBuilder.append(TimetableHelper.newBuilderOfTwo(TimetableHelper.newBuilderOfTwo(TimetableHelper.newBuilderOfTwo("主讲教师：" + tds.get(7).text().trim() + "；", "学时：").append(tds.get(12).text().trim()).append("；").toString(), "考核方式：").append(tds.get(13).text().trim()).append("；").toString(), "及格标志：").append(tds.get(24).text().trim()).append("；").toString());
            grade.setRemark(stringBuilder.toString());

            gradeTable.addGrade(grade);
        }
    }


}
