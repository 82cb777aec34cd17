/*
 * Reads a weekly timetable grid from an HTML page and merges each course it finds into the shared
 * ctInfo result. isPageValid() rejects pages without the #kbtable grid by storing code 100100 and
 * a message. parseExtra() then maps table rows to pairs of sections and columns to weekdays. It
 * splits each cell's text into groups of five lines, each group giving one course with its
 * teacher, weeks and room.
 */
package app.schedule2;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

public class ScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Records the failure in ctInfo's parse result so the caller can show why nothing was
        // imported.
        if (document.select("#kbtable").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 选课管理 -> 课表信息，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "#kbtable", "> tbody > tr");
        // Row 0 and column 0 are skipped as headers, so grid row i maps to section slot i-1 and
        // column j to weekday j-1.
        for (int i = 1; i < trs.size(); i++) {
            ArrayList<Element> tds = trs.get(i).select("> td");
            for (int j = 1; j < tds.size(); j++) {
                Element td = tds.get(j);
                int beginSectionIndex = i - 1;
                int weekdayIndex = j - 1;
                // Only the second div inside div.tdoutbox holds course text, and cells without it
                // are skipped.
                Element cell = td.select("> div.tdoutbox > div:nth-child(2)").first();
                if (cell == null) {
                    continue;
                }
                // Non-breaking spaces and nobr tags are stripped and empty lines dropped, so the
                // five-line grouping counts only real text lines.
                String[] lines = cell.html().split("<br>");
                ArrayList<String> lineArrayList = new ArrayList<>();
                for (String line : lines) {
                    line = line.replace("&nbsp;", "");
                    line = ParseUtils.replaceBothAndTrim(line, "<nobr>", "", "</nobr>", "");
                    if (line.length() > 0) {
                        lineArrayList.add(line);
                    }
                }

                // Each course occupies five consecutive lines: name, (unused), teacher, weeks, room.
                for (int lineIndex = 0; lineIndex < lineArrayList.size() - 4; ) {
                    ArrayList<String> lineCopyList = new ArrayList<>();
                    lineCopyList.add(lineArrayList.get(lineIndex));
                    lineCopyList.add(lineArrayList.get(lineIndex + 1));
                    lineCopyList.add(lineArrayList.get(lineIndex + 2));
                    lineCopyList.add(lineArrayList.get(lineIndex + 3));
                    lineCopyList.add(lineArrayList.get(lineIndex + 4));
                    lineIndex += 5;
                    {
                        final CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                        final CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                        cs.setWeekdayIndex(weekdayIndex);
                        // Each grid row spans two sections; row 3 gives slot 2, so sections 4 to
                        // 5.
                        cs.setBeginSectionIndex(beginSectionIndex * 2);
                        cs.setEndSectionIndex(beginSectionIndex * 2 + 1);
                        ci.setCourseName(lineCopyList.get(0));
                        cs.setTeacherName(lineCopyList.get(2));
                        cs.setWeekIndexList(lineCopyList.get(3));
                        cs.setClassRoomName(lineCopyList.get(4));
                        // The schedule is attached to its course first, and the course is then
                        // merged into ctInfo, which combines entries for the same course found in
                        // other cells.
                        ci.mergeCourseSchedule(cs);
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                    }
                }
            }
        }
    }
}
