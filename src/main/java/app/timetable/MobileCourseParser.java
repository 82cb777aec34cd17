/*
 * Parses a mobile course-list view in which each child div of the course-info block is one course.
 * For each course, the first choose-info row gives the teacher. The first time through, that row
 * also gives the term, which is kept in semesterText. Every later choose-info row with at least
 * three flexbox items becomes one schedule holding weekday, sections, room and weeks. Courses with
 * no name label or no choose-info row are skipped.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class MobileCourseParser extends BaseParser {
    static {
        LoggerFactory.getLogger(MobileCourseParser.class);
    }

    /**
     * Holds the extracted term digits once set. While it is null, the next course's first info row
     * is used to fill the year and semester.
     */
    public String semesterText = null;

    @Override
    public boolean isPageValid() {
        if (document.select("#vux_view_box_body > div.schedule-info.router-view > div.course-info").first() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教学系统 -> 选课课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseCourses() {
        Element courseInfo = document.select("#vux_view_box_body > div.schedule-info.router-view > div.course-info").first();

        Iterator<Element> courseList = courseInfo.select("> div").iterator();
        while (courseList.hasNext()) {
            Element course = courseList.next();
            Element courseChar = course.select("> div").first();

            CourseInstance courseBean = new CourseInstance( ctInfo.getCtOption() );
            Element courseNameEle = courseChar.select("> div.weui-cell.course-name p > label.vux-label").first();
            if( courseNameEle==null )
                continue;

            courseBean.setCourseName(courseNameEle.ownText().trim());
            ArrayList<Element> chooseInfos = courseChar.select("> div.weui-cell.choose-info");
            if( chooseInfos.size()<1 )
                continue;

            Element firstInfo = chooseInfos.get(0);
            courseBean.setTeacherName(firstInfo.select("div.vux-flexbox-item.label-right").first().ownText().trim());

            if (semesterText == null) {
                String text = firstInfo.select("div.vux-flexbox-item").first().text().trim();
                // Cuts from just after the first '-' that precedes '20', then keeps text up to the
                // next '-'. For example, x-20231-y gives 20231, which becomes year 2023 and
                // semester 1.
                text = text.substring(text.indexOf("-20") + 1);
                semesterText = text.substring(0, text.indexOf("-"));

                String year1 = semesterText.substring(0, 4);
                String year2 = semesterText.substring(4);

                ctInfo.getYearSemester().setCollegeYearBegin(year1);
                // Begin and end year are both set to the first four digits.
                ctInfo.getYearSemester().setCollegeYearEnd(year1);
                ctInfo.getYearSemester().setSemester(year2);
            }

            for (int i = 1; i < chooseInfos.size(); i++) {
                Element chooseInfo = chooseInfos.get(i);
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                // Each schedule repeats the teacher taken from the course's first info row.
                schedule.setTeacherName(courseBean.getTeacherName());

                ArrayList<Element> childList = chooseInfo.select("div.vux-flexbox-item");
                if( childList.size()<3 )
                    continue;

                String weekDay = childList.get(0).text().trim();
                // The first item is split on the full-width colon: the weekday text comes before
                // it and the section range after it.
                String[] temps = weekDay.split("：");

                schedule.setWeekdayIndex(temps[0].trim());
                schedule.setBeginEndSectionIndex(temps[1].trim());
                schedule.setClassRoomName(childList.get(1).text().trim());
                schedule.setWeekIndexList(childList.get(2).text().trim());

                courseBean.mergeCourseSchedule( schedule );
            }

            ctInfo.getCourseInstanceJson().mergeCourseInstance( courseBean );
        }
    }
}
