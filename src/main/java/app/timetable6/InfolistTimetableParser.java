/*
 * Parses a timetable page whose courses are tr.infolist_common rows of the first infolist_tab
 * table. isPageValid requires that table, and parseTermInfo derives the academic years and season
 * from the title table. parseCourses reads each row's fixed cells into a CourseInstance and
 * collects exam details into its remark. It then adds one CiSchedule per nested row of cell 9,
 * each carrying the course's teacher.
 */
package app.timetable6;

import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.dom.ScheduleTextUtils;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class InfolistTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(InfolistTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Failure sets code 100100 and a message asking the user to open this term's timetable
        // before importing.
        Element tableElem = document.getElementsByClass("infolist_tab").first();
        if (tableElem == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请登录教务管理系统找到「本学期课表」后，再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Elements termInput = document.select("table#title div");
        // Needs a div inside table#title whose text starts with four digits. yearBegin is parsed
        // as an int, so N gives a yearEnd of N+1, and the fifth character plus 季学期 becomes the
        // semester.
        String yearSemesterStr = termInput.first().text().trim();
        String yearBegin = yearSemesterStr.substring(0, 4);
        String yearEnd = String.valueOf(Integer.parseInt(yearBegin) + 1);
        ctInfo.getYearSemester().setCollegeYearBegin(yearBegin);
        ctInfo.getYearSemester().setCollegeYearEnd(yearEnd);
        ctInfo.getYearSemester().setSemester(yearSemesterStr.substring(4, 5) + "季学期");
    }

    @Override
    public void parseCourses() {

        Elements courseList = document.getElementsByClass("infolist_tab").first()
                .select("tr.infolist_common");

        for (Element course : courseList) {

            // getElementsByTag also collects the cells of nested tables in document order. Indexes
            // 0 to 9 are therefore the row's own cells only while any nesting starts no earlier
            // than cell 9.
            Elements courseInfoList = course.getElementsByTag("td");
            CourseInstance courseInstance =
                    new CourseInstance(ctInfo.getCtOption());

            //依次解析前几列的课程信息，第六列为课程性质
            StringBuilder idSb = new StringBuilder();
            courseInstance.setCourseAttribute(ScheduleHelper.setCreditFromText(
                    ScheduleTextUtils.setTeacherNameFromText(
                            ScheduleHelper.setCourseNameFromText(
                                    ScheduleTextUtils.setCourseIdFromBuilder(
                                            ScheduleHelper.appendTextThenGet(courseInfoList.get(0),
                                                    idSb, ".", courseInfoList, 1),
                                            idSb, courseInstance, courseInfoList, 2),
                                    courseInstance, courseInfoList, 3),
                            courseInstance, courseInfoList, 4),
                    courseInstance, courseInfoList, 5).ownText().trim());

            //汇总上课时间
            String courseTime = "";
            // Each nested row of cell 9 adds its text followed by ；, so two rows give courseTime
            // row1；row2；.
            for (Element timeRow : courseInfoList.get(9).select("tr")) {
                courseTime = ParseUtils.newBuilderFrom(courseTime).append(timeRow.text()).append("；").toString();
            }
            courseInstance.getRemark().setCourseTime(courseTime);

            //解析考核方式、考试性质、是否缓考
            StringBuilder examSb = new StringBuilder().append("考核方式：");
            // Each helper call receives the builder from the step before. Cells 6, 7 and 8 thus
            // end up labelled in order as assessment method, exam nature and deferral within one
            // remark string.
            StringBuilder natureSb = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(courseInfoList.get(6), examSb),
                    "；考试性质：");
            StringBuilder deferSb = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(courseInfoList.get(7), natureSb),
                    "；是否缓考：");
            String otherInfo = ScheduleTextUtils.appendTextAndGet(courseInfoList.get(8), deferSb);

            courseInstance.getRemark().setOtherInfo(otherInfo);

            //完成CourseInstance解析
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);

            //解析课程安排信息
            Elements csList = courseInfoList.get(9).select("tr");

            for (Element courseSchedule : csList) {
                Elements courseScheduleInfoList =
                        courseSchedule.getElementsByTag("td");
                CiSchedule ciSchedule =
                        new CiSchedule(ctInfo.getCtOption());

                // The teacher comes from the instance, where setTeacherNameFromText in the chain
                // above stored it, so every schedule of a course gets the same teacher.
                ciSchedule.setTeacherName(courseInstance.getTeacherName());

                //解析上课时间
                String weekdayTxt = ScheduleHelper.setWeekIndexListFromText(courseScheduleInfoList.get(0),
                        ciSchedule, courseScheduleInfoList, 1).text().trim();
                ciSchedule.setWeekdayIndex(weekdayTxt);

                String beginEndTxt = courseScheduleInfoList.get(2).text().trim();
                ciSchedule.setBeginEndSectionIndex(beginEndTxt);

                //解析上课地点
                String classRoomTxt = courseScheduleInfoList.get(3).text().trim();
                ciSchedule.setClassRoomName(classRoomTxt);

                courseInstance.mergeCourseSchedule(ciSchedule);
            }
        }
    }
}
