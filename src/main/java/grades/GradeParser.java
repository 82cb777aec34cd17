/*
 * Turns a grade query page into GradeInfo records added to gradeTable. validate must run first: it
 * sets allTerms from the selected tab, and that flag picks both the table id in findGradeTable and
 * the column layout used in parse. Each body row yields one record with term, course id, name,
 * attribute, credit, grade, grade point and a labelled remark.
 */
package grades;

import static app.dom.ScheduleHelper.appendTextThenGet;
import static app.course.ScheduleLoopHelper.fillGrade;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;
import cyvavex.parser.ParserBase;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeParser extends ParserBase {

    /**
     * Set to true only in validate and never reset, so an instance reused after an all-terms page
     * keeps the all-terms layout.
     */
    public boolean allTerms = false;

    static {
        LoggerFactory.getLogger(GradeParser.class);
    }

    @Override
    public boolean validate() {
        // Only the first selected tab title is checked; its text containing "全部" ("all") switches
        // to the all-terms table.
        Element naviRawSegment = document.select(".jqx-tabs-title-container > li.jqx-tabs-title-selected-top").first();
        if (naviRawSegment != null && naviRawSegment.text().contains("全部")) {
            allTerms = true;
        }

        // Must follow the tab check, because findGradeTable looks up a different table id
        // depending on allTerms.
        if (findGradeTable() == null) {
            // Code 100200 with a message telling the user to open the grade query page and wait
            // for it to load fully before importing.
            gradeTable.getParseResult().code = 100200;
            gradeTable.getParseResult().msg = "无成绩数据。请依次：教务系统 -> 成绩查询，成绩展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parse() {
        // Relies on validate having returned true; a missing table here would make select fail on
        // null. Only tr elements directly under the table's tbody are taken.
        ArrayList<Element> trElements = findGradeTable().select(">tbody > tr");
        for (int i = 0; i < trElements.size(); i++){
            Element trElement = trElements.get(i);

            // visible, non-pinned cells only; the column layout differs between the "all terms" and current-term tables
            Elements tdElements = trElement.select("> td:not(.jqx-grid-cell-pinned):not([style *= display: none])");

            // All-terms layout: cell 0 term, 1 name, 2 and 3 course id, 16, 5 and 4 attribute, 6
            // credit, 10 and 12 grade, 7, 8, 9 and 11 remark; a row with fewer than 17 visible
            // cells throws on get.
            if (allTerms) {
                GradeInfo gradeInfo = new GradeInfo();
                gradeInfo.getYearSemester().parseSemesterText(tdElements.get(0).text().trim());

                StringBuilder stringBuilder = new StringBuilder();
                // The course id is built from cells 2 and 3 with the "-" separator handed to
                // appendTextThenGet; the trimmed text of the element it returns is appended last.
                stringBuilder.append(
                        appendTextThenGet(
                                tdElements.get(2),
                                stringBuilder,
                                "-",
                                tdElements,
                                3).text().trim());
                gradeInfo.setCourseId(stringBuilder.toString());

                gradeInfo.setCourseName(tdElements.get(1).text().trim());

                stringBuilder = new StringBuilder();
                // Attribute parts come from cells 16, 5 and 4, joined with "." through the nested
                // helper calls, the returned element's text closing the string.
                stringBuilder.append(
                        appendTextThenGet(
                                appendTextThenGet(
                                        tdElements.get(16),
                                        stringBuilder,
                                        ".",
                                        tdElements,
                                        5),
                                        stringBuilder,
                                                ".",
                                                tdElements,
                                                4).text().trim());
                gradeInfo.setCourseAttribute(stringBuilder.toString());

                gradeInfo.setCredit(tdElements.get(6).text().trim());

                // fillGrade stores cell 10 as the grade and hands back cell 12 for the grade point.
                gradeInfo.setGradePoint(
                        fillGrade(tdElements.get(10), gradeInfo, tdElements, 12)
                                .text().trim());

                // The remark starts with the class-hours label and cell 7, then passes labels for
                // study mode, study type and exam date with cells 8, 9 and 11, and ends with "；".
                stringBuilder = new StringBuilder();
                stringBuilder.append("学时：");
                stringBuilder.append(appendTextThenGet(
                        appendTextThenGet(appendTextThenGet(tdElements.get(7),
                                stringBuilder, "；修读方式：", tdElements, 8),
                                stringBuilder, "；修读类型：", tdElements, 9),
                                stringBuilder, "；考试日期：", tdElements, 11).text().trim());
                stringBuilder.append("；");
                gradeInfo.setRemark(stringBuilder.toString());

                gradeTable.addGrade(gradeInfo);

            } else {
                // Current-term layout: cell 0 term, 1 and 3 course id, 2 name, 6, 5 and 4
                // attribute, 7 credit, 10 and 11 grade, 8, 12, 13 and 14 remark.
                GradeInfo gradeInfo = new GradeInfo();
                gradeInfo.getYearSemester().parseSemesterText(tdElements.get(0).text().trim());

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(
                        appendTextThenGet(
                                tdElements.get(1),
                                stringBuilder,
                                "-",
                                tdElements,
                                3).text().trim());
                gradeInfo.setCourseId(stringBuilder.toString());

                gradeInfo.setCourseName(tdElements.get(2).text().trim());

                stringBuilder = new StringBuilder();
                stringBuilder.append(
                        appendTextThenGet(
                                appendTextThenGet(
                                        tdElements.get(6),
                                        stringBuilder,
                                        ".",
                                        tdElements,
                                        5),
                                        stringBuilder,
                                                ".",
                                                tdElements,
                                                4).text().trim());
                gradeInfo.setCourseAttribute(stringBuilder.toString());

                gradeInfo.setCredit(tdElements.get(7).text().trim());

                // Unlike the all-terms layout, the grade point comes from cell 11.
                gradeInfo.setGradePoint(
                        fillGrade(tdElements.get(10), gradeInfo, tdElements, 11)
                                .text().trim());

                // Same remark shape as the all-terms branch, but the last label is retake status
                // from cell 14 instead of the exam date.
                stringBuilder = new StringBuilder();
                stringBuilder.append("学时：");
                stringBuilder.append(appendTextThenGet(
                        appendTextThenGet(appendTextThenGet(tdElements.get(8),
                                stringBuilder, "；修读方式：", tdElements, 12),
                                stringBuilder, "；修读类型：", tdElements, 13),
                                stringBuilder, "；重修重考：", tdElements, 14).text().trim());
                stringBuilder.append("；");
                gradeInfo.setRemark(stringBuilder.toString());

                gradeTable.addGrade(gradeInfo);
            }
        }
    }

    /**
     * Each mode has its own table id; null is returned when that table is absent, which validate
     * treats as no data.
     */
    public Element findGradeTable() {
        if (allTerms){
            return document.select("#pinnedtableqb-index-table").first();
        }
        return document.select("#tabledqxq-index-table").first();
    }
}
