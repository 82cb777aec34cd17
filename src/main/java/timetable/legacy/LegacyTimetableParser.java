/*
 * Reads a timetable page laid out as a grid table under div#dataForm. isPageValid reports code
 * 100100 when the table is missing, and parseTermInfo takes the term from the selected option of
 * the term dropdown. parseExtra splits each cell's HTML into sessions and lines, then builds one
 * CourseInstance with one CiSchedule per session. The weekday and section come from the cell id,
 * the span from rowspan, and each session is merged into ctInfo.
 */
package timetable.legacy;

import text.HtmlText;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class LegacyTimetableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(LegacyTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element rawSegment = document.select("div#dataForm > table").first();
        if (rawSegment == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请：综合教学管理系统 -> 信息查询 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // With no selected option the term is left as it was.
        Element rawSegment = document.select("select#xnxq1 > option[selected]").first();
        if (rawSegment != null) {
            String termString = rawSegment.text().trim();
            ctInfo.getYearSemester().parseSemesterText(termString);
        }
    }

    @Override
    public void parseExtra() {
        // Assumes isPageValid returned true; otherwise first() is null here.
        Elements trElements = document.select("div#dataForm > table").first().select("tbody > tr");

        for (Element trElement : trElements) {
            for (Element tdElement : trElement.select("td.cell")) {
                String rawData = tdElement.html();
                // Sessions inside one cell are separated by two consecutive br tags in the
                // serialized cell HTML, lines within a session by one.
                for (String rawSession : rawData.split("<br><br>")) {
                    String[] rawLines = rawSession.split("<br>");
                    ArrayList<String> lines = new ArrayList<>();
                    // a leading line naming the campus is skipped
                    for (int i = rawLines[0].indexOf("校区") >= 0 ? 1 : 0; i < rawLines.length; i++) {
                        lines.add(HtmlText.toPlainText(rawLines[i]).trim());
                    }
                    // Sessions with fewer than two lines, such as an empty cell or a campus line
                    // alone, produce no course.
                    if (lines.size() >= 2) {
                        CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                        CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                        // the cell id holds the weekday digit followed by the section number
                        String tdId = tdElement.attr("id").replace("Cell", "");
                        // Only one digit is read for the weekday, so "Cell512" gives weekday index
                        // 4 and section index 11.
                        int weekdayIndex = Integer.parseInt(tdId.substring(0, 1)) - 1;
                        int sectionIndex = Integer.parseInt(tdId.substring(1)) - 1;
                        // A rowspan of 2 starting at section index 3 ends at section index 4;
                        // without rowspan the course covers one section.
                        int sectionSpan = tdElement.hasAttr("rowspan") ? Integer.parseInt(tdElement.attr("rowspan")) : 1;

                        courseSchedule.setWeekdayIndex(weekdayIndex);
                        courseSchedule.setBeginSectionIndex(sectionIndex);
                        courseSchedule.setEndSectionIndex(sectionIndex + sectionSpan - 1);

                        courseInstance.setCourseName(lines.get(0));
                        // teacher name and week list are separated by the last space
                        int lastSpace = lines.get(1).lastIndexOf(" ");
                        // For "T 1-16" the teacher is "T" and the weeks are "1-16"; with no space,
                        // lastSpace is -1, the teacher becomes empty and the whole line is the
                        // week list.
                        courseSchedule.setTeacherName(lines.get(1).substring(0, Math.max(lastSpace, 0)).trim());
                        courseSchedule.setWeekIndexList(lines.get(1).substring(lastSpace + 1).trim());
                        // The third line, when present, is the classroom; any further lines are
                        // ignored.
                        if (lines.size() > 2){
                            courseSchedule.setClassRoomName(lines.get(2));
                        }
                        // The schedule is merged into its instance before the instance is merged
                        // into ctInfo, so the course is added with its time slot attached.
                        courseInstance.mergeCourseSchedule(courseSchedule);
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                    }
                }
            }
        }
    }
}
