/*
 * Turns a course-table HTML page into course data stored on ctInfo. isPageValid accepts the page
 * only when both the galraTraCourseTable element and the grid table exist. parseTermInfo reads the
 * academic year and term from the semester calendar. parseCourses builds one course instance per
 * grid-table row. parseExtra reads each infoTitle cell of the course table and splits its markup
 * into course/teacher and week/room pairs, building a schedule for each pair. All methods share
 * the inherited document and ctInfo.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.course.ScheduleLoopHelper;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GalraTraParser4 extends BaseParser {


    public static final Logger logger = LoggerFactory.getLogger(GalraTraParser4.class);
    
    
    @Override
    public boolean isPageValid() {
        // parseCourses reads the grid table and parseExtra reads galraTraCourseTable, so both must
        // be present.
        boolean valid = document.getElementById("galraTraCourseTable") != null
        				&& document.select("#contentDiv > div.grid > table.gridtable").first() != null;
        if (valid) return true;
        
        // A rejected page leaves code 100100 and a user-facing message that points to the
        // timetable page.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
        return false;
    }
    
    @Override
    public void parseTermInfo() {
        Element semesterCalendar_yearTb = document.getElementById("semesterCalendar_yearTb");
        // Without the year table, year and semester are left unset.
        if (semesterCalendar_yearTb == null) {
            logger.warn("can not find semesterCalendar_yearTb");
            return;
        }
        ArrayList<String> years = new ArrayList<>();
        ArrayList<String> semesters = new ArrayList<>();
        Iterator iter = semesterCalendar_yearTb.select("td[index]").iterator();
        while (iter.hasNext()) {
            // Each entry is split on "-": "A-B" puts "A" in years and "B" in semesters, later used
            // as year begin and year end. An entry without "-" fails on sp[1].
            String yearSemester = ((Element)iter.next()).text();
            String[] sp = yearSemester.split("-");
            years.add(sp[0]);
            semesters.add(sp[1]);
        }
        // The index attribute is used as a 0-based position in the lists built above.
        int currentYearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(years.get(currentYearIndex));
        ctInfo.getYearSemester().setCollegeYearEnd(semesters.get(currentYearIndex));
        // 学期索引从0开始
        int sem = Integer.parseInt(document.getElementById("semesterCalendar_term").attr("index"));
        // The term index starts at 0, so index 1 becomes "2" before normalization.
        String rawSemester = String.valueOf(sem + 1);
        String semester = SemesterAliases.normalize(rawSemester);
        ctInfo.getYearSemester().setSemester(semester);
        
    }
    
    @Override
    public void parseCourses() {
        Iterator iter = ScheduleHelper.selectInFirst(document, "#contentDiv > div.grid > table.gridtable", "tbody > tr");
        while (iter.hasNext()) {
            Elements course = ((Element) iter.next()).getElementsByTag("td");
            // Cells 1 to 5 are read below, so rows with fewer than six cells are skipped.
            if (course.size() < 6) continue;
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Each helper fills part of the instance from one cell, and its return value feeds the
            // next call. Cell 1's trimmed text is stored as other info after a course-code label.
            ParseUtils.setTeacherAndGetRemark(ScheduleHelper.setCreditFromText(ScheduleTextUtils.setCourseNameFromOwnText(ScheduleHelper.setCourseIdFromText(course.get(4), courseInstance, course, 2), courseInstance, course, 3), courseInstance, course, 5), courseInstance)
                    .setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ").append(course.get(1).text().trim()).toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }

    @Override
    public void parseExtra() {
        Element table = document.getElementById("galraTraCourseTable");
        // The section count is every tr under tbody, including nested rows.
        final int n = table.select("tbody tr").size();
        ctInfo.setSectionCount(n);
        
        Elements infoTitles = table.select("tbody > tr > td.infoTitle");
        for (Element infoTitle : infoTitles) {
            // A missing rowspan counts as 1, and the value feeds adjustIndex as the span input.
            Integer weekday = 1;
            if (infoTitle.hasAttr("rowspan")) {
                weekday = ParseUtils.parseIntAttr(infoTitle, "rowspan");
            }

            String idStr = infoTitle.attr("id");
            Integer sectionCount;
            Integer index;
            Integer spanCount;

            // The number parsed from the first underscore part of the id drives both the section
            // count and the start index.
            final String[] rari = idStr.split("_");

            final int da = TimetableHelper.parseIntFrom(rari[0], 2);
            sectionCount = ParseUtils.divideBySectionCount(ctInfo, da);
            index = TimetableHelper.sectionIndexOffset(ctInfo, sectionCount, da);
            spanCount = ParseUtils.adjustIndex(weekday, index,1);

            // <br> -> \n，忽略倒数第一个
            String[] courseInfoList = infoTitle.html().split("<br>");
            // Declared outside the loop because the update expression passes it to
            // mergeAndAdvance.
            CourseInstance courseInstance;
            // 每两段组成一门课，处理完后合并到课表并前进两段
            for (int i = 0; i < courseInfoList.length-1; i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, i, 2)) {
                // The condition i < length-1 keeps i+1 in range; a trailing unpaired segment is
                // dropped.
                ArrayList<String> subCourse = new ArrayList<>();
                // html() returns raw markup, so the &nbsp; entities must be replaced by hand.
                String courseName = courseInfoList[i].replace("&nbsp;", " ").trim();
                subCourse.add(courseName);

                String weekAndRoom = courseInfoList[i+1].replace("&nbsp;", " ").trim();
                subCourse.add(weekAndRoom);

                courseInstance = new CourseInstance(ctInfo.getCtOption());
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                ParseUtils.setWeekdaySection(schedule, sectionCount, index, spanCount);

                String segment = subCourse.get(0);

                segment = SplitUtil.collapse(segment, " ");
                // The last space separates name from teacher: "Linear Algebra Lee" gives "Linear
                // Algebra" and "Lee". The segment must contain a space.
                int spaceIndex = segment.lastIndexOf(" ");
                courseInstance.setCourseName(segment.substring(0, spaceIndex).trim());
                schedule.setTeacherName(segment.substring(spaceIndex+1).trim());

                segment = subCourse.get(1);

                segment = SplitUtil.collapse(segment, " ");
                // "1-16 B201]" gives weeks "1-16" and room "B201". A segment without a space fails
                // on parts[1].
                String[] parts = segment.split(" ");
                schedule.setWeekIndexList(parts[0]);
                schedule.setClassRoomName(parts[1].replace("]", ""));

                // The schedule joins this instance, and the loop update then hands the instance to
                // mergeAndAdvance.
                courseInstance.mergeCourseSchedule(schedule);
            }
        }
    }

}
