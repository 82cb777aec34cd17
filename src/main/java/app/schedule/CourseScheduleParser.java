/*
 * Turns a jsoup-parsed schedule page into course data on the shared ctInfo. isPageValid records
 * error 100100 when the schedule table is missing, and parseTermInfo splits the term heading into
 * years and semester. parseExtra builds one CourseInstance with one CiSchedule from each non-empty
 * cell block, taking weekday and sections from the cell's position and name, room, weeks and
 * teacher from its <br>-separated lines.
 */
package app.schedule;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.parse.BaseParser;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(CourseScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("table > tbody > tr:nth-child(3) > td > table > tbody > tr > td:nth-child(1) > table").first() == null) {
            // 无课表数据
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课表信息 -> 个人课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element termElement = document.select("table > tbody > tr:nth-child(3) > td:nth-child(1) > table > tbody > tr > td > div").first();
        if (termElement == null) {
            return;
        }

        // 获取学年学期
        String termInfo = termElement.ownText().trim();
        // Fixed offsets expect a heading such as "2019-2020-1", giving begin "2019", end "2020"
        // and semester "1". Trimmed text shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        ctInfo.getYearSemester().setCollegeYearBegin(termInfo.substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(termInfo.substring(5, 9));
        ctInfo.getYearSemester().setSemester(termInfo.substring(10));
    }

    @Override
    public void parseExtra() {
        // Uses the same selector that isPageValid checks, so if nothing matches, tableElement is
        // null and the select below throws.
        Element tableElement = document.select("table > tbody > tr:nth-child(3) > td > table > tbody > tr > td:nth-child(1) > table").first();
        Elements rowTableList = tableElement.select("> tbody > tr");
        // The first two rows, and the first two cells of each row, are skipped, so row 2, column 2
        // maps to block 0 on weekday 0.
        for (int row = 2; row < rowTableList.size(); row ++) {
            Elements columnList = rowTableList.get(row).select("> td");
            for (int column = 2; column < columnList.size(); column ++) {
                Element contentElement = columnList.get(column);
                int sectionIndexBegin = row - 2;
                int weekdayIndex = column - 2;

                Elements divList = contentElement.select("div.Ad631d7a51e7c4a01bf5c2f5f1bf1dbcb46");
                for (Element div : divList) {
                    String[] cis = div.html().split("<br>");
                    if (cis.length < 4 || cis[0].trim().length() <= 0) {
                        // 无课
                        continue;
                    }

                    // 生成新实例
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());

                    // 构建课程安排
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    cs.setWeekdayIndex(weekdayIndex);
                    // Each row spans two sections, so row 4 gives block 2, which means sections 4
                    // and 5.
                    cs.setBeginSectionIndex(sectionIndexBegin * 2);
                    cs.setEndSectionIndex(sectionIndexBegin * 2 + 1);

                    String data;

                    // 课程名称
                    data = cis[0].trim().replaceAll("20[0-9][0-9].*班\\-*", "");
                    int index = data.indexOf("-(");
                    if (index < 0) {
                        index = data.indexOf("-");
                    }
                    ci.setCourseName(data.substring(0, index));

                    // 教室名称
                    data = cis[1].trim();
                    cs.setClassRoomName(data);

                    // 周次
                    data = cis[2].trim();
                    cs.setWeekIndexList(data);

                    // 教师名
                    data = cis[3].trim();
                    // Keeps the text between the first four and the last four characters, and text
                    // shorter than eight characters throws.
                    cs.setTeacherName(data.substring(4, data.length() - 4));

                    ci.mergeCourseSchedule(cs);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }
}
