/*
 * Parses an elective timetable page built around the GridScore grid. parseTermInfo takes the year
 * from the School_Year control and the term from the selected School_Term option. parseCourses
 * reads the course list label, one course per <br> line, keeping only name and teacher. parseExtra
 * reads the grid, where each body row is a pair of sections and each column after the first is a
 * weekday. Each grid cell holds courses as groups of three lines.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class ElectiveScoreParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ElectiveScoreParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("#ctl00_MainContentPlaceHolder_GridScore").first() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 学生选课 -> 选修课表（课表查询），课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element select = document.select("#ctl00_MainContentPlaceHolder_School_Year > option[selected=selected]").first();
        if (select != null) {
            String year = select.text().trim();
            // The begin and end year are both set to the same selected text.
            ctInfo.getYearSemester().setCollegeYearBegin(year);
            ctInfo.getYearSemester().setCollegeYearEnd(year);
        } else {
            // Fallback when no option is marked selected: the year is the val() of the School_Year
            // element itself.
            select = document.select("#ctl00_MainContentPlaceHolder_School_Year").first();
            if( select!=null ) {
                String year = select.val().trim();
                ctInfo.getYearSemester().setCollegeYearBegin(year);
                ctInfo.getYearSemester().setCollegeYearEnd(year);
            }
        }

        select = document.select("#ctl00_MainContentPlaceHolder_School_Term > option[selected=selected]").first();
        if (select != null) {
            String term = select.text().trim();
            ctInfo.getYearSemester().setSemester(term);
        }
    }

    @Override
    public void parseCourses() {
        Element labels = document.select("#ctl00_MainContentPlaceHolder_Label1").first();
        if( labels==null )
            return;

        String html = labels.html();
        String[] divs = html.split("<br>");
        for (String temp : divs) {
            temp = temp.trim();
            // The course name is the text before the first run of three &nbsp;.
            int csi = temp.indexOf("&nbsp;&nbsp;&nbsp;");
            // Lines without a run of three &nbsp; are skipped. csi > 0 also skips lines that start
            // with that run.
            if (csi > 0) {
                String csn = temp.substring(0, csi);
                int csti = temp.indexOf("周&nbsp;");
                // The teacher runs up to the last plain space of the line. When the 周&nbsp; marker
                // is not found, only the name is set.
                int cste = temp.lastIndexOf(" ");
                String cst = null;
                if (csti > 0) {
                    // The teacher starts 7 characters after the match, the length of "周&nbsp;",
                    // and ends at the last space.
                    cst = temp.substring(csti + 7, cste).trim();
                }

                CourseInstance courseBean = new CourseInstance(ctInfo.getCtOption());
                courseBean.setCourseName(csn);
                if (cst != null) {
                    courseBean.setTeacherName(cst);
                }

                // Courses from this list carry a name and at most a teacher, with no schedule
                // attached.
                ctInfo.getCourseInstanceJson().mergeCourseInstance(courseBean);
            }
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> tbody = TimetableHelper.selectChildElements(document, "#ctl00_MainContentPlaceHolder_GridScore", "tbody > tr");
        // Row 0 and column 0 are headers, so rowIdx and colIdx are zero-based grid positions.
        for (int i = 1; i < tbody.size(); i++) {
            Element trE = tbody.get(i);
            ArrayList<Element> tdList = trE.select("> td");
            for (int j = 1; j < tdList.size(); j++) {
                Element courseTd = tdList.get(j);
                int rowIdx = i - 1;
                int colIdx = j - 1;
                String html = courseTd.html();
                String[] divStr = html.split("<br>");
                String separator = " ";

                int csIndex = 0;
                // The loop requires three lines from csIndex onward, which is what the three reads
                // below need.
                while (csIndex < (divStr.length - 2)) {

                    ArrayList<String> substrList = new ArrayList<String>();
                    substrList.add(divStr[csIndex]);
                    substrList.add(divStr[csIndex + 1]);
                    substrList.add(divStr[csIndex + 2]);

                    CourseInstance courseBean = new CourseInstance( ctInfo.getCtOption() );
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    schedule.setWeekdayIndex(colIdx);
                    // Each grid row covers two sections. Row index 2 (the third body row) gives
                    // sections 4 to 5.
                    schedule.setBeginSectionIndex(rowIdx * 2);
                    schedule.setEndSectionIndex(rowIdx * 2 + 1);
                    String temp = ScheduleTextUtils.setCourseNameAndGet( substrList.get(0), courseBean, substrList, 1 );
                    // &nbsp; becomes a space. The space before 单周 or 双周 is then removed, so the
                    // marker stays with the week text when splitting.
                    temp = ParseUtils.replaceBothAndTrim(temp.replaceAll("&nbsp;",separator), separator+"单周","单周",separator+"双周","双周" );
                    // After the replacements, text such as A101 1-16单周 splits into room A101 and
                    // weeks 1-16单周. With no space left, the whole text becomes the week list and
                    // no room is set.
                    String[] roomAndWeeks = temp.split(separator);
                    if (roomAndWeeks.length >= 2) {
                        schedule.setClassRoomName(roomAndWeeks[0].trim());
                        schedule.setWeekIndexList(roomAndWeeks[1].trim());
                    } else {
                        schedule.setWeekIndexList(roomAndWeeks[0].trim());
                    }
                    // The third line of each group is the teacher.
                    schedule.setTeacherName(substrList.get(2).trim());
                    courseBean.mergeCourseSchedule( schedule );

                    csIndex = ScheduleLoopHelper.mergeAndAdvance( ctInfo, courseBean, csIndex, 3 );
                }
            }
        }
    }
}
