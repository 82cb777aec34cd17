/*
 * Reads a class timetable query page in which each GridView row lists one course meeting in fixed
 * columns. isPageValid requires the GridView element and otherwise records code 100100.
 * parseTermInfo takes the start year and the semester from a label. parseCourses turns each data
 * row of at least six cells into a CourseInstance with one CiSchedule and merges it into ctInfo.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// 班级课表查询
public class ClassGridViewParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ClassGridViewParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("#quary_b_class_01_GridView1").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\u3002\u8bf7\u5148\u9009\u62e9\u6240\u5728\u73ed\u7ea7\u7684\u8bfe\u8868\uff0c\u8bfe\u8868\u5c55\u793a\u5b8c\u6574\u540e\u518d\u5bfc\u5165\uff01";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element element = document.select("span#quary_b_class_01_Label1")
                .first();
        if (element == null) {
            return;
        }
        String year = element.ownText().trim();
        // The cut starts one past an escaped marker, which keeps the "20" that follows it, and an
        // escaped suffix is then removed. Characters 0 to 3 give the start year, and the end year
        // is that number plus one; for example, "2023" gives "2024". Text from index 5 onward is
        // the semester. If the marker is missing, indexOf returns -1 and the cut starts at 0.
        year = year.substring(year.indexOf("\u300b20") + 1)
                .replace("\u8bfe\u8868", "")
                .trim();

        ctInfo.getYearSemester().setCollegeYearBegin(year.substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(String.valueOf(Integer.parseInt(year.substring(0, 4)) + 1));
        ctInfo.getYearSemester().setSemester(year.substring(5));
    }

    @Override
    public void parseCourses() {
        Element element;
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "#quary_b_class_01_GridView1", "tbody > tr");
        // Row 0 is the header. Rows with fewer than six cells are skipped because cells 0 to 5 are
        // all read.
        for (int i = 1; i < trList.size(); i++) {
            element = trList.get(i);
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
            Elements tdCol = element.select("> td");
            if (tdCol.size() < 6) {
                continue;
            }

            // The helper receives cell 0, the row's cells and 1. The trimmed text of the element
            // it returns is used as the weekday.
            courseSchedule.setWeekdayIndex(ScheduleHelper.setCourseNameFromText(
                    tdCol.get(0), courseInstance, tdCol, 1)
                    .text()
                    .trim());
            // Cell 2 holds the section range and cell 3 the room.
            courseSchedule.setBeginEndSectionIndex(tdCol.get(2)
                    .text()
                    .trim());
            courseSchedule.setClassRoomName(tdCol.get(3)
                    .text()
                    .trim());
            // The element returned here supplies the text that follows "1-18" in the week list,
            // with an escaped marker removed. For example, a text of "X" gives "1-18X".
            element = ScheduleTextUtils.setTeacherNameOnSchedule(tdCol.get(5),
                    courseSchedule, tdCol, 4);
            // 班级课表之下的课表，默认1-18周
            String weekIndex = "1-18" + element.text()
                    .trim()
                    .replace("\u5355\u53cc", "");
            courseSchedule.setWeekIndexList(weekIndex);

            // merge
            courseInstance.mergeCourseSchedule(courseSchedule);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }
}
