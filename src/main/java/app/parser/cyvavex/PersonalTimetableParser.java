/*
 * Reads a personal timetable page into ctInfo. isPageValid checks for the schedule table, and on
 * failure records code 100100 and a message. parseTermInfo reads the year and semester from the
 * page header. parseExtra walks the day cells and hands each course, as three text lines (name,
 * teacher and weeks, room and sections), to addCourseInstance, which builds a CourseInstance and
 * merges it into ctInfo.
 */
package app.parser.cyvavex;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

/**
 * 个人课表的解析类
 */
public class PersonalTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(PersonalTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // first() gives null when the selector matches nothing, which is the failure case.
        Element scheduleTable = document.select("div.Contentbox > div div.xfyq_con > table").first();
        if (scheduleTable == null) {//未指定课表元素
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 学生选课 -> 个人课表查询，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element currentAcademicYearSemester = document.select("div.xfyq_top > span").first();
        if (currentAcademicYearSemester == null)
            return;

        String academicHtmlStr = currentAcademicYearSemester.ownText().trim();
        // The first four characters are taken as the year, so shorter text throws.
        String year = academicHtmlStr.substring(0, 4);
        ctInfo.getYearSemester().setCollegeYearBegin(year);
        ctInfo.getYearSemester().setYearRange(year);//学年
        // The end index is the position of "学期(" plus 2, which keeps "学期" and drops "("; if that
        // text is absent, indexOf gives -1, the end falls before index 4 and substring throws.
        String semesterStr = academicHtmlStr.substring(4, academicHtmlStr.indexOf("学期(") + 2);
        ctInfo.getYearSemester().setSemester(semesterStr);//学期
    }

    @Override
    public void parseExtra() {
        // The same table isPageValid checked; first() is not null-checked here.
        ArrayList<Element> timeFlowTrElements = document.select("div.Contentbox > div div.xfyq_con > table").first().select("tr");
        for (int i = 1; i < timeFlowTrElements.size(); ++i) {//遍历每一排课节
            Element ithTr = timeFlowTrElements.get(i);

            ArrayList<Element> tds = ithTr.select("td");//获取每个星期几
            // Columns 0 and 1 are not weekdays, so column 2 maps to day index 0.
            for (int j = 2; j < tds.size(); ++j) {//遍历  周一  to  周日
                Element weekDay_td = tds.get(j);
                String courseListTemp = weekDay_td.html().trim();
                //【遍历每门课了】
                int dayOfWeek = j - 2;//星期几，索引从0到6
                String[] arr = courseListTemp.split("<br>");
                if (arr.length < 2)//长度为1或0，即为无课的情况
                    continue;
                // Two parts means the name line is followed by one line holding several items
                // joined by "节，". Each item is cut just after its "]周" into a teacher-and-weeks
                // part and a room-and-sections part, giving the three-line shape addCourseInstance
                // expects.
                if (arr.length == 2) {
                    String[] courseItems = arr[1].trim().split("节，");
                    for (String item : courseItems) {
                        String[] ss = new String[3];
                        ss[0] = arr[0];
                        int index = item.indexOf("]周") + 2;
                        ss[1] = item.substring(0, index);
                        ss[2] = item.substring(index);

                        addCourseInstance(ss, dayOfWeek);
                    }
                } else if (arr.length == 3) {
                    addCourseInstance(arr, dayOfWeek);
                }
            }
        }
    }

    /**
     * 添加一个课程对象
     */
    public final void addCourseInstance(String[] courseLines, int dayOfWeek) {
        CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
        //课程名称
        courseInstance.setCourseName(courseLines[0].trim());

        // One line can hold several teacher and weeks entries separated by "周，", each becoming its
        // own schedule.
        String[] courseScheduleStrList = courseLines[1].trim().split("周，");//多条课程安排列表
        //可能存在两条不同的课程
        for (String courseScheduleStr : courseScheduleStrList) {
            CiSchedule newCiSchedule = new CiSchedule(ctInfo.getCtOption());
            newCiSchedule.setWeekdayIndex(dayOfWeek);
            // Requires "[" in every entry; without it bIndex is -1 and substring throws.
            int bIndex = courseScheduleStr.indexOf("[");//教师名字 + 周次列表，中的周次列表的起始索引
            String teacherName = courseScheduleStr.substring(0, bIndex).trim();
            // An entry with a blank teacher keeps the name set by an earlier entry, so the teacher
            // carries over.
            if (teacherName.length() > 0) {
                courseInstance.setTeacherName(teacherName);
            }
            newCiSchedule.setTeacherName(courseInstance.getTeacherName());
            newCiSchedule.setWeekIndexList(courseScheduleStr.substring(bIndex));//周次列表
            courseInstance.mergeCourseSchedule(newCiSchedule);
        }
        // Splitting on " 第" gives the room first and the section range second; without " 第", index
        // 1 is out of bounds.
        String[] roomAndSectionIndexs = courseLines[2].trim().split(" 第");//上课地点
        // The same room and section range go to every schedule of this course.
        for (CiSchedule s : courseInstance.getScheduleList()) {
            s.setClassRoomName(roomAndSectionIndexs[0].trim());
            s.setBeginEndSectionIndex(roomAndSectionIndexs[1].trim());//起止节次
        }
        ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
    }
}
