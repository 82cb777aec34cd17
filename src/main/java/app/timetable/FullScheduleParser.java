/*
 * Builds courses from a "full timetable" page made of two tables. parseCourses reads the left-hand
 * list, where each row gives a course's name, teacher, attribute, week range, hours and remarks.
 * parseExtra then walks the right-hand grid, whose cells have ids that encode section and weekday.
 * It splits each cell into per-course lines, and addSectionSchedule attaches a CiSchedule to the
 * course of the same name. parseCourses must run first, because a grid entry whose course was
 * never merged is dropped.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FullScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(FullScheduleParser.class);
    }

    public FullScheduleParser() {
    }


    @Override
    public boolean isPageValid() {
        // This checks for the left-hand course list, which parseCourses reads with the same
        // selector.
        Element mainElement = document.select("table:nth-child(3) > tbody > tr > td:nth-child(1) > table").first();
        if (mainElement == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 选课管理 -> 完整课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    /**
     * 学年取自隐藏的 input[name=xn]，学期取自下拉框中选中的 option（无选中项时取第一个）
     */
    @Override
    public void parseTermInfo() {
        // The hidden input holds a single year value, and it is stored as both the beginning and
        // the end of the college year.
        Element targetElement = document.select("table#w form > input[name=xn]").first();
        if (targetElement != null) {
            String year = targetElement.attr("value").trim();
            ctInfo.getYearSemester().setCollegeYearBegin(year);
            ctInfo.getYearSemester().setCollegeYearEnd(year);
        }
        // This takes the selected option, or the first option when none is marked selected.
        targetElement = document.select("table#w form > select > option[selected]").first();
        if (targetElement == null) {
            targetElement = document.select("table#w form > select > option").first();
        }
        if (targetElement != null) {
            // The option's value attribute is stored, not its visible text.
            String semester = targetElement.attr("value").trim();
            ctInfo.getYearSemester().setSemester(semester);
        }

    }


    /**
     * 解析左侧的课程列表
     */
    @Override
    public void parseCourses() {
        ArrayList<Element> trArrayList = TimetableHelper.selectChildElements(document,
                "table:nth-child(3) > tbody > tr > td:nth-child(1) > table",
                "tbody > tr");
        // Starts at index 1 so that the first row, the header, is not parsed as a course.
        for (int i = 1; i < trArrayList.size(); i++) {
            /**表格 - 每一行*/
            Element trElement = trArrayList.get(i);
            Elements tdElements = trElement.select("> td");
            // Columns up to index 10 are read below, so shorter rows would throw and are skipped.
            if (tdElements.size() < 11) {
                continue;
            }
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());

            // Removes a "(n)班" class suffix, so "高等数学(2)班" becomes "高等数学". addSectionSchedule
            // strips grid names the same way so that the lookups match.
            courseInstance.setCourseName(tdElements.get(0).text().trim().replaceAll("\\(\\d+\\)班", "").trim());
            courseInstance.setTeacherName(tdElements.get(2).text().trim());
            StringBuilder courseAttr = new StringBuilder();
            courseInstance.setCourseAttribute(courseAttr.append(ScheduleHelper.appendTextThenGet(tdElements.get(3), courseAttr, "@", tdElements, 4).text().trim()).toString());
            // Whatever text this call returns becomes weekNoRangeHint, which addSectionSchedule
            // uses for a grid entry that has no week line of its own.
            courseInstance.setWeekNoRangeHint(ScheduleHelper.setCreditFromText(tdElements.get(6), courseInstance, tdElements, 10).text().trim());

            courseInstance.getRemark().setCourseTime(ParseUtils.newBuilderFrom("起讫周次：").append(tdElements.get(10).text().trim()).toString());
            String experimentHourText = tdElements.get(9).text().trim();
            // An empty experiment-hours cell is shown as "无" rather than left blank in the remark.
            if (!(experimentHourText.length() > 0)) {
                experimentHourText = "无";
            }
            // This produces text such as "总学时：48；周学时：4；实验学时：无" from columns 7, 8 and 9.
            StringBuilder otherInfo = ParseUtils.newBuilderFrom("总学时：");
            otherInfo.append(ScheduleHelper.appendTextThenGet(tdElements.get(7), otherInfo, "；周学时：", tdElements, 8).text().trim());
            otherInfo.append("；实验学时：").append(experimentHourText);
            courseInstance.getRemark().setOtherInfo(otherInfo.toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }


    @Override
    public void parseExtra() {
        // select(...).first() returns null when the right-hand table is absent, and then there is
        // nothing to parse.
        Element timetableRowArrayElement = document.select("table:nth-child(3) > tbody > tr > td:nth-child(2) > table").first();
        // When the right-hand table is missing, courses keep only the data from the left-hand
        // list.
        if (timetableRowArrayElement == null) {
            return;
        }

        ArrayList<Element> trArrayList = timetableRowArrayElement.select("tbody > tr");

        // Row 0 is skipped as the grid header.
        for (int row = 1; row < trArrayList.size(); row++) {
            // Only cells with an id are read, because addSectionSchedule takes the section and the
            // weekday from that id.
            for (Element tdElement : trArrayList.get(row).select("> td[id]")) {
                // Splitting on the raw "<br>" markup gives one piece per line: course name,
                // "(classroom)", and an optional week line.
                String[] dayInfoArray = tdElement.html().split("<br>");
                /**去掉那些无课程的<td>*/
                if (dayInfoArray.length < 2) {
                    // A cell with a single piece holds no course.
                    continue;
                }
                for (int i = 0; i < dayInfoArray.length; i++) {
                    /**每一个课程*/
                    ArrayList<String> sessionInfoArrayList = new ArrayList<>();
                    for (; i < dayInfoArray.length; i++) {
                        // A following piece that contains ")班" after its first character starts
                        // the next course, which closes this group. For [A(1)班, (R1), B(2)班, (R2),
                        // (3-5周)], the first group is the first two pieces, and the break leaves i
                        // at 1. The outer i++ then moves i to 2, where B begins.
                        sessionInfoArrayList.add(dayInfoArray[i]);
                        //每一天可能会有好几个课程的信息。此时一个课程的信息结束
                        if (i < dayInfoArray.length - 1 &&
                                dayInfoArray[i + 1].indexOf(")班") > 0) {
                            addSectionSchedule(tdElement, sessionInfoArrayList);
                            break;
                        }
                    }
                    /**最后一个课程*/
                    if (i >= dayInfoArray.length) {
                        // The last group has no following course name, so it is flushed here once
                        // i reaches the array length.
                        addSectionSchedule(tdElement, sessionInfoArrayList);
                    }
                }
            }
        }
    }

    /**
     * 把一个<td>中某门课程的课表信息合并到已解析的课程中
     *
     * @param tdElement            课表格子，id 为 节次+星期
     * @param sessionInfoArrayList 课程名、教室、周次（可选）
     */
    public void addSectionSchedule(Element tdElement, ArrayList<String> sessionInfoArrayList) {
        String cn = sessionInfoArrayList.get(0).trim();
        String className = cn.replaceAll("\\(\\d+\\)班", "").trim();

        // The lookup uses the suffix-free name that parseCourses stored. A course absent from the
        // left-hand list is ignored.
        CourseInstance courseInstance = ctInfo.getCourseInstanceJson().getCourseInstance(className);
        if (courseInstance == null) {
            return;
        }
        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

        String classRoom = sessionInfoArrayList.get(1).trim();
        // Drops the first and last characters, so "(A101)" becomes "A101". The line must therefore
        // be at least two characters long.
        schedule.setClassRoomName(classRoom.substring(1, classRoom.length() - 1));

        // The third line counts as a week list only when it contains "周)" after its first
        // character; otherwise the course's range from the left-hand list is used.
        if (sessionInfoArrayList.size() > 2 && sessionInfoArrayList.get(2).indexOf("周)") > 0) {
            schedule.setWeekIndexList(sessionInfoArrayList.get(2));
        } else {
            /*如果这个课程的课程表中，没有独特的周次信息，则使用<起讫周次>的范围*/
            schedule.setWeekIndexList(courseInstance.getWeekNoRangeHint());
        }

        // A cell's rowspan is the number of consecutive sections it covers; without the attribute
        // it covers one section.
        int skipDow = tdElement.hasAttr("rowspan") ?
                Integer.parseInt(tdElement.attr("rowspan"))
                : 1;
        String title = tdElement.attr("id").trim();
        // The first character of the id is the 1-based section and the rest is the 1-based
        // weekday. With id "35" and rowspan 2, the sections run from index 2 to 3 and the weekday
        // index is 4. Only one digit is read for the section.
        int bgSection = Integer.parseInt(title.substring(0, 1)) - 1;
        schedule.setBeginSectionIndex(bgSection);
        schedule.setEndSectionIndex(bgSection + skipDow - 1);
        int whichDay = Integer.parseInt(title.substring(1)) - 1;
        schedule.setWeekdayIndex(whichDay);
        courseInstance.mergeCourseSchedule(schedule);
    }

}
