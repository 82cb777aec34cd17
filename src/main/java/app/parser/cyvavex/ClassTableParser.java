/*
 * Reads a class timetable page into ctInfo. isPageValid checks for the table with id jsTbl_01, and
 * on failure records code 100100 and a message for the user. parseTermInfo reads the term label.
 * parseExtra walks the table rows and turns each course block in a day cell into a CourseInstance
 * that is merged into ctInfo. parseExtra and parseTermInfo dereference their elements without null
 * checks, so they rely on the page having passed isPageValid.
 */
package app.parser.cyvavex;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 教学班课表的解析类
 */

public class ClassTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ClassTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // jsoup returns null here when no element has this id, which is the only failure case
        // checked.
        Element scheduleHtml = document.getElementById("jsTbl_01");

        if (scheduleHtml == null) {//未指定课表元素。或网页内容有误
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 学生课程表，看到课表后再导入";
            return false;
        }

        return true;
    }

    @Override
    public void parseTermInfo() {

        // Assumes the page has a myXnxqSelect element whose first child holds the term text;
        // otherwise this throws.
        Element academicYearSemester = document.getElementById("myXnxqSelect").children().first();
        final String semesterStr = academicYearSemester.text().trim();
        ctInfo.getYearSemester().parseSemesterText(semesterStr);
    }

    @Override
    public void parseExtra() {
        Element scheduleHtml = document.getElementById("jsTbl_01");

        ArrayList<Element> trs = scheduleHtml.getElementsByTag("tr");
        // Starts at 1 to skip the header row.
        for (int i = 1; i < trs.size(); ++i) {//针对每节课
            Element tr = trs.get(i);

            ArrayList<Element> jcTds = tr.select("td[jcxq]");
            // A row is used only if it has at least seven cells carrying jcxq, one per weekday;
            // shorter rows are skipped.
            if (jcTds == null || jcTds.size() < 7) {//一天内无课程信息。
                continue;
            }

            for (int kw = 0; kw < jcTds.size(); ++kw) {
                Element oneDayOneCourseTd = jcTds.get(kw);//每天某节课
                // The xq and jc attributes are 1-based, so xq="3" gives weekday index 2 and jc="1"
                // gives section index 0.
                int xq = Integer.parseInt(oneDayOneCourseTd.attr("xq")) - 1;
                int jc = Integer.parseInt(oneDayOneCourseTd.attr("jc")) - 1;

                ArrayList<Element> allCourseProDivs = oneDayOneCourseTd.select("div.arrage");
                //以防同一个时段上两门课
                for (Element everyCourseProDiv : allCourseProDivs) {

                    Elements elements = everyCourseProDiv.children();

                    CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule newCiSchedule = new CiSchedule(ctInfo.getCtOption());

                    // Begin and end section are both jc, so each cell yields a one-section
                    // schedule.
                    ParseUtils.setWeekdaySection(newCiSchedule, xq, jc, jc);

                    //课名
                    Element cnameP = elements.get(0);
                    // The element returned by the helper, not the original first child, supplies
                    // the course name text.
                    cnameP = ScheduleHelper.setWeekIndexListFromText(cnameP, newCiSchedule, elements, 1);
                    String cname = cnameP.text().trim();
                    // bracketIndex > 0 keeps a name that starts with "(" whole. For example, "Math(01)"
                    // becomes "Math".
                    int bracketIndex = cname.lastIndexOf("(");//去掉课名末尾的括号内容
                    if (bracketIndex > 0) {
                        cname = cname.substring(0, bracketIndex);
                    }
                    course.setCourseName(cname);//课名

                    //教师
                    Element teacherP = elements.get(2);
                    teacherP = ScheduleTextUtils.setTeacherNameOnSchedule(teacherP, newCiSchedule, elements, 3);
                    // The text of the element returned by the helper is stored as the room name.
                    String classRoomName = teacherP.text().trim();
                    newCiSchedule.setClassRoomName(classRoomName);//设置教室、教师

                    //课程属性
                    course.setCourseAttribute(elements.get(4).text().trim());//设置课程属性

                    // The schedule is merged into its course first, then the course into ctInfo's
                    // collection, so two blocks in one cell add two courses.
                    course.mergeCourseSchedule(newCiSchedule);
                    //合并
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                }
            }
        }
    }
}
