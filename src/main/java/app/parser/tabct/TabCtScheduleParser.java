/*
 * Parses a #tabCT timetable page from the inherited jsoup document into course instances.
 * parseTermInfo splits the selected term option into year range and semester. parseExtra copies
 * each body row's cells into a 16-by-32 HtmlCourseTable grid. It then re-parses each filled grid
 * cell. Grid row and column give the section and weekday, with rowspan setting the end section.
 * Each course block inside a cell becomes a CourseInstance, with one schedule per week line.
 */
package app.parser.tabct;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleTextUtils;
import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class TabCtScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TabCtScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.selectFirst("#tabCT") != null) return true;

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请访问：教务系统 -> 我的培养 -> 查看课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element termElement = document.selectFirst("#ddlTerm > option[selected=selected]");
        if (termElement == null) return;

        String oriTermStr = termElement.text().trim();
        // The first nine characters go to the year range and the rest to the semester; a shorter
        // text makes substring throw.
        ctInfo.getYearSemester().setYearRange(oriTermStr.substring(0, 9));
        ctInfo.getYearSemester().setSemester(oriTermStr.substring(9));
    }

    @Override
    public void parseExtra() {
        final Element tableElement = document.selectFirst("#tabCT");
        ArrayList<Element> trList = tableElement.select("tbody > tr");
        // Row 0 of the page is skipped, so page row ti fills grid row ti-1.
        HtmlCourseTable htmlCourseTable = new HtmlCourseTable(16, 8 * 4);
        for (int ti = 1; ti < trList.size(); ti++) {
            ArrayList<Element> tdList = trList.get(ti).select("td[align=left]");

            ArrayList<String> tdOuterHtmlArray = new ArrayList<>();
            // The body is empty: addOuterHtml gets the cell, the list and the index, and its
            // return value is the next index.
            for (int i = 0; i < tdList.size(); i = ScheduleTextUtils.addOuterHtml(tdList.get(i), tdOuterHtmlArray, i, 1)) {}
            htmlCourseTable.fillRow(ti - 1, tdOuterHtmlArray);
        }

        String[][] tableContent = htmlCourseTable.tableContent;
        for (int ti = 0; ti < tableContent.length; ti++)
            for (int tj = 0; tj < tableContent[ti].length; tj++) {
                // Grid positions never filled stay null.
                if (tableContent[ti][tj] == null) continue;
                String cellHtml = tableContent[ti][tj].trim();
                if (cellHtml.length() <= 40) continue;//html长度不超过40的单元格过滤掉

                //将HTML字符串重新转换成Element
                Element tdElement = Jsoup.parse("<table>" + cellHtml + "</table>").getElementsByTag("td").first();
                String contentHtml = tdElement.html().trim();//拿到课程信息html
                if (contentHtml.length() < 10) continue;

                // Without rowspan, start equals end; at ti 2 with rowspan 3 the sections run 2 to
                // 4.
                int sectionStart = ti;
                int sectionEnd = (tdElement.hasAttr("rowspan") ? Integer.parseInt(tdElement.attr("rowspan")) : 1) + ti - 1;
                int weekdayIndex = tj;

                String[] courseList = contentHtml.split("<br><br>");//分成单个课程的字符串数组，一个就是一门课
                for (String eachCourse : courseList) {
                    String[] clsInfoArray = eachCourse.trim().split("<br>");

                    ArrayList<String> clsInfoShrinkArray = new ArrayList<>();
                    for (String clsInfo : clsInfoArray) {
                        clsInfo = clsInfo.trim();
                        if (clsInfo.length() > 0) clsInfoShrinkArray.add(clsInfo);
                    }

                    if (clsInfoShrinkArray.size() < 2) continue;//少于两行的认为是无效的

                    //取0索引的数据作为课程名
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    // The bold tags are stripped from the course name.
                    courseInstance.setCourseName(ParseUtils.replaceBothAndTrim(clsInfoShrinkArray.get(0), "<b>", "", "</b>", ""));

                    for (int i = 0; i < clsInfoShrinkArray.size(); i++) {
                        String rawTextLine = clsInfoShrinkArray.get(i).trim();

                        // Each 周次 line opens one schedule; other lines, the name line among them,
                        // are ignored unless consumed below.
                        if (rawTextLine.startsWith("周次")) {
                            CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                            ParseUtils.setSectionRange(ciSchedule, sectionStart, sectionEnd, weekdayIndex);
                            ciSchedule.setWeekIndexList(rawTextLine.replace("周次：", "").replace("、", ","));

                            //不一定存在地点和老师信息
                            if (i + 1 < clsInfoShrinkArray.size() && clsInfoShrinkArray.get(i + 1).trim().startsWith("教室")) {
                                // ++i consumes the classroom line so the loop skips it. A teacher
                                // line is only looked for right after a classroom line.
                                ciSchedule.setClassRoomName(clsInfoShrinkArray.get(++i).replace("教室：", "").trim());

                                if (i + 1 < clsInfoShrinkArray.size() && clsInfoShrinkArray.get(i + 1).trim().startsWith("教师")) {
                                    ciSchedule.setTeacherName(clsInfoShrinkArray.get(++i).replace("教师：", "").trim());
                                }
                            }

                            courseInstance.mergeCourseSchedule(ciSchedule);
                        }
                    }

                    // The course is merged even when no 周次 line gave it a schedule.
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }


    }
}
