/*
 * Turns a page with two tables into course records. One is a plan table with a row per course
 * giving name, teacher and credit. The other is an arrange grid whose rows are weekdays and whose
 * columns are section blocks, each cell a run of div lines. isPageValid fails unless both tables
 * are present. parseCourses reads the plan rows and parseExtra reads the grid, and both merge
 * CourseInstance objects into the same ctInfo course collection.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CoursePlanScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(CoursePlanScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element courseInfoTable = document.select("table#CoursePlanTable").first();
        Element arrangeTable = document.select("table#ArrangeTable").first();
        if (courseInfoTable == null || arrangeTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务处首页 -> 教学管理系统 -> 学生选课 -> 学生选课课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseCourses() {
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "table#CoursePlanTable", "> tbody > tr");
        // Row 0 is skipped as the header. The loop has no increment: mergeAndAdvance merges the
        // course and returns the next row index, so progress depends entirely on that returned
        // value.
        for (int i = 1; i < trList.size();) {
            Element tr = trList.get(i);
            Elements tdList = tr.select("> td");

            CourseInstance course = new CourseInstance(ctInfo.getCtOption());
            // The helper fills the course name from cell 0 and returns an element whose own text
            // becomes the teacher name; the credit comes from column 2.
            Element td0 = ScheduleTextUtils.setCourseNameFromOwnText(tdList.get(0), course, tdList, 1);
            course.setTeacherName(td0.ownText().trim());
            course.setCredit(tdList.get(2).ownText().trim());

            i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, i, 1);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "table#ArrangeTable", "> tbody > tr");
        for (int i = 1; i < trList.size(); ++i) {
            Element tr = trList.get(i);
            // Rows after the header map to weekdays from 0, so table row 1 is weekday 0. Likewise
            // column j is grid block j - 1, with column 0 skipped.
            int weekdayIndex = i - 1;
            ArrayList<Element> tdList = tr.select("> td");
            for (int j = 1; j < tdList.size(); ++j) {
                Element td = tdList.get(j);
                int sectionIndex = j - 1;
                ArrayList<Element> divList = td.select("> div");
                // Cells with fewer than three divs are skipped.
                if (divList.size() < 3) continue;

                // Each pass of this loop collects one course block. The inner loop consumes divs
                // until it reaches a line ending in digits plus 周, then steps past it and breaks,
                // so the next pass starts at the following block. Divs after the last week line
                // build nothing.
                for (int k = 0; k < divList.size();) {
                    ArrayList<String> textList = new ArrayList<>();
                    String weekText = "";
                    for (; k < divList.size(); ++k) {
                        String text = divList.get(k).ownText().trim();
                        // A fully parenthesised line is kept only when it holds an odd/even
                        // marker, which is appended to the following week line; any other
                        // parenthesised line is dropped.
                        if (text.matches("^\\(.*\\)$")) {
                            if (text.indexOf("单周") > 0 || text.indexOf("双周") > 0) {
                                weekText = text;
                            }
                        } else if (text.matches(".*[0-9]+周$")) {
                            textList.add(text + weekText);

                            // A week line with no text before it leaves a single entry, so no
                            // course is built, though k still moves on.
                            if (textList.size() >= 2) {
                                if (textList.size() < 3) {
                                    // With two entries, if the week text is in last place (checked
                                    // without the odd/even marker appended to it), "未知" is inserted
                                    // as the classroom. Otherwise "1-17周" is appended as the weeks.
                                    boolean hasWeekText = text.matches(".*[0-9]+周$");
                                    if (hasWeekText) {
                                        // Inserting at index 1 keeps the week line third: [name,
                                        // 1-16周] becomes [name, 未知, 1-16周], the order read below.
                                        textList.add(1, "未知");
                                    } else {
                                        textList.add("1-17周");
                                    }
                                }

                                CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                                String courseInfo = textList.get(0);
                                int index = courseInfo.indexOf("班");
                                // Everything up to and including the first 班 is cut off unless 班
                                // is at the start, e.g. 数学1班线性代数 gives 线性代数.
                                if (index > 0)
                                    courseInfo = courseInfo.substring(index + 1);
                                course.setCourseName(courseInfo);

                                String classRoomInfo = textList.get(1);
                                index = classRoomInfo.lastIndexOf("(");
                                schedule.setClassRoomName((index > 0) ? classRoomInfo.substring(0, index) : classRoomInfo);

                                // The default span is two sections for the first five blocks and
                                // three after. A trailing parenthesis holding 节 overrides it:
                                // A101(3节) gives classroom A101 and span 3. The last character is
                                // taken as the closing parenthesis, and parseInt throws if the
                                // rest is not a number.
                                int sectionSpan = (sectionIndex < 5) ? 2 : 3;
                                if (index > 0) {
                                    String sectionSpanStr = classRoomInfo.substring(index + 1, classRoomInfo.length() - 1);
                                    if (sectionSpanStr.indexOf("节") > 0)
                                        sectionSpan = Integer.parseInt(sectionSpanStr.replace("节", ""));
                                }
                                schedule.setWeekdayIndex(weekdayIndex);
                                // Each grid block starts two sections further on: block 2 with
                                // span 2 covers sections 4 to 5, and with span 3 covers 4 to 6.
                                schedule.setBeginSectionIndex(sectionIndex * 2);
                                schedule.setEndSectionIndex(schedule.getBeginSectionIndex() + sectionSpan - 1);

                                String weekInfo = textList.get(2);
                                schedule.setWeekIndexList(weekInfo);

                                // The course goes into the same collection that parseCourses
                                // fills.
                                course.mergeCourseSchedule(schedule);
                                ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                            }
                            ++k;
                            break;
                        } else {
                            textList.add(text);
                        }
                    }
                }
            }
        }
    }
}
