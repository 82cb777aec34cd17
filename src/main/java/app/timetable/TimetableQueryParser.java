/*
 * Parses a timetable query page whose grid sits under #table-bot. parseTermInfo reads the years
 * and semester from fixed character positions in the page heading. parseExtra maps grid columns to
 * weekdays from the header colspans and fills an HtmlCourseTable from the body rows. It then reads
 * each long-enough cell as a course from its direct child spans, taking the start section from the
 * row and the end from the rowspan.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.TreeMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class TimetableQueryParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableQueryParser.class);
    }

    public TimetableQueryParser() {
        weekdayByColumn = new TreeMap<Integer, Integer>();
    }
    public TreeMap<Integer, Integer> weekdayByColumn = null;

    @Override
    public boolean isPageValid() {
        if (document.select("#table-bot > table").first() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课表查询，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element semester = document.select("div.gl-main > div  h1").first();
        if( semester==null )
            return;

        String semesterText = semester.text().trim();

        // Characters 0-3 are the start year and characters 7-10 the semester text. The end year is
        // computed as start + 1, so a non-numeric start throws NumberFormatException.
        String year1 = semesterText.substring(0, 4);
        String year2 = semesterText.substring(7, 11);

        ctInfo.getYearSemester().setCollegeYearBegin(year1);
        ctInfo.getYearSemester().setCollegeYearEnd(String.valueOf(Integer.parseInt(year1) + 1));
        ctInfo.getYearSemester().setSemester(year2);
    }

    @Override
    public void parseExtra() {
        Element courseTable = document.select("#table-bot > table").first();
        ArrayList<Element> headColumns = courseTable.select("thead > tr > th[colspan]");

        // columns under the first header group map to weekday index 6, the rest follow in order
        int idx = 0;
        int sendIdx = idx + Integer.parseInt(headColumns.get(0).attr("colspan"));
        while( idx<sendIdx ) {
            weekdayByColumn.put( idx, 6 );
            idx++;
        }

        // Group i maps to weekday i-1. With colspans 2, 1 and 1, columns 0-1 map to 6, column 2 to
        // 0 and column 3 to 1.
        for (int i = 1; i < headColumns.size(); i++) {
            sendIdx = idx + Integer.parseInt(headColumns.get(i).attr("colspan"));
            int delta = i-1;
            while( idx<sendIdx ) {
                weekdayByColumn.put( idx, delta );
                idx++;
            }
        }

        HtmlCourseTable hCourseTable = new HtmlCourseTable(16, 32);
        ArrayList<Element> tbody = courseTable.select("tbody > tr");
        for (int i = 0; i < tbody.size(); i++) {
            ArrayList<Element> tableTds = tbody.get(i).select("> td");
            ArrayList<String> rowList = new ArrayList<String>();

            // Column 0 of each body row is skipped. addOuterHtml's return value is the column to
            // continue from.
            for (int j = 1; j < tableTds.size(); ) {
                j = ScheduleTextUtils.addOuterHtml( tableTds.get(j), rowList, j, 1 );
            }

            hCourseTable.fillRow(i, rowList);
        }

        String[][] realCourseArray = hCourseTable.tableContent;
        for (int row = 0; row < realCourseArray.length; row++) {
            for (int col = 0; col < realCourseArray[row].length; col++) {
                if(realCourseArray[row][col]==null) {
                    continue;
                }

                String html = realCourseArray[row][col].trim();
                // Trimmed cell HTML of 40 characters or fewer counts as an empty slot.
                if( html.length()<=40 ) {
                    continue;
                }

                // Wrapping the stored outer HTML in a table lets Jsoup rebuild the td together
                // with its rowspan.
                Element tempCol = Jsoup.parse("<table>" + html + "</table>").getElementsByTag("td").first();
                Elements tds = tempCol.select("> span");
                // At least four direct spans are needed. The third span supplies the teacher and
                // the fourth the classroom.
                if( tds.size()<4 ) {
                    continue;
                }

                int secSpan = 1;
                if (tempCol.hasAttr("colspan")) {
                    secSpan = Integer.parseInt(tempCol.attr("colspan"));
                }
                int weekSpan = 1;
                if (tempCol.hasAttr("rowspan")) {
                    weekSpan = Integer.parseInt(tempCol.attr("rowspan"));
                }
                int startSection = row;
                // The end section is row + rowspan - 1. A cell in row 4 with rowspan 2 spans
                // sections 4 to 5.
                int secCount = (weekSpan - 1) + startSection;

                CourseInstance courseInstance = new CourseInstance( ctInfo.getCtOption() );
                CiSchedule schedule = new CiSchedule( ctInfo.getCtOption() );
                Element temp = tds.get(0);
                temp = ScheduleHelper.setWeekIndexListFromText( temp, schedule, tds, 1 );
                String str = temp.text().trim();
                // The element returned by setWeekIndexListFromText supplies the attribute and
                // name. The attribute runs up to and including the first ')', and the name is the
                // rest with '/' removed. For example, (A)Math/ gives (A) and Math. Without ')',
                // spi is 0 and the whole text becomes the name.
                int spi = str.indexOf(")") + 1;
                courseInstance.setCourseAttribute(str.substring(0, spi));
                courseInstance.setCourseName(str.substring(spi).replace("/", "").trim());
                schedule.setTeacherName(tds.get(2).text().replace("/", "").trim());
                schedule.setClassRoomName(tds.get(3).text().replace("/", "").trim());
                schedule.setWeekdayIndex(weekdayByColumn.get(col));
                schedule.setBeginSectionIndex(startSection);
                schedule.setEndSectionIndex(secCount);

                courseInstance.mergeCourseSchedule( schedule );
                ctInfo.getCourseInstanceJson().mergeCourseInstance( courseInstance );
            }
        }
    }
}
