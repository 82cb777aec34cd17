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
        String strTrim = this.document.getElementById("ExportA").getElementsByTag("h3").get(0).text().trim();
        this.ctInfo.getYearSemester().setCollegeYearBegin(strTrim.substring(0, 4));
        this.ctInfo.getYearSemester().setCollegeYearEnd(strTrim.substring(5, 9));
        this.ctInfo.getYearSemester().setSemester(strTrim.substring(strTrim.length() - 4));
    }

    @Override
    public void parseExtra() {
        // Rows 0 and 1 are headers. A row with at least 13 cells starts a course, and shorter rows
        // are skipped one at a time.
        Elements elementsSelect = findScheduleTable().select("tr");
        int row = 2;
        while (row < elementsSelect.size()) {
            Element element = elementsSelect.get(row);
            Elements elementsSelect2 = element.select("td");
            if (elementsSelect2.size() >= 13) {
                Element element2 = elementsSelect2.get(0);
                CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                if (elementsSelect2.size() >= 10) {
                    // Cell 1 holds "[id]name", e.g. "[CS101]数据结构" gives id "CS101" and name
                    // "数据结构".
                    String[] strArrSplit = elementsSelect2.get(1).text().trim().split("\\]");
                    courseInstance.setCourseId(strArrSplit[0].replace("[", ""));
                    courseInstance.setCourseName(strArrSplit[1]);
                    courseInstance.setCourseAttribute(((Element) ScheduleTextUtils.setTeacherNameFromText((Element) ScheduleHelper.setCreditFromText(elementsSelect2.get(3), courseInstance, elementsSelect2, 2), courseInstance, elementsSelect2, 8)).text().trim());
                    String strTrim = elementsSelect2.get(4).text().trim();
                    String strTrim2 = elementsSelect2.get(5).text().trim();
                    String strTrim3 = elementsSelect2.get(6).text().trim();
                    String strTrim4 = elementsSelect2.get(9).text().trim();
                    // The remark reads "总学时: c4; 讲授学时: c5; 上机学时: c6; 考核方式: c9", where cN is the
                    // text of cell N.
                    StringBuilder info = TimetableHelper.newBuilderOfFive("总学时: ", strTrim, "; 讲授学时: ", strTrim2, "; 上机学时: ");
                    info.append(strTrim3);
                    info.append("; 考核方式: ");
                    info.append(strTrim4);
                    courseInstance.getRemark().setOtherInfo(info.toString());
                }
                // The first cell's rowspan covers the continuation rows of the same course. Each
                // spanned row becomes one schedule.
                Integer rowSpan = 1;
                if (element2.hasAttr("rowspan")) {
                    rowSpan = ParseUtils.parseIntAttr(element2, "rowspan");
                }
                for (int spanRow = 0; spanRow < rowSpan.intValue(); spanRow++) {
                    Elements elementsSelect3 = elementsSelect.get(row + spanRow).select("td");
                    CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                    ciSchedule.setTeacherName(courseInstance.getTeacherName());
                    String strTrim5 = "";
                    // The full first row keeps weeks in cell 10 and time in cell 11. Shorter
                    // continuation rows start with weeks in cell 0 and time in cell 1.
                    String strTrim6 = elementsSelect3.size() >= 12 ? elementsSelect3.get(10).text().trim() : elementsSelect3.size() >= 2 ? elementsSelect3.get(0).text().trim() : "";
                    if (strTrim6.length() <= 0 && elementsSelect3.size() >= 8) {
                        strTrim6 = elementsSelect3.get(7).text().trim();
                    }
                    ciSchedule.setWeekIndexList(strTrim6);
                    if (elementsSelect3.size() >= 12) {
                        strTrim5 = elementsSelect3.get(11).text().trim();
                    } else if (elementsSelect3.size() >= 2) {
                        strTrim5 = elementsSelect3.get(1).text().trim();
                    }
                    // Time looks like "星期一[1-2节]": the weekday name comes before "[", and the
                    // sections become zero-based 0 and 1. Empty time leaves weekday and sections
                    // unset.
                    if (strTrim5.length() > 0) {
                        String[] strArrSplit2 = strTrim5.split("\\[");
                        ciSchedule.setWeekdayIndex(WeekdayAliases.toDayIndex(strArrSplit2[0].trim()));
                        String[] strArrSplit3 = strArrSplit2[1].trim().replaceAll("节", "").replaceAll("\\]", "").split("\\-");
                        ciSchedule.setBeginSectionIndex(Integer.parseInt(strArrSplit3[0]) - 1);
                        ciSchedule.setEndSectionIndex(Integer.parseInt(strArrSplit3[1]) - 1);
                    }
                    ciSchedule.setClassRoomName(((Element) ScheduleTextUtils.getFromEndMinus(elementsSelect3, 1)).text().trim());
                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
                this.ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                // Stepping by rowspan keeps continuation rows from being read again as new
                // courses.
                row += rowSpan.intValue();
            } else {
                row++;
            }
        }
    }

    // returns the last grid table whose header contains the lecture hours column
    public Element findScheduleTable() {
        Iterator<Element> it = this.document.select("table.gridtable").iterator();
        // This stays null when no table matches, which isPageValid reports as no data.
        Element element = null;
        while (it.hasNext()) {
            Element next = it.next();
            Iterator<Element> it2 = next.select("tbody > tr > th").iterator();
            while (it2.hasNext()) {
                if (it2.next().text().trim().equals("讲授学时")) {
                    element = next;
                    break;
                }
            }
        }
        return element;
    }

    static {
        LoggerFactory.getLogger(SpanTableParser.class);
    }
}
