/*
 * Turns a chosen-course timetable page into course entries held in ctInfo. isPageValid rejects a
 * page that lacks the course table, setting code 100100 and a message. parseTermInfo reads the
 * year range and the semester from the header title. parseExtra treats each table row as a block
 * of two sections and each classed cell as a weekday. Every lecture div in a cell becomes a
 * CourseInstance with one CiSchedule, filled from its classed spans and merged into ctInfo's
 * course list.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

// 已选课表
public class ChosenCourseParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ChosenCourseParser.class);
    }

    @Override
    public boolean isPageValid() {
        // parseExtra reads this same first table under choosenCourseTable without checking for
        // null, so the two selectors must stay identical.
        if (document.select("#choosenCourseTable > table")
                .first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\u3002\u8bf7\u4f9d\u6b21\uff1a\u6559\u52a1\u7cfb\u7edf -> \u5b66\u4e60\u8fdb\u7a0b\u89c4\u5212 -> \u4e0a\u8bfe\u5b89\u6392\u53ca\u5b66\u8d39\u660e\u7ec6 -> \u4e2a\u4eba\u8bfe\u8868\uff0c\u8bfe\u8868\u5c55\u793a\u5b8c\u6574\u540e\u518d\u5bfc\u5165\uff01";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element element = document.select("h2.uiHeaderTitle")
                .first();
        if (element == null) {
            return;
        }
        // The header's own text is split on spaces. Piece 0 becomes the year range once an escaped
        // suffix is removed, and piece 1 becomes the semester, so a header needs at least two
        // pieces.
        String[] splits = ScheduleHelper.splitOwnText(element, " ");

        ctInfo.getYearSemester().setYearRange(splits[0].trim().replace("\u5b66\u5e74", ""));
        ctInfo.getYearSemester().setSemester(splits[1].trim());
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trList = document.select("#choosenCourseTable > table")
                .first()
                .select("> tbody > tr");
        for (int i = 0; i < trList.size(); i++) {
            ArrayList<Element> tdList = trList.get(i)
                    .select("> td[class]");
            // Only td elements that carry a class attribute count as columns, so column j becomes
            // weekday index j.
            for (int j = 0; j < tdList.size(); j++) {
                ArrayList<Element> divArr = tdList.get(j)
                        .select("> div.lecture");
                // A cell may hold several lecture divs, and each one becomes its own course even
                // when they share the same slot.
                for (Element div : divArr) {
                    // Each course and schedule is built with the shared ctInfo option object.
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    // 节次
                    courseSchedule.setBeginSectionIndex(i * 2);
                    // Row i covers sections i*2 to i*2+1; for example, the third row (i = 2) gives
                    // sections 4 to 5.
                    courseSchedule.setEndSectionIndex(i * 2 + 1);
                    // 星期
                    courseSchedule.setWeekdayIndex(j);

                    // Reassigning divArr does not affect the outer for-each, which already holds
                    // its iterator over the original div list.
                    divArr = div.select("> span");
                    for (Element span : divArr) {
                        // Spans are matched on their whole class attribute, so a span with several
                        // classes or an unknown class is ignored.
                        switch (span.attr("class")) {
                            case "teacher":
                                courseInstance.setTeacherName(span.ownText().trim());
                                break;
                            case "course":
                                courseInstance.setCourseName(span.ownText().trim());
                                break;
                            case "week":
                                // A trailing literal "(2)" is stripped by the regex; for example,
                                // "1-16(2)" becomes "1-16".
                                courseSchedule.setWeekIndexList(span.ownText().trim()
                                        .replaceAll("\\(2\\)$", ""));
                                break;
                            case "place":
                                courseSchedule.setClassRoomName(span.ownText().trim());
                                break;
                        }
                    }
                    // merge
                    courseInstance.mergeCourseSchedule(courseSchedule);
                    // The schedule is attached to its course first, and then the course is merged
                    // into ctInfo's course list.
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }
}
