/*
 * Imports a class timetable from table.table_border. Each row after the header starts with a cell
 * naming a week or week range. Every following cell is one weekday, holding course entries as
 * pairs of <br>-separated lines. The first line of a pair gives id, name and teacher; the second
 * gives the week list and classroom. ParseUtils applies the weekday and row week range, and
 * ScheduleLoopHelper merges each course and returns the next line index.
 */
package app.parser.table;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import app.timetable.ParseUtils;

import org.jsoup.nodes.Element;

/**
 * 属于表格类型的课表导入
 */
public class TableScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TableScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element scheduleTable = document.select("table.table_border").first();
        if (scheduleTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！您可以：教务处网站 -> 课表查询 -> 班级课表，课表展示完整后再导入。";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // 教务处处显示的学期
        Element termEl = document.select("table > tbody > tr:nth-child(2) > td > table > tbody > tr > td:nth-child(3)").first();
        if (termEl == null) {return;}
        String yearSemester = termEl.ownText().trim();
        // Text shorter than 13 characters or without a dash is not treated as a term, and the
        // year-semester stays untouched.
        if (yearSemester.length() < 13 || yearSemester.indexOf("-") < 0) {return;}
        // Inserts "学年" before "第" when it is missing, so parseSemesterText always gets the same form.
        if (yearSemester.indexOf("学年") < 0) {yearSemester = yearSemester.replace("第", "学年第");}
        ctInfo.getYearSemester().parseSemesterText(yearSemester);
    }

    @Override
    public void parseExtra() {
        Element scheduleTable = document.select("table.table_border").first();

        ArrayList<Element> ctRows = scheduleTable.getElementsByTag("tr");
        for (int i = 1; i < ctRows.size(); ++i) {
            Element ctCols = ctRows.get(i);
            ArrayList<Element> tds = ctCols.select("td");
            // Needs the week label cell plus seven weekday cells.
            if (tds == null || tds.size() < 8) {continue;}
            String scheduleTableStr = tds.get(0).ownText().trim();
            int startWeekIndex;
            int endWeekIndex;
            // With "(", the range sits between it and the last two characters. "A(3-5)B" gives
            // "3-5", so zero-based weeks 2 to 4. Without it, the whole text is one week: "7" gives
            // 6 and 6.
            int index1 = scheduleTableStr.indexOf("(");
            if (index1 >= 0) {
                String weekIndexList = scheduleTableStr.substring(index1 + 1, scheduleTableStr.length() - 2);
                String[] weekIndexArray = weekIndexList.split("-");
                startWeekIndex = Integer.parseInt(weekIndexArray[0]) - 1;
                endWeekIndex = Integer.parseInt(weekIndexArray[1]) - 1;
            } else {
                startWeekIndex = endWeekIndex = Integer.parseInt(scheduleTableStr) - 1;
            }
            // 周一、二、三、四、五、六、日
            for (int j = 1; j < tds.size(); ++j) {
                Element tdElement = tds.get(j);
                int weekdayIndex = j - 1;
                String[] div = ScheduleHelper.splitHtml(tdElement, "<br>");
                // These are reassigned for every line pair; declaring them outside the loop shares
                // nothing between pairs.
                ArrayList<String> lines = null;
                int ii = 0;
                CourseInstance ci = null;
                CiSchedule ciSchedule = null;
                // Continues only while a full pair (ii and ii+1) remains, so a trailing single
                // line is ignored.
                while (ii < div.length - 1) {
                    lines = new ArrayList<String>();
                    lines.add(div[ii]);
                    lines.add(div[ii + 1]);
                    ci = new CourseInstance(ctInfo.getCtOption());
                    ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    // Every course in this cell gets the row's week range and the column's
                    // weekday.
                    ParseUtils.setWeekdaySection(ciSchedule, weekdayIndex, startWeekIndex, endWeekIndex);
                    String ln = lines.get(0).trim();
                    // The line must contain "&nbsp;", which is 6 characters long, hence index + 6;
                    // "A01&nbsp;Math(T)" gives id "A01", name "Math" and teacher "T".
                    int index = ln.indexOf("&nbsp;");
                    ci.setCourseId(ln.substring(0, index));
                    int lastIndex = ln.lastIndexOf("(");
                    ci.setCourseName(ln.substring(index + 6, lastIndex));
                    // The teacher is everything after the last "(" except the final character.
                    ciSchedule.setTeacherName(ln.substring(lastIndex + 1, ln.length() - 1));

                    ln = lines.get(1).trim();
                    // The second line holds the week list, then the classroom after "&nbsp;".
                    index = ln.indexOf("&nbsp;");
                    ciSchedule.setWeekIndexList(ln.substring(0, index));
                    // The room starts just past the 6-character "&nbsp;".
                    ciSchedule.setClassRoomName(ln.substring(index + 6));
                    ci.mergeCourseSchedule(ciSchedule);
                    // The returned value becomes the next ii, so loop progress depends on this
                    // helper.
                    ii = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, ii, 2);
                }
            }
        }
    }
}
