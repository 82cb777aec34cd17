/*
 * Reads a grid timetable nested under main-content divs into ctInfo. parseTermInfo passes a
 * button's text to parseSemesterText, and parseHeader passes false to setCsRequireTeacher on the
 * shared option. parseExtra treats each row after the header as a two-section block and each cell
 * after the first as a weekday. Every direct child div is one course: its own text is the course
 * id, and its spans, inner div and optional italic element give the name, room, weeks and teacher.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TimetableGridParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableGridParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("div.main-content > div > div.main-content > table").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\u3002\u8bf7\u4f9d\u6b21\uff1a\u6559\u52a1\u7cfb\u7edf -> \u8bfe\u7a0b\u9009\u8bfe -> \u672c\u5b66\u671f\u8bfe\u8868\uff0c\u8bfe\u8868\u5c55\u793a\u5b8c\u6574\u540e\u518d\u5bfc\u5165\uff01";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element element = document.select("div.main-content > div > div > span > div > button")
                .first();
        if (element == null) {
            return;
        }
        String year = element.ownText().trim();
        ctInfo.getYearSemester().parseSemesterText(year);
    }

    @Override
    public void parseExtra() {
        // Only the tr elements of the first matching table are read, and row 0 is the header.
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "div.main-content > div > div.main-content > table", "tr");
        Element element;
        for (int i = 1; i < trList.size(); i++) {
            int j = i - 1; // section_index
            ArrayList<Element> tdList = trList.get(i)
                    .select("td");
            // Cell 0 is the time label, so cell k is weekday k-1.
            for (int k = 1; k < tdList.size(); k++) {
                int classX = k - 1;
                Elements divList = tdList.get(k)
                        .select("> div");
                for (Element div : divList) {
                    // 课程安排
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseSchedule.setWeekdayIndex(classX);
                    // Row i covers sections (i-1)*2 and the next one; for example, row 3 gives 4
                    // and 5. The pre-increment sets the end section.
                    int sectionIndex = j * 2;
                    courseSchedule.setBeginSectionIndex(sectionIndex);
                    courseSchedule.setEndSectionIndex(++sectionIndex);

                    Elements spanCol = div.select("> span");
                    courseInstance.setCourseId(div.ownText().trim());
                    // The first span feeds the name helper, which also receives the span list and
                    // 1. The element it returns gives the room, so each div needs at least one
                    // span.
                    element = ScheduleTextUtils.setCourseNameFromOwnText(spanCol.get(0),
                            courseInstance,
                            spanCol,
                            1);
                    courseSchedule.setClassRoomName(element.ownText().trim());

                    // The first child div holds the weeks and must exist. The i element inside a
                    // child div that holds the teacher may be absent.
                    element = div.select("> div")
                            .first();
                    courseSchedule.setWeekIndexList(element.ownText().trim());

                    element = div.select("> div > i")
                            .first();
                    if (element != null) {
                        courseSchedule.setTeacherName(element.ownText().trim());
                    }

                    // merge
                    courseInstance.mergeCourseSchedule(courseSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }

    @Override
    public void parseHeader() {
        // ctInfo's option object is the one handed to every CourseInstance and CiSchedule
        // constructor in parseExtra.
        ctInfo.getCtOption().setCsRequireTeacher(false);
    }
}
