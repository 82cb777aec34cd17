/*
 * Parses a page whose schedule is a grid table found by findScheduleTable, which both isPageValid
 * and parseExtra call. The term is cut from fixed positions of an h3 heading inside the ExportA
 * element. In parseExtra, a row with at least 13 cells starts a course. The rowspan of that row's
 * first cell says how many rows belong to the course, and each of those rows yields one
 * CiSchedule. The course is then merged into ctInfo and the scan jumps past the spanned rows.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.normalize.WeekdayAliases;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;

public class SpanTableParser extends BaseParser {

    @Override
    public boolean isPageValid() {
        if (findScheduleTable() != null) {
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The heading must contain element ExportA with an h3; characters 0-3 give the begin year,
        // 5-8 the end year, and the last four the semester.
        String heading = this.document.getElementById("ExportA").getElementsByTag("h3").get(0).text().trim();
        this.ctInfo.getYearSemester().setCollegeYearBegin(heading.substring(0, 4));
        this.ctInfo.getYearSemester().setCollegeYearEnd(heading.substring(5, 9));
        this.ctInfo.getYearSemester().setSemester(heading.substring(heading.length() - 4));
    }

    @Override
    public void parseExtra() {
        Elements rows = findScheduleTable().select("tr");
        // The first two rows are headers and are skipped.
        int row = 2;
        while (row < rows.size()) {
            Element element = rows.get(row);
            Elements tds = element.select("td");
            // Rows with fewer than 13 cells that are not covered by a preceding span are skipped
            // one at a time.
            if (tds.size() >= 13) {
                Element firstTd = tds.get(0);
                CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                if (tds.size() >= 10) {
                    // A cell "[ID]Name" splits on "]" into id "ID", once "[" is removed, and name
                    // "Name".
                    String[] idAndName = tds.get(1).text().trim().split("\\]");
                    courseInstance.setCourseId(idAndName[0].replace("[", ""));
                    courseInstance.setCourseName(idAndName[1]);
                    courseInstance.setCourseAttribute(ScheduleTextUtils.setTeacherNameFromText(ScheduleHelper.setCreditFromText(tds.get(3), courseInstance, tds, 2), courseInstance, tds, 8).text().trim());
                    String totalHours = tds.get(4).text().trim();
                    String lectureHours = tds.get(5).text().trim();
                    String labHours = tds.get(6).text().trim();
                    String examMethod = tds.get(9).text().trim();
                    // The remark collects total, lecture and lab hours from columns 4-6 and the
                    // exam method from column 9.
                    StringBuilder info = TimetableHelper.newBuilderOfFive("总学时: ", totalHours, "; 讲授学时: ", lectureHours, "; 上机学时: ");
                    info.append(labHours);
                    info.append("; 考核方式: ");
                    info.append(examMethod);
                    courseInstance.getRemark().setOtherInfo(info.toString());
                }
                Integer rowSpan = 1;
                if (firstTd.hasAttr("rowspan")) {
                    rowSpan = ParseUtils.parseIntAttr(firstTd, "rowspan");
                }
                for (int spanRow = 0; spanRow < rowSpan.intValue(); spanRow++) {
                    // The first spanned row is full, with weeks in column 10 and time in column
                    // 11; continuation rows are short and keep weeks in column 0 and time in
                    // column 1.
                    Elements rowTds = rows.get(row + spanRow).select("td");
                    CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                    ciSchedule.setTeacherName(courseInstance.getTeacherName());
                    String timeText = "";
                    String weekText = rowTds.size() >= 12 ? rowTds.get(10).text().trim() : rowTds.size() >= 2 ? rowTds.get(0).text().trim() : "";
                    // An empty week text falls back to column 7 when the row has at least 8 cells.
                    if (weekText.length() <= 0 && rowTds.size() >= 8) {
                        weekText = rowTds.get(7).text().trim();
                    }
                    ciSchedule.setWeekIndexList(weekText);
                    if (rowTds.size() >= 12) {
                        timeText = rowTds.get(11).text().trim();
                    } else if (rowTds.size() >= 2) {
                        timeText = rowTds.get(1).text().trim();
                    }
                    // A row without time text keeps only weeks, room and teacher.
                    if (timeText.length() > 0) {
                        // Time "D[3-4节]" gives weekday text "D" and sections 3-4, stored
                        // zero-based as 2 and 3.
                        String[] dayAndSections = timeText.split("\\[");
                        ciSchedule.setWeekdayIndex(WeekdayAliases.toDayIndex(dayAndSections[0].trim()));
                        String[] sectionRange = dayAndSections[1].trim().replaceAll("节", "").replaceAll("\\]", "").split("\\-");
                        ciSchedule.setBeginSectionIndex(Integer.parseInt(sectionRange[0]) - 1);
                        ciSchedule.setEndSectionIndex(Integer.parseInt(sectionRange[1]) - 1);
                    }
                    ciSchedule.setClassRoomName(ScheduleTextUtils.getFromEndMinus(rowTds, 1).text().trim());
                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
                this.ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                // All rows covered by the span are consumed here, so the outer loop never reads
                // them as new courses.
                row += rowSpan.intValue();
            } else {
                row++;
            }
        }
    }

    // returns the last grid table whose header contains the lecture hours column
    public Element findScheduleTable() {
        Iterator<Element> it = this.document.select("table.gridtable").iterator();
        // Null when no table matches, which isPageValid treats as an invalid page.
        Element found = null;
        while (it.hasNext()) {
            Element table = it.next();
            Iterator<Element> headers = table.select("tbody > tr > th").iterator();
            while (headers.hasNext()) {
                if (headers.next().text().trim().equals("讲授学时")) {
                    // The break leaves only the header loop, so later tables are still checked.
                    found = table;
                    break;
                }
            }
        }
        return found;
    }

    static {
        LoggerFactory.getLogger(SpanTableParser.class);
    }
}
