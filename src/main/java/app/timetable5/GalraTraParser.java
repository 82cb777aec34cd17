package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.normalize.ParseDescription;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.text.SplitUtil;

public class GalraTraParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(GalraTraParser.class);

    @Override
    public boolean isPageValid() {
        if (this.document.getElementById("galraTraCourseTable") != null) {
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element elementById = this.document.getElementById("semesterCalendar_yearTb");
        if (elementById == null) {
            log.warn("can not find semesterCalendar_yearTb");
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        // Each year cell reads like "2020-2021". Start and end years are kept in parallel lists,
        // indexed by the selected "index" of semesterCalendar_year.
        Iterator<Element> it = elementById.select("td[index]").iterator();
        while (it.hasNext()) {
            String[] strArrSplit = it.next().text().split("-");
            arrayList.add(strArrSplit[0]);
            arrayList2.add(strArrSplit[1]);
        }
        int yearIndex = ScheduleHelper.parseIntAttr(this.document, "semesterCalendar_year", "index");
        this.ctInfo.getYearSemester().setCollegeYearBegin(arrayList.get(yearIndex));
        this.ctInfo.getYearSemester().setCollegeYearEnd(arrayList2.get(yearIndex));
        // The term index is zero-based, so "0" is normalized as term "1".
        this.ctInfo.getYearSemester().setSemester(SemesterAliases.normalize(String.valueOf(Integer.parseInt(this.document.getElementById("semesterCalendar_term").attr("index")) + 1)));
    }

    @Override
    public void parseCourses() {
        // Even rows are added before odd rows, so the courses are not merged in page order.
        ArrayList<Element> arrayListSelect = this.document.select("tr.griddata-even");
        arrayListSelect.addAll(this.document.select("tr.griddata-odd"));
        for (Element element : arrayListSelect) {
            Elements elementsByTag = element.getElementsByTag("td");
            CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
            Element cell = (Element) ScheduleHelper.setCourseIdFromText(elementsByTag.get(5), courseInstance, elementsByTag, 2);
            courseInstance.setCourseAttribute(((Element) ScheduleHelper.setCourseNameFromText(cell, courseInstance, elementsByTag, 3)).text().trim());
            String strTrim = ((Element) ScheduleTextUtils.setTeacherNameFromText((Element) ScheduleHelper.setCreditFromText(elementsByTag.get(4), courseInstance, elementsByTag, 6), courseInstance, elementsByTag, 7)).text().trim();
            if (strTrim.length() > 0) {
                courseInstance.getRemark().setOtherInfo("教师职称: " + strTrim);
            }
            // parseExtra looks courses up by key among the instances merged here. Schedules for a
            // course missing from this list are reported as unrecognized.
            this.ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> arrayListW = TimetableHelper.setSectionCountAndSelectByClass(this.document.getElementById("galraTraCourseTable"), "tbody tr", this.ctInfo, "infoTitle");
        if (arrayListW == null || arrayListW.size() == 0) {
            log.warn("can not find td-infoTitle");
            return;
        }
        for (Element element : arrayListW) {
            // Rowspan is the number of sections the cell covers and sets the end section.
            Integer rowSpan = 1;
            if (element.hasAttr("rowspan")) {
                rowSpan = ParseUtils.parseIntAttr(element, "rowspan");
            }
            // The id part before "_" is parsed from offset 2 into a cell index. That index is
            // mapped to weekday and start section through ctInfo.
            int cellIndex = TimetableHelper.parseIntFrom(element.attr("id").split("_")[0], 2);
            Integer weekday = ParseUtils.divideBySectionCount(this.ctInfo, cellIndex);
            int beginSection = TimetableHelper.sectionIndexOffset(this.ctInfo, weekday.intValue(), cellIndex);
            Integer endSection = ParseUtils.adjustIndex(rowSpan, Integer.valueOf(beginSection), 1);
            String[] strArrE = TimetableHelper.splitAttrText(element, "title", ";", ";");
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // the title alternates course lines and week/room lines
            int index = 0;
            // Lines are consumed in pairs, so a trailing unpaired line is ignored.
            while (index < strArrE.length - 1) {
                index = ParseUtils.addTrimmedToList(strArrE[ParseUtils.addTrimmedToList(strArrE[index], arrayList, index, 1)], arrayList2, index, 2);
            }
            for (int i = 0; i < arrayList.size(); i++) {
                String line = SplitUtil.collapse((String) arrayList.get(i), " ");
                // The text before the last "(" is "teacher course". A teacher name may itself
                // contain spaces.
                String strSubstring = line.substring(0, line.lastIndexOf(40));
                int spaceIndex = strSubstring.lastIndexOf(32);
                String strSubstring2;
                // With no usable space the whole prefix is the course key and the teacher is "未知".
                if (spaceIndex <= 0) {
                    strSubstring2 = "未知";
                } else if (this.ctInfo.getCourseInstanceJson().getCourseInstance(strSubstring.substring(spaceIndex + 1)) != null) {
                    strSubstring2 = strSubstring.substring(0, spaceIndex);
                    strSubstring = strSubstring.substring(spaceIndex + 1);
                } else if (strSubstring.substring(0, spaceIndex).lastIndexOf(32) < 0) {
                    strSubstring2 = "未知";
                } else {
                    int spaceIndex2 = strSubstring.substring(0, spaceIndex).lastIndexOf(32);
                    String strSubstring3 = strSubstring.substring(spaceIndex2 + 1);
                    strSubstring2 = strSubstring.substring(0, spaceIndex2);
                    strSubstring = strSubstring3;
                }
                CourseInstance courseInstance = this.ctInfo.getCourseInstanceJson().getCourseInstance(strSubstring);
                // An unknown course is not created here. Its original line goes to the parse
                // messages and its schedule is dropped.
                if (courseInstance == null) {
                    ParseDescription parseDesc = this.ctInfo.getParseDesc();
                    String message = ParseUtils.newBuilderFrom("无法识别：").append((String) arrayList.get(i)).toString();
                    parseDesc.descriptions.add(message);
                } else {
                    CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                    ciSchedule.setTeacherName(strSubstring2);
                    ciSchedule.setWeekdayIndex(weekday.intValue());
                    ciSchedule.setBeginSectionIndex(beginSection);
                    ciSchedule.setEndSectionIndex(endSection);
                    // Parentheses are stripped and the text split on ",": "(1-16,A101)" gives
                    // weeks "1-16" and room "A101".
                    String[] strArrSplit = ((String) arrayList2.get(i)).replaceAll("\\(", "").replaceAll("\\)", "").split(",");
                    ciSchedule.setWeekIndexList(strArrSplit[0]);
                    if (strArrSplit.length > 1) {
                        ciSchedule.setClassRoomName(strArrSplit[1]);
                    }
                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
            }
        }
    }
}
