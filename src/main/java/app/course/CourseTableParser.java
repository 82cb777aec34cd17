/*
 * Turns a jsoup timetable page into course instances stored in ctInfo. isPageValid and parseExtra
 * both locate the weekly grid through findScheduleTable, which finds the cell containing 星期日.
 * parseTermInfo reads the academic years and semester from the page title. parseCourses fills the
 * shared courses list from the course list table, one CiInfo per row. parseExtra needs that list
 * already filled: it attaches each grid slot to a matching CiInfo, then converts every CiInfo and
 * its slots into a CourseInstance with CiSchedule entries.
 */
package app.course;

import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiRemark;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.text.SectionNumberParser;

public class CourseTableParser
        extends BaseParser {

    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(CourseTableParser.class);

    /**
     * Course list rows in page order; each entry later collects its grid slots in csList and is
     * read back by parseExtra's conversion loop.
     */
    public List<CiInfo> courses = null;

    public CourseTableParser() {
        courses = new ArrayList<>();
    }

    @Override
    public boolean isPageValid() {

        // When the grid is missing, the result code and user message are set before returning
        // false.
        Element scheduleTable = findScheduleTable();
        if (scheduleTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：登录教务 -> 学生-课业信息 -> 在线教学安排 -> 选课情况(课表)，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {

        // The first element whose own text contains 学期课程表 is the title; if there is none, term
        // info is left untouched.
        Element titleCell = document.select(":containsOwn(学期课程表)").first();
        if (titleCell != null) {
            String title = titleCell.ownText();
            List<Integer> numbers = SectionNumberParser.parseNumbers(title);
            // The first three numbers in the title are taken as begin year, end year and semester
            // number, so a title with fewer is logged and skipped.
            if (numbers.size() < 3) {
                LOG.warn("invalid college year and semester: {}", title);
                return;
            }

            ctInfo.getYearSemester().setCollegeYearBegin(String.valueOf(numbers.get(0)));
            ctInfo.getYearSemester().setCollegeYearEnd(String.valueOf(numbers.get(1)));
            ctInfo.getYearSemester().setSemester(SemesterAliases.normalize(String.valueOf(numbers.get(2))));
        }
    }

    @Override
    public void parseCourses() {

        // The list table is reached by climbing three parents from the first element whose own
        // text contains 上课时间.
        Element listTable = null;
        Elements cells = document.getElementsByTag("td");
        for (Element cell : cells) {
            Element label = cell.select(":containsOwn(上课时间)").first();
            if (label != null) {
                listTable = label.parent().parent().parent();
                break;
            }
        }

        Elements tr_list = listTable.getElementsByTag("tr");
        // Row 0 is the header; each data row needs at least 14 cells, and cell 2 is not read.
        for (int trIndex = 1; trIndex < tr_list.size(); trIndex++) {
            Element tr = tr_list.get(trIndex);

            Elements td_list = tr.getElementsByTag("td");
            CiInfo ci = new CiInfo();

            ci.campus = td_list.get(0).text().trim();
            ci.courseName = td_list.get(1).text().trim();
            ci.weekNoRange = td_list.get(3).text().trim();
            ci.classRoomName = td_list.get(4).text().trim();
            ci.courseTime = td_list.get(5).text().trim();
            ci.credit = td_list.get(6).text().trim();
            ci.courseHour = td_list.get(7).text().trim();
            ci.courseHourWeek = td_list.get(8).text().trim();
            ci.courseHourWeekTest = td_list.get(9).text().trim();
            ci.examManner = td_list.get(10).text().trim();
            ci.teacherName = td_list.get(11).text().trim();
            ci.selectManner = td_list.get(12).text().trim();
            ci.remark = td_list.get(13).text().trim();

            courses.add(ci);
        }
    }

    @Override
    public void parseExtra() {

        Element scheduleTable = findScheduleTable();
        // The same grid lookup as isPageValid runs again here.
        for (Element tr : scheduleTable.select("tr")) {
            // Rows with fewer than two children are skipped because the section label is read from
            // child 0 or child 1.
            if (tr.childrenSize() < 2) {
                continue;
            }

            Elements td_list = tr.select("td[valign=top]");
            // Only rows with at least seven top-aligned cells hold day slots; a cell's position
            // among them becomes the weekday index.
            if (td_list.size() < 7) {
                continue;
            }

            List<Integer> sections = new ArrayList<>();
            // The label comes from the first child if its text has 节, otherwise the second; e.g.
            // "34节" maps to zero-based sections 2 and 3, and any unknown label falls back to 0 and
            // 1.
            String sectionLabel = (tr.child(0).text().contains("节") ? tr.child(0) : tr.child(1)).text().trim();
            if (sectionLabel.equals("12节")) {
                sections.add(0);
                sections.add(1);
            } else if (sectionLabel.equals("34节")) {
                sections.add(2);
                sections.add(3);
            } else if (sectionLabel.equals("56节")) {
                sections.add(4);
                sections.add(5);
            } else if (sectionLabel.equals("78节")) {
                sections.add(6);
                sections.add(7);
            } else if (sectionLabel.equals("910节")) {
                sections.add(8);
                sections.add(9);
            } else if (sectionLabel.equals("1112节")) {
                sections.add(10);
                sections.add(11);
            } else {
                sections.add(0);
                sections.add(1);
            }

            for (int columnIndex = 0; columnIndex < td_list.size(); columnIndex++) {
                Element td = td_list.get(columnIndex);
                // One cell can hold several courses separated by a dashed line between <br> tags;
                // each block is then split into lines on <br>.
                String[] htmlArr = td.html().split("<br>--------------------<br>");
                for (String html : htmlArr) {
                    String[] lines = html.split("<br>");
                    if (lines.length < 3 /* 至少：课程名：教师名，教室名，周次 */) {
                        continue;
                    }

                    CsInfo cs = new CsInfo();
                    cs.weekdayIndex = columnIndex; // 星期列序号
                    cs.sectionIndexBegin = sections.get(0); // 开始节
                    cs.sectionIndexEnd = sections.get(1); // 结束节

                    // The first line holds the course name and, after a full-width colon, the
                    // teacher; without the colon the teacher is left empty.
                    String[] nameTeacherArr = lines[0].split("：");
                    cs.courseName = nameTeacherArr[0].trim(); // 课程名
                    cs.teacherName = nameTeacherArr.length > 1 ? nameTeacherArr[1].trim() : ""; // 教师名

                    // Unlike the name and teacher, the classroom text is stored without trimming.
                    cs.classRoomName = lines[1]; // 教室名

                    String weekText = lines[2];
                    if (weekText.indexOf("单周") >= 0) {
                        cs.weekNoRangePrefix = "单";
                    }
                    // If both 单周 and 双周 appear, this later check wins and the prefix becomes 双.
                    if (weekText.indexOf("双周") >= 0) {
                        cs.weekNoRangePrefix = "双";
                    }

                    // 删除["7-8周(单周)", "16周(单周)"]这样的尾巴
                    int suffixIndex = weekText.indexOf("周(");
                    // The fallback cuts at 周 followed directly by a tag; e.g. "7-8周(单周)" has 周( at
                    // index 3 and becomes "7-8".
                    if (suffixIndex < 0) {
                        suffixIndex = weekText.indexOf("周<");
                    }
                    // A match at index 0 is not cut, so the text stays whole.
                    if (suffixIndex > 0) {
                        weekText = weekText.substring(0, suffixIndex);
                    }

                    cs.weekNoRange = weekText;

                    // A fourth line containing 实验 marks the slot as a lab session.
                    if (lines.length > 3) {
                        String extraLine = lines[3];
                        if (extraLine.indexOf("实验") >= 0) {
                            cs.isTest = true;
                        }
                    }
                    // The slot goes to the first course with the same name and exactly the same
                    // week range; a course with the same name but a different range is passed
                    // over, and setting cs to null marks the slot as matched.
                    for (CiInfo ci : courses) {
                        if (!cs.courseName.equals(ci.courseName)) {
                            continue;
                        }

                        if (cs.weekNoRange.equals(ci.weekNoRange)) {
                            ci.csList.add(cs);
                            if (cs.isTest) {
                                ci.isTest = true;
                            }

                            cs = null;
                            break;
                        }
                    }

                    // 未匹配到课程时记录下来
                    if (cs != null) {
                        ctInfo.getParseDesc().descriptions.add(ParseUtils.newBuilderFrom("无法识别：").append(cs.courseName).toString());
                    }
                }
            }
        }

        // Conversion builds one CourseInstance per list row; a course with any lab slot gets 实验
        // appended to its name.
        for (CiInfo ci : courses) {
            CourseInstance targetCi = new CourseInstance(ctInfo.getCtOption());
            if (ci.isTest) {
                targetCi.setCourseName(ci.courseName + "实验");
            } else {
                targetCi.setCourseName(ci.courseName);
            }

            targetCi.setCredit(ci.credit);
            targetCi.setTeacherName(ci.teacherName);

            // The remark keeps the list table's own week range and time text, independent of the
            // grid slots.
            targetCi.getRemark().setCourseTime(ParseUtils.newBuilderFrom("周次：").append(ci.weekNoRange).append("；上课时间：").append(ci.courseTime).toString());
            targetCi.setCourseAttribute(ci.examManner);

            CiRemark ciRemark = targetCi.getRemark();
            // Only non-empty fields are added, in a fixed order, each after its label.
            String otherInfo = "";
            if (ci.campus.length() > 0) {
                otherInfo = TimetableHelper.newBuilderOfTwo(otherInfo, "校区：").append(ci.campus).toString();
            }
            if (ci.courseHour.length() > 0) {
                otherInfo = TimetableHelper.newBuilderOfTwo(otherInfo, "；学时：").append(ci.courseHour).toString();
            }
            if (ci.courseHourWeek.length() > 0) {
                otherInfo = TimetableHelper.newBuilderOfTwo(otherInfo, "；周学时：").append(ci.courseHourWeek).toString();
            }
            if (ci.courseHourWeekTest.length() > 0) {
                otherInfo = TimetableHelper.newBuilderOfTwo(otherInfo, "；实验周学时：").append(ci.courseHourWeekTest).toString();
            }
            if (ci.selectManner.length() > 0) {
                otherInfo = TimetableHelper.newBuilderOfTwo(otherInfo, "；选课方式：").append(ci.selectManner).toString();
            }
            if (ci.remark.length() > 0) {
                otherInfo = TimetableHelper.newBuilderOfTwo(otherInfo, "；混合式教学：").append(ci.remark).toString();
            }
            ciRemark.setOtherInfo(otherInfo);

            List<CsInfo> csList = ci.csList;
            for (CsInfo cs : csList) {
                CiSchedule csTarget = new CiSchedule(ctInfo.getCtOption());
                csTarget.setClassRoomName(cs.classRoomName);
                csTarget.setTeacherName(cs.teacherName);
                csTarget.setWeekdayIndex(cs.weekdayIndex);
                csTarget.setBeginSectionIndex(cs.sectionIndexBegin);
                csTarget.setEndSectionIndex(cs.sectionIndexEnd);

                // The odd/even prefix is glued in front of the range, e.g. "单" + "7-8" gives
                // "单7-8".
                csTarget.setWeekIndexList(cs.weekNoRangePrefix + cs.weekNoRange);

                targetCi.mergeCourseSchedule(csTarget);
            }

            if (csList.size() <= 0) {
                // 该课程无上课数据，但需要将周次记录下来
                CiSchedule csTarget = new CiSchedule(ctInfo.getCtOption());
                csTarget.setWeekIndexList(ci.weekNoRange);
                targetCi.mergeCourseSchedule(csTarget);
            }

            // Each converted course is merged into the shared course instance collection.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(targetCi);
        }
    }

    /**
     * Returns the element three parents above the first 星期日 label found in a td, or null when no
     * td contains that label.
     */
    public Element findScheduleTable() {

        Elements cells = document.getElementsByTag("td");
        for (Element cell : cells) {
            Element label = cell.select(":containsOwn(星期日)").first();
            if (label != null) {
                return label.parent().parent().parent();
            }
        }
        return null;
    }
}
