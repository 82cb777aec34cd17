/*
 * Turns the grade table with id tabGrid in a parsed HTML page into GradeInfo records added to
 * gradeTable, both fields coming from ParserBase. validate only checks that the table exists, and
 * on failure stores code 100200 and a user message in the parse result. parse walks each
 * id-bearing row of the table and fills one GradeInfo from its cells, which are matched by their
 * aria-describedby attribute.
 */
package parser.grade2;

import app.timetable.ParseUtils;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import app.dom.ScheduleHelper;

import java.util.Iterator;

import cyvavex.parser.ParserBase;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeParser extends ParserBase {

    public GradeParser() {
    }

    /**
     * Returns true as soon as an element with id tabGrid is found; otherwise it writes code 100200
     * and a message telling the user which query page to open, then returns false.
     */
    @Override
    public boolean validate() {
        String gradeSelect = "#tabGrid";
        Element gradeElement = document.select(gradeSelect).first();
        if (gradeElement != null) return true;
        gradeTable.getParseResult().code = 100200;
        gradeTable.getParseResult().msg = "无成绩数据。请依次：教务管理系统 -> 信息查询 -> 学生成绩查询，成绩展示完整后再导入！";
        return false;
    }

    @Override
    public void parse() {
        String gradeSelect = "#tabGrid";
        // The leading ">" limits the match to direct children, so only rows of the table's own
        // tbody that carry an id attribute are read.
        String trSelect = ">tbody > tr[id]";
        String tdSelect = ">td";
        Iterator<Element> trIterator = ScheduleHelper.selectInFirst(document, gradeSelect, trSelect);
        while (trIterator.hasNext()) {
            Element trElement = trIterator.next();
            Elements tdElements = trElement.select(tdSelect);
            GradeInfo gradeInfo = new GradeInfo();

            // Teacher and credit-grade-point cells are appended to remark in cell order as label,
            // value, "；"; a row with neither cell leaves remark empty.
            String remark = "";
            for (Element tdElement : tdElements) {
                // Cells are matched by aria-describedby, not by position, so column order does not
                // matter; a cell whose attribute matches none of the branches is ignored. ownText
                // skips text inside child elements.
                String aria = tdElement.attr("aria-describedby").trim();
                String value = tdElement.ownText().trim();
                if (aria.equals("tabGrid_xnmmc"))
                    gradeInfo.getYearSemester().setYearRange(value);
                else if (aria.equals("tabGrid_xqmmc"))
                    gradeInfo.getYearSemester().setSemester(value);
                else if (aria.equals("tabGrid_kch"))
                    gradeInfo.setCourseId(value);
                else if (aria.equals("tabGrid_kcmc"))
                    gradeInfo.setCourseName(value);
                else if (aria.equals("tabGrid_kcxzmc"))
                    gradeInfo.setCourseAttribute(value);
                else if (aria.equals("tabGrid_xf"))
                    gradeInfo.setCredit(value);
                else if (aria.equals("tabGrid_cj"))
                    gradeInfo.setGrade(value);
                else if (aria.equals("tabGrid_jd"))
                    gradeInfo.setGradePoint(value);
                else if (aria.equals("tabGrid_jsxm"))
                    remark = ParseUtils.concatFour(remark, "任课教师：", value, "；");
                else if (aria.equals("tabGrid_xfjd"))
                    remark = ParseUtils.concatFour(remark, "学分绩点：", value, "；");
            }
            // Every row yields one GradeInfo, even one where no cell matched and so no setter ran.
            gradeInfo.setRemark(remark);
            gradeTable.addGrade(gradeInfo);
        }
    }

    static {
        LoggerFactory.getLogger(GradeParser.class);
    }
}
