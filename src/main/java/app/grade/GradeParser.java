/*
 * Turns the rows of a grade grid into GradeInfo records added to gradeTable. validate checks that
 * the grid element exists; if it is missing, it stores error code 100200 with a message telling
 * the user to open the full grade query and wait for it to load. parse walks every grid row that
 * has an id and reads each field from a fixed cell position.
 */
package app.grade;

import app.timetable.TimetableHelper;

import app.dom.ScheduleHelper;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import java.util.ArrayList;

import cyvavex.parser.ParserBase;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.course.ScheduleLoopHelper;

public class GradeParser extends ParserBase {

    @Override
    public boolean validate() {
        if (document.select("#xsdcjcxGridIdGrid").first() != null) return true;
        gradeTable.getParseResult().code = 100200;
        gradeTable.getParseResult().msg = "无成绩数据。请依次：综合教学管理系统 -> 信息查询 -> 全部成绩查询，成绩展示完整后再导入！";
        return false;
    }

    @Override
    public void parse() {
        ArrayList<Element> rows = TimetableHelper.selectChildElements(document, "#xsdcjcxGridIdGrid", ">tbody > tr[id]");
        for (int i = 0; i < rows.size(); i++) {
            // Cells whose style contains "none" are skipped, so the indexes below count only the
            // shown cells.
            Elements tds = rows.get(i).select(">td:not([style*=none])");
            GradeInfo gradeInfo = new GradeInfo();
            gradeInfo.getYearSemester().parseSemesterText(tds.get(0).text().trim());

            String courseField = tds.get(1).text().trim();
            // A field such as "[CS101]Data Structures" gives pos 6, id "CS101" and name "Data
            // Structures". If there is no "]" or it is the first character, the whole text becomes
            // the name and no id is set.
            int pos = courseField.indexOf("]");
            if (pos > 0) {
                gradeInfo.setCourseName(courseField.substring(pos + 1).trim());
                gradeInfo.setCourseId(courseField.substring(1, pos));
            } else {
                gradeInfo.setCourseName(courseField);
            }

            gradeInfo.setCredit(tds.get(2).text().trim());

            StringBuilder attr = new StringBuilder();
            // The attribute string is assembled through a helper chain over cells 6, 4 and 3,
            // using "." as the separator.
            Element courseType2 = ScheduleHelper.appendTextThenGet(tds.get(6), attr, ".", tds, 4);
            Element courseType3 = ScheduleHelper.appendTextThenGet(courseType2, attr, ".", tds, 3);
            gradeInfo.setCourseAttribute(attr.append(courseType3.text().trim()).toString());

            courseField = ScheduleLoopHelper.fillGrade(tds.get(8), gradeInfo, tds, 9).text().trim();
            // Cell 9 holds the grade point; the credit stays as read from cell 2.
            gradeInfo.setGradePoint(courseField);

            // The remark joins the grade breakdown from cell 7 and the makeup-exam flag from cell
            // 11, each part ending in "；".
            gradeInfo.setRemark(
                    TimetableHelper.newBuilderOfTwo("成绩分项描述：" + tds.get(7).text().trim() + "；", "是否补考：")
                            .append(tds.get(11).text().trim()).append("；").toString());

            gradeTable.addGrade(gradeInfo);
        }
    }
}
