/*
 * Parses a student timetable list in which one course can span several table rows joined by a
 * rowspan cell. parseCourses walks the rows in blocks. The first row of a block holds the shared
 * course columns followed by one time slot, and each further row holds only another slot. Each
 * block yields one CourseInstance with one CiSchedule per row, plus a remark joining the text of
 * every slot. isPageValid checks the same table selector that parseCourses reads.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;

import org.slf4j.LoggerFactory;

/**
 * 学生课表解析类
 */
public class StudentTimetableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(StudentTimetableParser.class);
    }

    /**
     * 检查页面是否有课表数据
     */
    @Override
    public boolean isPageValid() {
        if (document.select("#kbStuTabs-list > div > table").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务在线 -> 课表查询 -> 学生课表 -> 输入学号后查询，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    /**
     * 解析属于那一年那一学期的课表
     */
    @Override
    public void parseTermInfo() {
        Element termInfoElement = document.select("#head > div > div:nth-child(1) > ul > li:nth-child(2)").first();
        if (termInfoElement == null) {
            return;
        }
        String yearSemester = termInfoElement.text().trim();
        // The term phrase runs from the first "20" through the two-character 学期 suffix, which is
        // why xuePosition + 2 is used. Text without "20" makes substring start at -1 and throw.
        int zeroPosition = yearSemester.indexOf("20");
        int xuePosition = yearSemester.indexOf("学期");
        ctInfo.getYearSemester().parseSemesterText(yearSemester.substring(zeroPosition, xuePosition + 2));
    }


    /**
     * 解析教学班（课程）
     *
     */
    @Override
    public void parseCourses() {
        Elements trElements = TimetableHelper.selectChildElements(document, "#kbStuTabs-list > div > table", "tbody > tr");

        // trIndex is not advanced in the loop header. The end of the body moves it forward by the
        // block length.
        for (int trIndex = 0; trIndex < trElements.size(); ) {
            //note 解析n个tr合并起来的课程块
            Element rowspanTr = trElements.get(trIndex).select("> td[rowspan]").first();
            int rowLen = 1; // 含有多少个tr
            if (rowspanTr != null) {
                // A non-numeric rowspan throws NumberFormatException. A value reaching past the
                // last row makes trElements.get throw.
                rowLen = Integer.parseInt(rowspanTr.attr("rowspan"));
            }
            ArrayList<Element> rowTrs = new ArrayList<>();
            for (int j = trIndex; j < trIndex + rowLen; ++ j) {
                rowTrs.add(trElements.get(j));
            }

            //note 解析共同信息
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            // The shared columns come from the block's first row: column 0 is shown in parentheses
            // after the name, column 2 holds the id-name text and column 3 the attribute.
            Elements tdElements = rowTrs.get(0).select("> td");
            ci.setCourseAttribute(tdElements.get(3).text().trim());
            //课程号和课程名融合
            String courseIdName = ScheduleHelper.setCourseIdFromText(tdElements.get(2), ci, tdElements, 1).text().trim();
            // Text before the first hyphen is the course number and the rest is the name, so
            // X01-Math gives X01 and Math. Without a hyphen, lineIndex is -1, the name takes the
            // whole text, and substring(0, -1) throws.
            int lineIndex = courseIdName.indexOf("-");
            ci.setCourseName(courseIdName.substring(lineIndex + 1).trim() + "（" + tdElements.get(0).text().trim() + "）");
            ci.getRemark().setOtherInfo(ParseUtils.newBuilderFrom("课程号：").append(courseIdName.substring(0, lineIndex).trim()).toString());

            //note 解析course方法中用到的所有tr中各自的课程时间
            String courseTime = "上课时间：";
            for (int j = 0; j < rowTrs.size(); ++ j) {
                Elements tds = rowTrs.get(j).select("> td");
                //note 第一个tr的列从6开始要，后面的列从1开始
                int offset = j == 0 ? 5 : 0;
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setTeacherName(tds.get(offset).text().trim());
                //note 周数和上课时间在一列中
                String weekAndTime = tds.get(offset + 1).text().trim();
                // Every slot is appended followed by "；". Two slots A and B give 上课时间：A；B；.
                courseTime = TimetableHelper.concatThreeStrings(courseTime, weekAndTime, "；");
                // The text is sliced by position: characters 0-2 are the weekday, index 3 up to
                // the first 节 is the section range, and after 节 comes the week list. For 星期一1-2节
                // 1-16周 this gives 星期一, 1-2 and 1-16周. With no 节, cutIndex is -1 and substring
                // throws.
                int cutIndex = TimetableHelper.parseWeekdayAndIndexOf(weekAndTime, 0, 3, schedule, "节");
                schedule.setBeginEndSectionIndex(weekAndTime.substring(3, cutIndex));
                schedule.setWeekIndexList(weekAndTime.substring(cutIndex + 1).trim());
                schedule.setClassRoomName(tds.get(offset + 2).text().trim());
                ci.mergeCourseSchedule(schedule);
            }
            ci.getRemark().setCourseTime(courseTime);

            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
            trIndex += rowLen;
        }
    }

}
