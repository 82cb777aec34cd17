/*
 * Reads a timetable page with a task-lesson grid and a galraTraCourseTable. isPageValid needs
 * both. getTaskTable locates the grid for isPageValid and parseCourses. parseTermInfo reads year
 * and term from the semester calendar. parseCourses creates course instances from the grid rows.
 * parseExtra only attaches schedules to instances already stored in ctInfo, so parseCourses must
 * run before it for any schedule to be kept.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TaskLessonParser4 extends BaseParser {
    
    public static final Logger logger = LoggerFactory.getLogger(TaskLessonParser4.class);
    
    @Override
    public boolean isPageValid() {
        // getTaskTable returns null when the tasklesson div or its grid table is missing.
        if (document.getElementById("galraTraCourseTable") == null || getTaskTable() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element semesterCalendar_yearTb = document.getElementById("semesterCalendar_yearTb");
        if (semesterCalendar_yearTb == null) {
            logger.warn("can not find semesterCalendar_yearTb");
            return;
        }

        ArrayList<String> years = new ArrayList<>();
        ArrayList<String> semesters = new ArrayList<>();
        Iterator iter = semesterCalendar_yearTb.select("td[index]").iterator();
        while (iter.hasNext()) {
            String yearSemester = ((Element)iter.next()).text();
            // "A-B" entries put "A" in years and "B" in semesters, used as year begin and end. The
            // calendar index picks the entry by position.
            String[] sp = yearSemester.split("-");
            years.add(sp[0]);
            semesters.add(sp[1]);
        }
        int currentYearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(years.get(currentYearIndex));
        ctInfo.getYearSemester().setCollegeYearEnd(semesters.get(currentYearIndex));
        // 学期索引从0开始
        int sem = Integer.parseInt(document.getElementById("semesterCalendar_term").attr("index"));
        // The term index starts at 0, so it is shifted by one before normalization.
        String rawSemester = String.valueOf(sem + 1);
        String semester = SemesterAliases.normalize(rawSemester);
        ctInfo.getYearSemester().setSemester(semester);
    }

    @Override
    public void parseCourses() {
        final Element table = getTaskTable();
        // Even rows are collected first and odd rows appended, so the page's row order is not
        // kept.
        ArrayList<Element> courses = table.select("tr.griddata-even");
        ArrayList<Element> courses2 = table.select("tr.griddata-odd");
        courses.addAll(courses2);

        for (Element course : courses) {
            Elements fields = course.getElementsByTag("td");
            // Cells 1 to 5 are read, so shorter rows are skipped.
            if (fields.size() < 6) continue;
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Strips a "(dddd-dddd-d)-" prefix: "(1234-5678-9)-CS101" becomes "CS101".
            courseInstance.setCourseId(fields.get(4).text().trim().replaceAll("\\([0-9]{4}\\-[0-9]{4}\\-[0-9]\\)\\-", ""));
            // Chained helpers fill name, credit and teacher from cells 2, 3 and 5, each result
            // feeding the next. Cell 1's text is stored as other info after a course-code label.
            ParseUtils.setTeacherAndGetRemark(ScheduleHelper.setCreditFromText(ScheduleTextUtils.setCourseNameFromOwnText(fields.get(2), courseInstance, fields, 3), courseInstance, fields, 5), courseInstance)
                    .setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ").append(fields.get(1).text().trim()).toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }

    @Override
    public void parseExtra() {
        final Element galraTraCourseTable = document.getElementById("galraTraCourseTable");
        // The helper is given the body rows, ctInfo and the class name; the list it returns holds
        // the cells walked below.
        ArrayList<Element> listInfoTitle = TimetableHelper.setSectionCountAndSelectByClass(
                galraTraCourseTable, "tbody tr",
                ctInfo, "infoTitle");
        if (listInfoTitle == null || listInfoTitle.size() == 0) {
            logger.warn("can not find td-infoTitle");
            return;
        }

        for (Element element : listInfoTitle) {
            // 排课单对应的星期几，节次，节数
            Integer weekday = 1;
            if (element.hasAttr("rowspan")) {
                weekday = ParseUtils.parseIntAttr(element, "rowspan");
            }
            
            String idStr = element.attr("id");
            final int da;
            Integer sectionCount;
            Integer index;
            Integer spanCount;
            
            String[] rari = idStr.split("_");
            da = TimetableHelper.parseIntFrom(rari[0], 2);
            sectionCount = ParseUtils.divideBySectionCount(ctInfo, da);
            index = TimetableHelper.sectionIndexOffset(ctInfo, sectionCount, da);
            // The cell id and rowspan give section count, start index and span, as in the other
            // parsers.
            spanCount = ParseUtils.adjustIndex(weekday, index, 1);
            
            // The split entries alternate between teacher text and course text; an odd last entry
            // is dropped by the length-1 bound.
            String[] splitAttrText = TimetableHelper.splitAttrText(element, "title", ";", ";");
            ArrayList<String> listTeacherName = new ArrayList<>();
            ArrayList<String> listCourseName = new ArrayList<>();
            for(int i=0;i<splitAttrText.length-1;i+=2){
                listTeacherName.add(splitAttrText[i]);
                listCourseName.add(splitAttrText[i+1]);
            }
            for (int i = 0; i < listTeacherName.size(); i++) {

                String teacherName = listTeacherName.get(i).replaceAll("\\([0-9]{4}\\-[0-9]{4}\\-[0-9]\\)\\-", "");

                String textOwn = SplitUtil.collapse(teacherName, " ");
                // courseClass points just past the last "(". For "Algebra(MA101)(Lee)" it is 15:
                // the id becomes "MA101" and the lookup name "Algebra". Text with no "(" fails on
                // the substring.
                int courseClass = textOwn.lastIndexOf("(") + 1;
                String tempCourseId = textOwn.substring(0, courseClass-1);
                int courseIdStart = tempCourseId.lastIndexOf("(");
                String courseId = "";
                // The id is taken only when a "(" sits after some name text.
                if (courseIdStart > 0) {
                    courseId =  tempCourseId.substring(courseIdStart+1).replace(")","").trim();
                    tempCourseId = tempCourseId.substring(0, courseIdStart);
                }
                // Lookups only find instances already merged, such as those from parseCourses. A
                // name miss falls back to the course id. If both miss, the entry is skipped.
                CourseInstance existCourse = ctInfo.getCourseInstanceJson().getCourseInstance(tempCourseId);
                if (existCourse == null) {
                    // 根据课程代码找课程实例, 找不到就是null
                    existCourse = ctInfo.getCourseInstanceJson().getCourseInstanceById(courseId);
                }
                if (existCourse == null) {
                    continue;
                }
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                // The schedule gets the derived section count, start index and span.
                ScheduleHelper.setDayAndSections(sectionCount, schedule, index, spanCount);
                
                // Receives textOwn with courseClass marking where the teacher part starts.
                ScheduleTextUtils.setTeacherNameReplaced(textOwn, courseClass, "\\)", "", schedule);
                
                String courseName = listCourseName.get(i);
                // Outer parentheses are removed first, so "(1-16,B201)" becomes "1-16,B201".
                if(courseName.startsWith("(")&&courseName.endsWith(")")){
                  courseName=ScheduleTextUtils.substringTrimEnd(courseName,1, 1);
                }
                // The part before the first comma is the week list; a classroom is set only when a
                // comma follows.
                String[] tempStrings = courseName.split(",");
                schedule.setWeekIndexList(tempStrings[0]);
                if (tempStrings.length > 1) {
                    schedule.setClassRoomName(tempStrings[1]);
                }
                // The schedule is added to the stored instance rather than to a new one.
                existCourse.mergeCourseSchedule(schedule);
            }
        }
    }
    
    public Element getTaskTable() {
        // div#tasklesson 中的 table.gridtable
        Element div = document.getElementById("tasklesson");
        if (div == null) return null;
        // Only the first gridtable inside the div is used.
        return div.select("table.gridtable").first();
    }
    
}
