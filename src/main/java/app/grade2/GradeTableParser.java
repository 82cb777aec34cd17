/*
 * Reads a grades page. validate accepts the page only when some table under div.content has a
 * header cell reading 课程/环节. parse walks the same tables in document order and turns each body row
 * of such a table into a GradeInfo added to gradeTable. A single-row table whose first cell starts
 * with the 学年学期： label sets academicYear, which later grade rows use for their year and semester
 * until another such table appears, so a term table must come before the grade tables it labels.
 */
package app.grade2;

import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import cyvavex.parser.ParserBase;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;

public class GradeTableParser  extends ParserBase  {
    static {
        LoggerFactory.getLogger(GradeTableParser.class);
    }


    /**
     * Holds the term label text with its prefix removed. It stays null until parse meets a term
     * table and is not reset between tables, so one term applies to every following grade table
     * until another term table replaces it.
     */
    public String academicYear;
    @Override
    public boolean validate() {


        Elements tables = document.select("div.content  table");
        boolean find = false;
        for(Element table:tables){
            Elements elements = table.select("thead > tr > td");
            for(Element element:elements){
                // ownText ignores the text of child elements, so a header cell matches only when
                // its own trimmed text is exactly the label.
                if(element.ownText().trim().equals("课程/环节")){
                    find = true;
                    break;
                }
            }
            if(find)break;
        }

        if (find) {  //含有成绩表
            return true;
        }

        // On failure the result carries code 100200 and a message telling the user to open the
        // grades page and import once it shows fully, and the caller gets false.
        gradeTable.getParseResult().code = 100200;
        gradeTable.getParseResult().msg = "无成绩数据。请依次：教务系统 -> 学业成绩，" +
                "成绩展示完整后再导入！";
        return false;
    }

    @Override
    public void parse() {
        Elements tables = document.select("div.content  table");
        for(Element table:tables){
            Elements rows = table.select("tbody > tr");
            // A term table is recognised by having exactly one body row; continue keeps it out of
            // the header check below.
            if(rows.size() == 1){
                Element td = rows.first().selectFirst("td");
                if(td != null && td.text().trim().startsWith("学年学期：")){
                    academicYear=td.text().trim().replace("学年学期：","");
                    continue;
                }
            }

            boolean find = false;
            Elements elements = table.select("thead > tr > td");
            for(Element element:elements){
                if(element.ownText().trim().equals("课程/环节")){
                    find = true;
                    break;
                }
            }
            if(find){
                Elements gradeRows = table.select("tbody > tr");

                for(Element e:gradeRows){
                    Elements tds = e.select(">td");
                    // Two row layouts are handled. Rows with 12 or more cells carry the grade in
                    // cell 7 and the grade point in cell 9; shorter rows carry the grade in cell
                    // 8, an acquisition method in cell 7, and no grade point.
                    if(tds.size()>=12){
                        GradeInfo gradeInfo = new GradeInfo();
                        gradeInfo.getYearSemester().parseSemesterText(academicYear);
                        //解析课程Id；解析课程名称
                        String courseId = tds.get(1).ownText().trim();
                        // For text such as [ABC123]Algebra, ']' is at 7, so the id is substring(1,
                        // 7) = ABC123 and the name is Algebra. With no ']' (index -1) or ']' first
                        // (index 0), the whole text becomes the name and no id is set.
                        int i = courseId.indexOf("]");
                        if(i <= 0){
                            gradeInfo.setCourseName(courseId);
                        }else{
                            gradeInfo.setCourseId(courseId.substring(1,i));
                            gradeInfo.setCourseName(courseId.substring(i +1));
                        }

                        //学分 tds.get(2)
                        gradeInfo.setCredit(tds.get(2).ownText().trim());
                        //课程类别解析
                        StringBuilder attributeBuilder = new StringBuilder();
                        // The attribute is built in one builder: the helper calls are given cells
                        // 4, 5 and 6 with the separators （ and -. The own text of the element the
                        // outer call returns is then appended, and a closing ） ends the string.
                        gradeInfo.setCourseAttribute(attributeBuilder.append(
                                ScheduleHelper.appendOwnTextThenGet(
                                        ScheduleHelper.appendOwnTextThenGet(
                                                tds.get(4),
                                                attributeBuilder,"（",
                                                tds,5),
                                        attributeBuilder,"-",
                                        tds,6).ownText().trim())
                                .append("）").toString());
                        //成绩解析
                        gradeInfo.setGrade(tds.get(7).ownText().trim());

                        //绩点
                        gradeInfo.setGradePoint(tds.get(9).ownText().trim());


                        //其他备注信息
                        StringBuilder remarkBuilder = new StringBuilder();
                        // The remark starts with the total-hours label. The helpers then take
                        // cells 3, 8 and 10 with the earned-credit and credit-grade-point labels,
                        // and a final ； closes the remark.
                        remarkBuilder.append("总学时：");
                        gradeInfo.setRemark(
                                remarkBuilder.append(
                                        ScheduleHelper.appendOwnTextThenGet(
                                                ScheduleHelper.appendOwnTextThenGet(
                                                        tds.get(3),
                                                        remarkBuilder,
                                                        "；获得学分：",
                                                        tds,8),
                                                remarkBuilder,
                                                "；学分绩点：",
                                                tds,10).ownText().trim()
                                ).append("；").toString());



                        gradeTable.addGrade(gradeInfo);
                        // Skips the shorter-layout code below, which would otherwise add a second
                        // GradeInfo for the same row.
                        continue;

                    }

                    // The shorter layout reuses the course, credit and attribute cells but reads
                    // up to cell 8, so rows reaching here need at least nine cells.
                    GradeInfo gradeInfo = new GradeInfo();
                    gradeInfo.getYearSemester().parseSemesterText(academicYear);
                    //解析课程Id；解析课程名称
                    String courseId = tds.get(1).ownText().trim();
                    int i = courseId.indexOf("]");
                    if(i <= 0){
                        gradeInfo.setCourseName(courseId);
                    }else{
                        gradeInfo.setCourseId(courseId.substring(1,i));
                        gradeInfo.setCourseName(courseId.substring(i +1));
                    }

                    //学分 tds.get(2)
                    gradeInfo.setCredit(tds.get(2).ownText().trim());
                    //课程类别解析
                    StringBuilder attributeBuilder = new StringBuilder();
                    gradeInfo.setCourseAttribute(attributeBuilder.append(
                            ScheduleHelper.appendOwnTextThenGet(
                                    ScheduleHelper.appendOwnTextThenGet(
                                            tds.get(4),
                                            attributeBuilder,"（",
                                            tds,5),
                                    attributeBuilder,"-",
                                    tds,6).ownText().trim())
                            .append("）").toString());
                    //成绩解析
                    gradeInfo.setGrade(tds.get(8).ownText().trim());

                    //其他备注信息
                    StringBuilder remarkBuilder = new StringBuilder();
                    // Here the remark holds only the total hours from cell 3 and the acquisition
                    // method from cell 7.
                    remarkBuilder.append("总学时：");
                    gradeInfo.setRemark(
                            remarkBuilder.append(
                                    ScheduleHelper.appendOwnTextThenGet(
                                            tds.get(3),
                                            remarkBuilder,"；取得方式：",
                                            tds,7).ownText().trim()
                            ).append("；").toString());

                    gradeTable.addGrade(gradeInfo);
                }
            }
        }
    }

}
