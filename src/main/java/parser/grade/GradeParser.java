/*
 * Reads a grade table from an HTML document into GradeInfo records that are added to gradeTable.
 * validate checks that an element with class datagrid-btable exists and, if none does, records
 * error code 100200 and a message. parse then takes the last such table and reads each body row
 * from fixed visible-cell positions.
 */
package parser.grade;

import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;
import app.timetable.TimetableHelper;
import cyvavex.parser.ParserBase;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeParser extends ParserBase {
    @Override
    public boolean validate() {
        if (document.select(".datagrid-btable").last() == null) {
            gradeTable.getParseResult().code = 100200;
            gradeTable.getParseResult().msg = "无成绩数据。请依次：教务系统 -> 信息查询 -> 课程成绩，成绩展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parse() {
        // This relies on validate having found the table; without one, last() yields null.
        Elements trEles = document.select(".datagrid-btable").last().select(">tbody > tr");
        Elements tdEles;
        GradeInfo gradeInfo;
        int gradeIndex;
        for (int i = 0; i < trEles.size(); i++) {
            // Cells hidden by an inline display:none style are left out, so the indices below
            // count visible cells only. A row with fewer than 13 visible cells throws.
            tdEles = trEles.get(i).select(">td:not([style *= display:none])");
            gradeInfo = new GradeInfo();
            // The first four characters are the year, the rest is the semester.
            String yearSemester = tdEles.get(0).text().trim(), year = yearSemester.substring(0, 4);
            // The same four-character year is stored as both begin and end: "20231" gives year
            // 2023 and semester "1".
            gradeInfo.getYearSemester().setCollegeYearBegin(year);
            gradeInfo.getYearSemester().setCollegeYearEnd(year);
            gradeInfo.getYearSemester().setSemester(yearSemester.substring(4));
            gradeInfo.setCourseId(tdEles.get(3).text().trim());
            gradeInfo.setCourseName(tdEles.get(4).text().trim());
            gradeIndex = 5;
            // Java evaluates arguments left to right, so cell 5 is passed first and 6 is passed
            // after the increment.
            gradeInfo.setGradePoint(ScheduleLoopHelper.fillGrade(tdEles.get(gradeIndex), gradeInfo, tdEles, ++gradeIndex).text().trim());
            gradeInfo.setCredit(tdEles.get(8).text().trim());
            StringBuilder xb = new StringBuilder();
            String attribute = ScheduleTextUtils.appendTextAndGet(tdEles.get(9), xb);
            String temp = tdEles.get(10).text().trim();
            if (temp.length() > 0) {
                attribute = TimetableHelper.concatThreeStrings(attribute, ".", temp);
            }
            gradeInfo.setCourseAttribute(TimetableHelper.newBuilderOfTwo(attribute, ".")
                    .append(tdEles.get(11).text().trim()).toString());
            // The remark joins the class-hours cell 7 and the exam-type cell 12, each after its
            // Chinese label.
            gradeInfo.setRemark(TimetableHelper.newBuilderOfTwo("学时：" + tdEles.get(7).text().trim() + "；", "考试性质：")
                    .append(tdEles.get(12).text().trim()).append("；").toString());
            gradeTable.addGrade(gradeInfo);
        }
    }
}
