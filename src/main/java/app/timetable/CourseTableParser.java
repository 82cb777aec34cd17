/*
 * Parses a course-table page whose grid sits under #content. parseExtra first builds
 * weekdayByColumn from the colspans of the header groups. It then copies each body row's cells
 * into an HtmlCourseTable, which fills its tableContent grid. Finally it reads every grid cell
 * with enough HTML as one course: name, teacher, room and weeks come from its <br>-separated
 * lines, the weekday from the column map, and the sections from the row index and rowspan.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.TreeMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;

public class CourseTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(CourseTableParser.class);
    }

    public CourseTableParser() {
        weekdayByColumn = new TreeMap<Integer, Integer>();
    }
    /**
     * Maps a grid column index to a weekday index. parseExtra fills it from the header colspans
     * and reads it when setting each cell's weekday.
     */
    public TreeMap<Integer, Integer> weekdayByColumn = null;

    @Override
    public boolean isPageValid() {
        if (document.select("#content > table").first() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 基本信息 -> 课程表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element option = document.select("#tm_id > option[selected=selected]").first();
        if( option==null )
            return;

        String semester = option.ownText().trim();
        ctInfo.getYearSemester().parseSemesterText(semester);
    }

    @Override
    public void parseExtra() {
        Element table = document.select("#content > table").first();
        ArrayList<Element> headColumns = table.select("thead > tr > th[colspan]");

        // every header group spans several columns that share one weekday
        int idx = 0;
        for (int i = 0; i < headColumns.size(); i++) {
            // sendIdx is one past the last column of group i. With header colspans 2 and 3,
            // columns 0-1 map to weekday 0 and columns 2-4 to weekday 1.
            int sendIdx = idx + Integer.parseInt(headColumns.get(i).attr("colspan"));
            while (idx < sendIdx) {
                weekdayByColumn.put( idx, i );
                idx++;
            }
        }

        HtmlCourseTable hCourseTable = new HtmlCourseTable(16, 32);
        ArrayList<Element> lines = table.select("tbody > tr");
        for (int i = 0; i < lines.size(); i++) {
            ArrayList<Element> tableTds = lines.get(i).select("> td");
            ArrayList<String> rowList = new ArrayList<String>();
            // Column 0 of each body row is skipped. addOuterHtml appends the cell's outer HTML to
            // rowList and returns the column to continue from, and that return value drives this
            // loop.
            for (int col = 1; col < tableTds.size(); ) {
                col = ScheduleTextUtils.addOuterHtml( tableTds.get(col), rowList, col, 1);
            }
            hCourseTable.fillRow( i, rowList );
        }

        String[][] realCourseArray = hCourseTable.tableContent;
        for (int row = 0; row < realCourseArray.length; row++) {
            for (int col = 0; col < realCourseArray[row].length; col++) {
                if(realCourseArray[row][col]==null)
                    continue;

                String html = realCourseArray[row][col].trim();
                // Cells whose trimmed HTML is 40 characters or fewer are treated as empty slots.
                if( html.length()<=40 )
                    continue;

                // The stored text is a td's outer HTML. Wrapping it in a table lets Jsoup rebuild
                // the td along with its rowspan and colspan attributes.
                Element tempCol = Jsoup.parse("<table>" + html + "</table>").getElementsByTag("td").first();
                String[] tds = tempCol.html().split("<br>");
                // Four lines are needed, read in order as name, teacher, room and weeks.
                if( tds.length<4 )
                    continue;

                int secSpan = 1;
                if (tempCol.hasAttr("colspan")) {
                    secSpan = Integer.parseInt(tempCol.attr("colspan"));
                }
                int weekSpan = 1;
                if (tempCol.hasAttr("rowspan")) {
                    weekSpan = Integer.parseInt(tempCol.attr("rowspan"));
                }
                // The row index is the start section, and the rowspan extends the end. A cell in
                // row 2 with rowspan 2 covers sections 2 to 3.
                int startSection = row;
                int secCount = (weekSpan - 1) + startSection;

                CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                courseInstance.setCourseName(tds[0].trim());
                schedule.setTeacherName(tds[1].trim());
                schedule.setClassRoomName(tds[2].trim());
                // Span tags around the week text are stripped before the week list is set.
                schedule.setWeekIndexList(tds[3].trim().replaceAll("<span.*\">", "").replaceAll("</span>", ""));
                schedule.setWeekdayIndex(weekdayByColumn.get( col ));
                schedule.setBeginSectionIndex(startSection);
                schedule.setEndSectionIndex(secCount);

                courseInstance.mergeCourseSchedule( schedule );
                ctInfo.getCourseInstanceJson().mergeCourseInstance( courseInstance );
            }
        }
    }
}
