/*
 * Turns a grade table into GradeInfo records, one for each row after the header row. Year and
 * semester values are kept in fields, so a row that omits them reuses those from an earlier row.
 * Course fields are read at fixed offsets counted back from the end of each row.
 */
package app.parser.grade2;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import cyvavex.parser.ParserBase;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GradeTableParser extends ParserBase {
    public String startYear = "", endYear = "";
    public String semesterName = "";
    public String yearGradePoint = ""; // 学年绩点
    public String semesterGradePoint = ""; // 学期绩点

    @Override
    public boolean validate() {
        // 检查成绩表格元素是否存在
        if(document.select("#grid_DXMainTable").first() == null) {
            // 未满足条件
            gradeTable.getParseResult().code = 100200;
            gradeTable.getParseResult().msg = "无成绩数据。请依次：教务系统 -> 成绩管理 -> 成绩查询，成绩展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parse() {
        // 直接从成绩表格元素提取成绩数据
        Element table = document.select("#grid_DXMainTable").first();
        Elements trs = table.select(">tbody > tr");
        for(int i = 1; i < trs.size(); i++) {
            Elements tds = trs.get(i).select(">td");
            if(tds.size() >= 18) {
                // 列数不少于 18 时包含学年信息
                String yearName = tds.get(0).text().trim();
                // The year cell must have at least nine characters, so "aaaa-bbbb" gives a start
                // of "aaaa" and an end of "bbbb".
                startYear = yearName.substring(0, 4);
                endYear = yearName.substring(5, 9);
                yearGradePoint = tds.get(1).text().trim(); // 记录学年绩点
                semesterName = tds.get(2).text().trim(); // 记录已更新的学期名
                // Drops the first four characters of the semester cell.
                semesterName = semesterName.substring(4);
                semesterGradePoint = tds.get(3).text().trim(); // 记录学期绩点
            }
            else if(tds.size() >= 16) {
                // 不包含学年信息，沿用上一行的学年
                semesterName = tds.get(0).text().trim(); // 记录已更新的学期名
                semesterName = semesterName.substring(4);
                semesterGradePoint = tds.get(1).text().trim(); // 记录学期绩点
            }

            GradeInfo info = new GradeInfo();
            info.getYearSemester().setCollegeYearBegin(startYear);
            info.getYearSemester().setCollegeYearEnd(endYear);
            info.getYearSemester().setSemester(semesterName);
            // Counting back from the last cell lets rows with or without leading year and semester
            // cells line up; with 18 cells, the grade is cell 12, credit 11, name 5 and id 4.
            // Every row needs at least 14 cells.
            int off = tds.size();
            info.setGrade(tds.get(off - 6).text().trim());
            info.setCredit(tds.get(off - 7).text().trim());
            // The attribute joins the cells at offsets -9, -11 and -10 with dots, in that order.
            info.setCourseAttribute(tds.get(off - 9).text().trim() + "." + tds.get(off - 11).text().trim() + "." + tds.get(off - 10).text().trim());
            info.setCourseName(tds.get(off - 13).text().trim());
            info.setCourseId(tds.get(off - 14).text().trim());
            info.setGradePoint("学年绩点：" + yearGradePoint + "；学期绩点：" + semesterGradePoint);
            info.setRemark("总学时：" + tds.get(off - 8).text().trim() + "；");

            gradeTable.addGrade(info);
        }
    }
}
