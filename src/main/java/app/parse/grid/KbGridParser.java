/*
 * Checks that a timetable page contains the grid table and turns each grid cell into course
 * entries held in the shared ctInfo. isPageValid must return true before parseExtra runs, because
 * parseExtra uses the table without a null check. On failure isPageValid records code 100100 and a
 * user message in the shared parse result. parseExtra reads the start section and weekday from
 * each cell's id and the span from rowspan. It splits the cell into courses and merges each one
 * into ctInfo's course collection.
 */
package app.parse.grid;

import text.HtmlText;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

/**
 * 课程格子主页的解析
 */
public class KbGridParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbGridParser.class);
    }

    public KbGridParser() {
    }

    @Override
    public boolean isPageValid() {
        if (document.select("table#kcbgridbf").first() != null) {
            return true;
        }
        // The code and message go into the shared parse result, which is the only place the caller
        // learns why the page was rejected.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 教务查询 -> 课表查询，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseExtra() {
        //1、常规排课信息***********************************************************
        ArrayList<Element> cellEles = document.select("table#kcbgridbf").first().select("> tbody > tr");  //获取 tr 所属节集合
        // Row 0 is skipped as the header row, and only td elements carrying an id are read,
        // because those ids hold the section and weekday.
        for (int i = 1; i < cellEles.size(); i++) {  //遍历 tr 节
            ArrayList<Element> flexTimeEle = cellEles.get(i).select("> td[id]");   //列举非 time 列
            for (Element ele : flexTimeEle) {       //遍历每一天的课程
                //#范围确定：获取星、节信息
                String[] idRange = ele.attr("id").trim().split("#");  //对星节分隔
                // The id holds a one-based section and weekday joined by '#', and both are shifted
                // to zero-based. For example, id "3#2" with rowspan 2 gives begin 2, end 3 and
                // weekday 1.
                int sectorBegin = Integer.parseInt(idRange[0]) - 1;   //节区间起始
                int weekDay = Integer.parseInt(idRange[1]) - 1; //星序，0-6
                int sectorNum = 1;           //节数默认为1
                if (ele.hasAttr("rowspan")) {
                    sectorNum = Integer.parseInt(ele.attr("rowspan"));  //格子中的节数
                }

                //#单格解析：获取课程信息，将课程根据节数与星序，合并到课程主表中
                String courseStr = ele.html();
                // One cell can hold several courses separated by <br>. Each piece gets its own
                // CourseInstance and CiSchedule that share the cell's section range and weekday.
                String[] courseArr = courseStr.split("<br>");
                for (String currCourse : courseArr) {
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());  //课程
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption()); //排课信息
                    courseSchedule.setBeginSectionIndex(sectorBegin);              //设置起始节
                    courseSchedule.setEndSectionIndex(sectorBegin + sectorNum - 1);//设置结束节
                    courseSchedule.setWeekdayIndex(weekDay);                //设置星期序号
                    // 含有 span 标签时，先将 html 转为文本
                    if (currCourse.indexOf("<span") >= 0) {
                        currCourse = HtmlText.toPlainText(currCourse);
                    }

                    //---单条课信息的提取
                    if (currCourse.trim().isEmpty()) {
                        continue;
                    }
                    // Text before '{' is the course name, and the rest is read as weeks, teacher
                    // and room separated by single spaces and closed by '}'. For example,
                    // "Math{1-16 Li A101}" gives weeks 1-16, teacher Li and room A101.
                    String[] infoArr = currCourse.split("\\{");  //split：课程名 周次 老师 教室
                    //课程名
                    String courseName = infoArr[0];
                    int examIndex = courseName.indexOf("(考");  //去掉课程尾巴上的" (考试)"信息
                    // The name is only cut when "(考" appears after the first character, so a name
                    // that starts with it is kept whole.
                    if (examIndex > 0) {
                        courseName = courseName.substring(0, examIndex);
                    }
                    courseInstance.setCourseName(courseName);
                    //周次、教师、教室
                    infoArr = infoArr[1].split(" ");
                    courseSchedule.setWeekIndexList(infoArr[0]);     //插入“周次”
                    courseSchedule.setTeacherName(infoArr[1]);       //插入“教师”
                    courseSchedule.setClassRoomName(infoArr[2].replace("}", ""));      //插入“教室”

                    courseInstance.mergeCourseSchedule(courseSchedule);  //合并排课信息到此课
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);         //合并课程
                }
            }
        }

    }

}
