/*
 * Reads a class timetable page into ctInfo. isPageValid looks for the bordered table under
 * #pageRpt, and parseTermInfo hands the semester caption to the year-semester parser. parseExtra
 * walks that table's grid cells. Each cell's HTML is split on <br> and read three lines per
 * course, with the cell's position in the row giving the weekday.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class ClassCourseParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ClassCourseParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Only the presence of the bordered table is checked. When it is missing, the parse result
        // gets code 100100 and a message telling the user which page to open.
        if (document.select("#pageRpt > table[bordercolorlight]").first() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 行政班级，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The term text is the own text of the first cell in the second row of the first table. If
        // that cell is absent, the year and semester are left unchanged.
        Element semester = document.select("#pageRpt > table:nth-child(1) > tbody > tr:nth-child(2) > td").first();
        if( semester==null )
            return;

        String semeText = semester.ownText().trim();
        ctInfo.getYearSemester().parseSemesterText(semeText);
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> tbody = TimetableHelper.selectChildElements(document, "#pageRpt > table[bordercolorlight]", "> tbody > tr");
        // Row 0 is skipped as the header row. j counts only cells with valign=top, so it is the
        // weekday index: the third such cell in a row gives weekday 2.
        for (int i = 1; i < tbody.size(); i++) {
            Element trE = tbody.get(i);
            ArrayList<Element> cs = trE.select("> td[valign=top]");
            for (int j = 0; j < cs.size(); j++) {
                Element courseTd = cs.get(j);
                String html = courseTd.html();
                String[] divStr = html.split("<br>");

                int csIndex = 0;
                // The loop needs three lines starting at csIndex, so a cell with fewer than three
                // <br>-separated parts produces no course. csIndex then takes whatever
                // mergeAndAdvance returns for step 3.
                while (csIndex <= (divStr.length - 3)) {
                    ArrayList<String> substrList = new ArrayList<String>();
                    substrList.add(divStr[csIndex]);
                    substrList.add(divStr[csIndex + 1]);
                    substrList.add(divStr[csIndex + 2]);

                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    schedule.setWeekdayIndex(j);
                    String temp = ScheduleTextUtils.setCourseNameAndGet(substrList.get(0), courseInstance, substrList, 1 );
                    // Expects teacher, week list and section range separated by "[". With fewer
                    // than two "[", reading fields[2] throws.
                    String[] fields = temp.trim().split("\\[");
                    schedule.setTeacherName(fields[0]);
                    schedule.setWeekIndexList(fields[1]);
                    schedule.setBeginEndSectionIndex(fields[2]);
                    ScheduleHelper.setClassRoomAndMerge( substrList.get(2), schedule, courseInstance, schedule );
                    csIndex = ScheduleLoopHelper.mergeAndAdvance( ctInfo, courseInstance, csIndex, 3 );
                }
            }
        }
    }
}
