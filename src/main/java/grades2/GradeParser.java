/*
 * Reads course grades from an HTML page held in the inherited document. validate checks that the
 * page has a grade table, and parse walks that table's data rows, builds one GradeInfo per row
 * from fixed td positions and adds it to gradeTable. Both methods find the table through
 * findGradeTable, so parse should only run after validate has returned true; otherwise the table
 * is null and the first select throws.
 */
package grades2;

import app.dom.ScheduleTextUtils;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import app.course.ScheduleLoopHelper;

import cyvavex.parser.ParserBase;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.slf4j.LoggerFactory;

public class GradeParser extends ParserBase {
    static {
        LoggerFactory.getLogger(GradeParser.class);
    }

    @Override
    public boolean validate() {
        Element gradeTable = findGradeTable();
        if (gradeTable != null) {
            return true;
        } else {
            // gradeTable here is the inherited result holder, not the local Element above. The
            // failure is reported as code 100200 with a message telling the user which page to
            // open before importing.
            this.gradeTable.getParseResult().code = 100200;
            this.gradeTable.getParseResult().msg = "无成绩数据。请依次：教务系统 -> 信息查询 -> 我的成绩，" +
              "成绩展示完整后再导入！";
            return false;
        }
    }

    @Override
    public void parse() {
        Element curSemesterGradeTable = findGradeTable();
        Elements gradeInfos = curSemesterGradeTable.select("tr.griddata-even");
        // Even rows are collected first and odd rows are appended after them, so grades are added
        // in that order rather than in page order.
        gradeInfos.addAll(curSemesterGradeTable.select("tr.griddata-odd"));
        for (Element gradeInfoElement: gradeInfos) {
            // Each row must have at least 13 td cells, because fields.get(12) is read
            // unconditionally below.
            Elements fields = gradeInfoElement.getElementsByTag("td");
            GradeInfo gradeInfo = new GradeInfo();

            gradeInfo.getYearSemester().parseSemesterText(fields.get(0).text().trim());
            gradeInfo.setCourseId(fields.get(2).text().trim());
            gradeInfo.setCourseName(fields.get(3).text().trim());

            String attr = fields.get(4).text().trim();
            // Dashes are stripped so that a cell holding only "--" counts as empty; for example
            // "必修" with "A" becomes "必修（A）", while "必修" with "--" stays "必修".
            String attr2 = fields.get(5).text().replaceAll("\\-\\-","").trim();
            if (attr2.length()>0) {
                attr = ParseUtils.concatFour(attr, "（", attr2, "）");
            }
            gradeInfo.setCourseAttribute(attr);

            gradeInfo.setCredit(fields.get(6).text().trim());

            // The remark is built as labelled segments for columns 7 to 10, each joined by "；".
            // Column 11 is appended directly with trim rather than through the helper.
            String concat = "平时：";
            concat = ScheduleTextUtils.appendTextAndGet(fields.get(7), new StringBuilder(concat));
            StringBuilder sb = TimetableHelper.newBuilderOfTwo(concat, "；期中/实验：");
            concat = ScheduleTextUtils.appendTextAndGet(fields.get(8), sb);

            sb = TimetableHelper.newBuilderOfTwo(concat, "；期末：");
            concat = ScheduleTextUtils.appendTextAndGet(fields.get(9), sb);

            sb = TimetableHelper.newBuilderOfTwo(concat, "；期末总成绩：");
            concat = ScheduleTextUtils.appendTextAndGet(fields.get(10), sb);

            sb = TimetableHelper.newBuilderOfTwo(concat, "；成绩情况：");
            concat = sb.append(fields.get(11).text().trim()).toString();
            gradeInfo.setRemark(concat);

            // fillGrade receives column 12, the GradeInfo, the row and the next index 13. The
            // element it returns supplies the grade point text.
            Element first = ScheduleLoopHelper.fillGrade(fields.get(12), gradeInfo, fields, 13);
            gradeInfo.setGradePoint(first.text().trim()); // 绩点

            gradeTable.addGrade(gradeInfo);
        }
    }

    public Element findGradeTable(){
        Element semesterGrade = document.getElementById("semesterGrade");
        if (semesterGrade==null){
            return null;
        }else {
            // If semesterGrade holds no table, last() on the empty Elements gives null, so
            // validate fails here as well. When several tables are nested, the last one in
            // document order is used.
            return semesterGrade.getElementsByTag("table").last();
        }
    }
}
