/*
 * Reads a personal timetable page built around the #Table6 grid. parseTermInfo takes the year from
 * select#nd and uses it as both begin and end year, and takes the semester from select#jb.
 * parseExtra reads each data row's first cell as a section range and each later cell as a weekday.
 * Every link inside a paragraph becomes a course with one schedule, which is merged into ctInfo.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// 个人课表
public class PersonalTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(PersonalTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("#Table6").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\u3002\u8bf7\u4f9d\u6b21\uff1a\u6559\u52a1\u7cfb\u7edf -> \u9009\u8bfe -> \u4e2a\u4eba\u8bfe\u8868\uff0c\u8bfe\u8868\u5c55\u793a\u5b8c\u6574\u540e\u518d\u5bfc\u5165\uff01";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element element = document.select("select#nd")
                .first();
        if (element == null) {
            return;
        }
        // The selected option, or else the first one, is used as both start and end year.
        Element selectedYear = element.select("> option[selected]")
                .first();
        element = selectedYear != null ? selectedYear : element.select("> option")
                .first();
        if (element == null) {
            return;
        }
        String year = element.ownText().trim();
        ctInfo.getYearSemester().setCollegeYearBegin(year);
        ctInfo.getYearSemester().setCollegeYearEnd(year);

        element = document.select("select#jb")
                .first();
        if (element == null) {
            return;
        }
        Element option = element.select("> option[selected]")
                .first();
        // The selected option is used if present, otherwise the first option. With no options the
        // semester stays unset, although the year has already been written.
        if (option == null &&
                (option = element.select("> option")
                    .first()) == null) {
            return;
        }
        ctInfo.getYearSemester().setSemester(option.ownText().trim());
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trList = document.select("#Table6")
                .first()
                .select("tbody > tr");
        // Row 0 is the header. select("td") also matches nested cells, not only direct children.
        for (int a = 1; a < trList.size(); a++) {
            ArrayList<Element> tdList = trList.get(a)
                    .select("td");
            // 课程节次
            String[] time = tdList.get(0)
                    .text()
                    .trim()
                    .replace("\u8282", "")
                    .split("-");
            // After an escaped suffix is removed, the first cell is split on a dash into
            // zero-based sections; for example, "3-4" gives 2 to 3. Both sides must be present and
            // numeric.
            int startSectionIndex = Integer.parseInt(time[0]) - 1;
            int endSectionIndex = Integer.parseInt(time[1]) - 1;

            // 星期几
            Elements pColl;
            // Cell 0 is the section label, so cell b is weekday b-1.
            for (int b = 1; b < tdList.size(); b++) {
                int weekIndex = b - 1;
                pColl = tdList.get(b)
                        .select("> p > a");
                for (Element p : pColl) {
                    // 课程实例
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseSchedule.setWeekdayIndex(weekIndex);
                    courseSchedule.setBeginSectionIndex(startSectionIndex);
                    courseSchedule.setEndSectionIndex(endSectionIndex);
                    // Each link's HTML is split at <br> and read by fixed position: 0 is the name,
                    // 1 the room, 3 the weeks and 4 the teacher. Piece 2 is unused, and at least
                    // five pieces are needed.
                    String[] splits = p.html().split("<br>");
                    courseInstance.setCourseName(splits[0].trim());
                    courseSchedule.setClassRoomName(splits[1].trim());
                    // 格式貌似固定
                    courseSchedule.setWeekIndexList(splits[3].trim());
                    courseSchedule.setTeacherName(splits[4].trim());

                    // merge
                    courseInstance.mergeCourseSchedule(courseSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }
}
