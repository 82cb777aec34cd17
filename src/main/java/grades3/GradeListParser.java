/*
 * Turns the all-grades table on the grade page into GradeInfo records added to gradeTable.
 * validate and parse both go through findGradeTable, which accepts the page only while the active
 * left-nav tab reads 全部成绩记录. When the table is not found, validate stores an error code and an
 * instruction message in the parse result. parse expects validate to have succeeded, since it uses
 * the table without a null check.
 */
package grades3;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import java.util.ArrayList;

import cyvavex.parser.ParserBase;
import app.dom.ScheduleHelper;
import app.course.ScheduleLoopHelper;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeListParser extends ParserBase {

    @Override
    public boolean validate() {
        if (findGradeTable() != null) { return true; }

        gradeTable.getParseResult().code = 100200;
        gradeTable.getParseResult().msg = "无成绩数据。请依次：教务系统 -> 成绩相关 -> 全部成绩记录，一定要在左侧选择「全部成绩记录」后再导入！";
        return false;
    }

    @Override
    public void parse() {
        final Element table = findGradeTable();
        // Row 0 is the header, so the loop starts at 1. Each data row is read by fixed cell
        // positions up to index 13, so it needs at least 14 cells.
        final ArrayList<Element> trs = table.select(">tbody > tr");
        for (int i = 1; i < trs.size(); i++) {
            final Elements tds = trs.get(i).select(">td");
            final GradeInfo grade = new GradeInfo();
            grade.setCourseId(tds.get(1).text().trim());
            grade.setCourseName(tds.get(2).text().trim());

            StringBuilder sb;

            sb = new StringBuilder();
            grade.setCourseAttribute(sb.append(ScheduleHelper.appendTextThenGet(tds.get(4), sb, ".", tds, 8).text().trim()).toString());

            grade.setCredit(ScheduleLoopHelper.fillGrade(tds.get(5), grade, tds, 9).text().trim());

            // The remark starts with the 期末 label, and the 平时 and 教师 labels are passed to the
            // helper as separators. A closing ； is appended after the last cell.
            sb = new StringBuilder();
            sb.append("期末：");
            Element cell = ScheduleHelper.appendTextThenGet(tds.get(6), sb, "；平时：", tds, 7);
            cell = ScheduleHelper.appendTextThenGet(cell, sb, "；教师：", tds, 10);
            sb.append(cell.text().trim());
            sb.append("；");
            grade.setRemark(sb.toString());

            grade.getYearSemester().setYearRange(tds.get(12).text().trim());
            grade.getYearSemester().setCollegeYearEnd(grade.getYearSemester().collegeYearBegin);
            grade.getYearSemester().setSemester(tds.get(13).text().trim());
            gradeTable.addGrade(grade);
        }
    }

    public Element findGradeTable() {
        final Element thisTab = document.select("#l_nav > ul > li.active > a").first();
        if (thisTab == null) return null;
        String text = thisTab.text().trim();
        if (!text.contains("全部成绩记录")) return null;
        return document.select("#table3").first();
    }
}
