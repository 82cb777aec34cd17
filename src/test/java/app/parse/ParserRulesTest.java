/*
 * Checks the timetable and grade import rules by feeding small pages or texts to the parsers and
 * comparing text renderings of what they read. Three helpers render the bare rules: weeks as a
 * zero-based index list, sections as "begin-end", and terms as "begin-end semester". Page tests
 * run a parser over a new CtInfo through parse, parsed or parsedTerm, then flatten every schedule
 * with courseLines into "name weekday begin-end weeks teacher room" lines, where weekday and
 * section indexes also count from zero. The registry tests require PlatformRegistry and
 * ParserRegistry to be populated when the class loads.
 */
package app.parse;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CtInfo;
import com.velnovik.parser.cyvavex.bean.ct.CtOption;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.normalize.CollegeYearSemester;
import app.platforms.PlatformRegistry;
import cool.welearn.xsz.AppTestBase;
import cyvavex.registry.ParserRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** The rules users' imports rest on: week ranges, sections, term texts, and the parsers the registries hand out. */
public class ParserRulesTest extends AppTestBase {

    /**
     * Renders the week list that CiSchedule.setWeekIndexList builds from a week text, using a
     * fresh CtOption each time so no earlier call can affect the result.
     */
    static String weeks(String text) {
        CiSchedule cs = new CiSchedule(new CtOption());
        cs.setWeekIndexList(text);
        return cs.getWeekIndexList().toString();
    }

    /**
     * Renders the zero-based first and last section read by setBeginEndSectionIndex, joined by a
     * dash, so "01-02节" comes back as "0-1".
     */
    static String sections(String text) {
        CiSchedule cs = new CiSchedule(new CtOption());
        cs.setBeginEndSectionIndex(text);
        return cs.getBeginSectionIndex() + "-" + cs.getEndSectionIndex();
    }

    /**
     * Renders the college years and semester name that parseSemesterText writes into a fresh
     * CollegeYearSemester.
     */
    static String term(String text) {
        CollegeYearSemester term = new CollegeYearSemester();
        term.parseSemesterText(text);
        return term.collegeYearBegin + "-" + term.collegeYearEnd + " " + term.semester;
    }

    /**
     * Weeks count from zero, so week 1 is index 0. Odd and even markers pick within the range by
     * the real week number: "2-16(双周)" keeps weeks 2, 4 … 16, which is [1, 3 … 15]. "3-8双" gives
     * only weeks 4, 6 and 8. Commas, spaces and semicolons separate the parts, so "1 3 5;10-11"
     * gives [0, 2, 4, 9, 10]. Chinese numerals also work: "第一至八周" gives the first eight indexes.
     */
    @Test
    public void weekTextsGiveZeroBasedWeeksWithOddEvenAndListedParts() {
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15]", weeks("1-16(周)"));
        assertEquals("[1, 3, 5, 7, 9, 11, 13, 15]", weeks("2-16(双周)"));
        assertEquals("[0, 2, 4, 6, 8, 10, 12, 14]", weeks("1-16周(单)"));
        assertEquals("[3, 5, 7]", weeks("3-8双"));
        assertEquals("[0, 1, 2, 3, 5, 6, 7, 8]", weeks("1-4周,6-9周"));
        assertEquals("[0, 2, 4, 9, 10]", weeks("1 3 5;10-11"));
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7]", weeks("第一至八周"));
    }

    /**
     * When no option carries selected, the first option shown is used, so "2023-2024-2" gives the
     * second semester even though the table is empty.
     */
    @Test
    public void kbTableTermWithNoOptionMarkedSelectedIsTheFirstOneShown() {
        String page = "<select id=\"xnxqh\"><option>2023-2024-2</option><option>2023-2024-1</option></select>"
                + "<table id=\"kbtable\"><tr><th></th></tr></table>";
        assertEquals("2023-2024 第二学期", parsedTerm(new app.timetable.parse.KbTableParser(), page));
    }

    /**
     * The "(必修)" line between the name and the teacher becomes the course attribute and is not
     * merged into the name. "1-2(周)[01-02节]" gives weeks [0, 1] and sections 0-1, and the first td
     * after the row header gives weekday 0.
     */
    @Test
    public void kbTableCellWithAnAttributeLineGivesItsSchedule() {
        String page = "<select id=\"xnxq01id\"><option selected=\"selected\">2023-2024-2</option></select>"
                + "<table id=\"kbtable\"><tr><th></th></tr><tr><th>第一大节</th><td><div class=\"kbcontent\">高等数学<br>(必修)<br>"
                + "<font title=\"老师\">李老师</font><br><font title=\"周次(节次)\">1-2(周)[01-02节]</font><br>"
                + "<font title=\"教室\">A101</font></div></td><td></td><td></td><td></td><td></td><td></td><td></td></tr></table>";
        CtInfo info = parse(new app.timetable7.KbTableAttributeParser(), page);
        assertEquals(List.of("高等数学 0 0-1 [0, 1] 李老师 A101"), courseLines(info));
        assertEquals("必修", info.getCourseInstanceJson().getCourseInstanceList().get(0).getCourseAttribute());
    }

    /**
     * Only the task list and the arranged grid are present. Monday's title "(1-16,教1-101)" gives
     * the weeks and the room, and the teacher is read from the parentheses after the course code.
     */
    @Test
    public void galraTraPageWithoutTheCalendarStillGivesItsCourses() {
        CtInfo info = parse(new parser.timetable.GalraTraTimetableParser(), "<html><body>"
                + taskLessonList("<td>1</td><td>A0001</td><td>高等数学</td><td>4.0</td><td>A0001-01</td><td>必修</td><td></td>")
                + arrangedGrid("高等数学(A0001)(李老师);(1-16,教1-101)", "") + "</body></html>");
        assertEquals(List.of("高等数学 0 0-1 " + WEEKS_1_16 + " 李老师 教1-101"), courseLines(info));
    }

    /**
     * Section numbers also count from zero, and a single section gives the same begin and end:
     * "第十一节" is 10-10. A reversed range is put in order, so "5-3" gives sections 3 to 5, which is
     * 2-4.
     */
    @Test
    public void sectionTextsGiveZeroBasedFirstAndLastSection() {
        assertEquals("0-1", sections("01-02节"));
        assertEquals("2-3", sections("第三、四节"));
        assertEquals("9-11", sections("第十至十二节"));
        assertEquals("10-10", sections("第十一节"));
        assertEquals("2-4", sections("5-3"));
    }

    /**
     * Year pairs may be joined by "-" or "~". Two-digit years are widened to four digits, so
     * "23-24-上" gives 2023-2024, and "上" counts as the first semester. A season word such as "秋季"
     * is kept as its own semester name and is not mapped to a number.
     */
    @Test
    public void termTextsGiveTheCollegeYearsAndTheSemester() {
        assertEquals("2024-2025 第一学期", term("2024-2025-1"));
        assertEquals("2023-2024 第二学期", term("2023-2024学年第2学期"));
        assertEquals("2023-2024 第二学期", term("2023~2024学年 第二学期"));
        assertEquals("2023-2024 秋季学期", term("2023-2024 秋季"));
        assertEquals("2023-2024 第一学期", term("23-24-上"));
    }

    /** Parses the page with the parser and lists its schedules as "name weekday begin-end weeks teacher room". */
    static List<String> parsed(BaseParser parser, String html) {
        // The third argument is the string "null", the same as in the other parse helpers.
        CtInfo info = new CtInfo();
        parser.parse(info, html, "null");
        // Fails unless the parser reports code 0, with the parser's message shown as the failure
        // text. parse only checks tryOtherParser, and parsedTerm checks nothing.
        assertEquals(info.getParseResult().msg, 0, info.getParseResult().code);
        return courseLines(info);
    }

    /** Each course as "name weekday begin-end weeks teacher room", one line per schedule. */
    static List<String> courseLines(CtInfo info) {
        // Each schedule of each course becomes one line, so a course with two schedules produces
        // two lines that share the name.
        List<String> lines = new ArrayList<>();
        for (CourseInstance ci : info.getCourseInstanceJson().getCourseInstanceList()) {
            for (CiSchedule cs : ci.getScheduleList()) {
                lines.add(ci.getCourseName() + " " + cs.getWeekdayIndex() + " " + cs.getBeginSectionIndex() + "-"
                        + cs.getEndSectionIndex() + " " + cs.getWeekIndexList() + " " + cs.getTeacherName() + " "
                        + cs.getClassRoomName());
            }
        }
        return lines;
    }

    /** Parses the page with the parser and gives the term it read. */
    static String parsedTerm(BaseParser parser, String html) {
        // Reads only the term. Its result is not checked, so a term test can still pass when the
        // page holds no courses.
        CtInfo info = new CtInfo();
        parser.parse(info, html, "null");
        return info.getYearSemester().collegeYearBegin + "-" + info.getYearSemester().collegeYearEnd + " "
                + info.getYearSemester().semester;
    }

    /**
     * The zero-based rendering of weeks 1 to 16, which many of the page tests expect.
     */
    static final String WEEKS_1_16 = "[0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15]";

    @Test
    public void courseSelectionResultRowsReadTimeAndPlaceFromTheirLastCells() {
        // The eleven attribute cells shared by both layouts. Together with the leading row-number
        // cell they fill columns 0 to 11, so the time cells start at column 12, and the teacher
        // comes from the ninth attribute cell.
        String attributes = "<td>高等数学</td><td>x</td><td>x</td><td>B0101</td><td>4.0</td><td>必修</td><td>01</td>"
                + "<td>考试</td><td>李老师</td><td>初修</td><td>已选</td>";
        // The narrow layout: weeks, weekday and sections in one cell, the place after it.
        String narrow = "<div id=\"lastmenu\">选课结果</div><table id=\"infoTable\"><thead><tr><th>序号</th></tr></thead>"
                + "<tbody><tr><td rowspan=\"1\">1</td>" + attributes
                + "<td>1-16周&gt;&gt;星期一&gt;&gt;1-2节</td><td>教1-101</td></tr></tbody></table>";
        // In the narrow layout the time cell is split at "&gt;&gt;" into "1-16周", "星期一" and
        // "1-2节", and the cell after it is used as the room.
        assertEquals(List.of("高等数学 0 0-1 " + WEEKS_1_16 + " 李老师 教1-101"),
                parsed(new app.parser.schedule.CourseScheduleParser(), narrow));

        // The wide layout (周次 in header column 12): a second time row holds only the six tail cells.
        StringBuilder header = new StringBuilder();
        // The header has 18 columns, and only column 12 is labelled 周次, which matches the first
        // time cell once the row number and the eleven attributes come before it.
        for (int i = 0; i < 18; i++) {
            header.append("<th>").append(i == 12 ? "周次" : "列" + i).append("</th>");
        }
        // The first row spans two rows. The second row carries only the six tail cells (weeks,
        // weekday, sections and three place parts) and takes its name and teacher from the row
        // above. The place parts are joined with " > ".
        String wide = "<div id=\"lastmenu\">选课结果</div><table id=\"infoTable\"><thead><tr>" + header + "</tr></thead>"
                + "<tbody><tr><td rowspan=\"2\">1</td>" + attributes
                + "<td>1-16</td><td>星期一</td><td>1-2节</td><td>南校区</td><td>教1</td><td>101</td></tr>"
                + "<tr><td>1-8</td><td>星期三</td><td>3-4节</td><td>南校区</td><td>教2</td><td>202</td></tr>"
                + "</tbody></table>";
        // The second time row gives Wednesday as weekday 2, "3-4节" as 2-3, and "1-8" as indexes 0
        // to 7.
        assertEquals(List.of("高等数学 0 0-1 " + WEEKS_1_16 + " 李老师 南校区 > 教1 > 101",
                        "高等数学 2 2-3 [0, 1, 2, 3, 4, 5, 6, 7] 李老师 南校区 > 教2 > 202"),
                parsed(new app.parser.schedule.CourseScheduleParser(), wide));
    }

    /**
     * Cell ids have the form "weekday-section", so id "2-3" is read as weekday 1 and section 2-2,
     * not the other way round.
     */
    @Test
    public void classicGridCellIdsGiveTheWeekdayBeforeTheSection() {
        // The first cell, "3", holds the row's section number, and the seven cells after it are
        // Monday to Sunday.
        StringBuilder row = new StringBuilder("<tr><td>3</td>");
        for (int day = 1; day <= 7; day++) {
            row.append("<td id=\"").append(day).append("-3\"><div class=\"content\">");
            // Only Tuesday gets a course. Its title holds labelled lines separated by newlines for
            // the name, weeks, teacher and place, and the six other cells stay empty.
            if (day == 2) {
                row.append("<div class=\"kbdiv\" title=\"课程名称：高等数学\n周次：1-16\n授课教师：李老师\n教学场地：教1-101\"></div>");
            }
            row.append("</div></td>");
        }
        String page = "<table class=\"kb\"><tr><th>节次</th></tr>" + row + "</tr></table>";
        assertEquals(List.of("高等数学 1 2-2 " + WEEKS_1_16 + " 李老师 教1-101"),
                parsed(new app.parser.jwc.ClassicTimetableParser(), page));
    }

    @Test
    public void graduateCourseListStartsBelowItsTermRow() {
        // The first row holds only the term text across nine columns, so course rows begin below
        // it. The name cell "数值分析|01班" is cut at "|", and "星期三[3-4节]" gives weekday 2 and sections
        // 2-3.
        String page = "<div id=\"yxkcGrid\"><table><tr><td colspan=\"9\">2023-2024学年第一学期</td></tr>"
                + "<tr><td>1</td><td>S0101</td><td>数值分析|01班</td><td>48</td><td>3</td><td>王老师</td><td>数学学院</td>"
                + "<td>学位课</td><td>1-16周 星期三[3-4节]教2-201</td></tr></table></div>";
        assertEquals(List.of("数值分析 2 2-3 " + WEEKS_1_16 + " 王老师 教2-201"),
                parsed(new app.timetable.GraduateCourseParser(), page));
    }

    @Test
    public void gridCellsWithoutACourseAreSkipped() {
        // The Monday cell with id "1#1" spans two rows and so covers sections 0-1. The empty
        // Tuesday cell "1#2" must add no course.
        String kbGrid = "<table id=\"kcbgridbf\"><tr><th>节</th><th>星期一</th><th>星期二</th></tr>"
                + "<tr><td>1</td><td id=\"1#1\" rowspan=\"2\">高等数学{1-16周 李老师 教1-101}</td><td id=\"1#2\"></td></tr>"
                + "</table>";
        assertEquals(List.of("高等数学 0 0-1 " + WEEKS_1_16 + " 李老师 教1-101"),
                parsed(new app.parse.grid.KbGridParser(), kbGrid));

        // The term row and the weekday row come first. The empty Monday cell adds nothing, and the
        // filled cell in the second day column gives weekday 1.
        String courseList = "<table><tr><td colspan=\"3\">2023-2024学年第一学期 课程表</td></tr>"
                + "<tr><td></td><td>星期一</td><td>星期二</td></tr>"
                + "<tr><td>1-2节</td><td></td><td><font>大学英语<br>1-16周<br>赵老师<br>外语楼301</font></td></tr></table>";
        assertEquals(List.of("大学英语 1 0-1 " + WEEKS_1_16 + " 赵老师 外语楼301"),
                parsed(new app.timetable.CourseListTimetable(), courseList));
    }

    @Test
    public void singleYearTermLabelsRunToTheFollowingYear() {
        // A label such as "2023 1课表" names one year, which is read as the 2023-2024 college year,
        // and "1" is read as the first semester.
        String classGrid = "<span id=\"quary_b_class_01_Label1\">《计科2101班》2023 1课表</span>"
                + "<table id=\"quary_b_class_01_GridView1\"><tr><th>课程</th></tr></table>";
        assertEquals("2023-2024 第一学期", parsedTerm(new app.timetable.ClassGridViewParser(), classGrid));

        // "2023学年 秋季学期" also runs to the following year and keeps "秋季学期" as its semester name.
        String query = "<div class=\"gl-main\"><div><h1>2023学年 秋季学期</h1></div></div>"
                + "<div id=\"table-bot\"><table><thead><tr><th colspan=\"1\">星期日</th></tr></thead>"
                + "<tbody></tbody></table></div>";
        assertEquals("2023-2024 秋季学期", parsedTerm(new app.timetable.TimetableQueryParser(), query));
    }

    @Test
    public void theSelectedTermOptionIsTheImportedTerm() {
        // The option marked selected wins over the first option and over the later ones.
        String dayList = "<div id=\"main\"><div class=\"inquiry\"><select><option>2022-2023学年度第二学期</option>"
                + "<option selected>2023-2024学年度第一学期</option><option>2023-2024学年度第二学期</option></select></div>"
                + "<div class=\"course-list\"></div></div>";
        assertEquals("2023-2024 第一学期", parsedTerm(new app.timetable.DayListScheduleParser(), dayList));

        String myCourses = "<select id=\"myXnxqSelect\"><option>2023-2024-2</option>"
                + "<option selected>2023-2024-1</option></select>"
                + "<div id=\"xsjxrwDiv\"><table><tr><th>课程号</th></tr></table></div>";
        assertEquals("2023-2024 第一学期", parsedTerm(new app.timetable.MyCourseTableParser2(), myCourses));
    }

    /**
     * The odd-week marker "(单周)" sits on its own line ahead of "1-16周" and still narrows that
     * range to weeks 1, 3 … 15. The class prefix "计科2101班" is removed from the name. With no
     * teacher or room given, both read "未知".
     */
    @Test
    public void anOddWeekMarkerKeepsTheWeeksOfATwoLineCourse() {
        String page = "<table id=\"CoursePlanTable\"><tr><th>课程</th></tr></table>"
                + "<table id=\"ArrangeTable\"><tr><th></th><th>1-2节</th></tr>"
                + "<tr><td>星期一</td><td><div>计科2101班高等数学</div><div>(单周)</div><div>1-16周</div></td></tr></table>";
        assertEquals(List.of("高等数学 0 0-1 [0, 2, 4, 6, 8, 10, 12, 14] 未知 未知"),
                parsed(new app.timetable.CoursePlanScheduleParser(), page));
    }

    /** A ZhengFang (正方) "学生课表查询" grid: Monday 1-2 and Wednesday 3-4 (even weeks). */
    static final String ZHENG_FANG_GRID = "<html><body><table id=\"kbgrid_table_0\"><tbody>"
            + "<tr><td colspan=\"9\"><div class=\"timetable_title\"><h6 class=\"pull-left\">2023-2024学年第2学期</h6>"
            + "<h6 class=\"pull-right\">张同学的课表</h6></div></td></tr>"
            + "<tr><td></td><td></td><td><span class=\"index\">星期一</span></td><td><span class=\"index\">星期二</span></td>"
            + "<td><span class=\"index\">星期三</span></td></tr>"
            + "<tr><td rowspan=\"2\">上午</td><td><span class=\"festival\">1</span></td>"
            + "<td id=\"1-1\" rowspan=\"2\" class=\"td_wrap\"><div class=\"timetable_con text-left\">"
            + "<span class=\"title\"><font style=\"color: blue;\">高等数学B(二)</font></span>"
            + "<p><span class=\"glyphicon glyphicon-time\" title=\"节/周\"></span><font color=\"blue\"> (1-2节)1-16周</font></p>"
            + "<p><span class=\"glyphicon glyphicon-map-marker\" title=\"上课地点\"></span><font color=\"blue\"> 教1-101</font></p>"
            + "<p><span class=\"glyphicon glyphicon-user\" title=\"教师 \"></span><font color=\"blue\"> 李老师</font></p></div></td>"
            + "<td id=\"2-1\" class=\"td_wrap\"></td>"
            + "<td id=\"3-3\" rowspan=\"2\" class=\"td_wrap\"><div class=\"timetable_con text-left\">"
            + "<span class=\"title\"><font>大学物理实验</font></span>"
            + "<p><span class=\"glyphicon glyphicon-time\" title=\"节/周\"></span><font> (3-4节)2-16周(双)</font></p>"
            + "<p><span class=\"glyphicon glyphicon-map-marker\" title=\"上课地点\"></span><font> 理科楼B203</font></p>"
            + "<p><span class=\"glyphicon glyphicon-user\" title=\"教师 \"></span><font> 王老师</font></p></div></td></tr>"
            + "</tbody></table></body></html>";

    /**
     * Takes the first class that PlatformRegistry lists under "ZhengFang" and builds it by
     * reflection, so the test follows whatever parser the registry puts first for that type.
     */
    @Test
    public void zhengFangGridPageIsReadByTheFirstParserOfItsType() throws Exception {
        // The cast fails the test if the first registered class is not a BaseParser.
        BaseParser parser = (BaseParser) PlatformRegistry.INSTANCE.platformClasses.get("ZhengFang")[0].newInstance();
        CtInfo info = parse(parser, ZHENG_FANG_GRID);

        // parse only rules out tryOtherParser, so success is checked here as well.
        assertEquals(0, info.getParseResult().code);
        assertEquals("2023-2024 第二学期", info.getYearSemester().collegeYearBegin + "-"
                + info.getYearSemester().collegeYearEnd + " " + info.getYearSemester().semester);
        assertEquals(List.of(
                "高等数学B(二) 0 0-1 [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15] 李老师 教1-101",
                "大学物理实验 2 2-3 [1, 3, 5, 7, 9, 11, 13, 15] 王老师 理科楼B203"), courseLines(info));
    }

    /**
     * Fails if the parser asks for another parser to be tried, but does not check the result code.
     */
    static CtInfo parse(BaseParser parser, String html) {
        CtInfo info = new CtInfo();
        parser.parse(info, html, "null");
        assertFalse(info.getParseResult().tryOtherParser);
        return info;
    }

    /** A "courseTable" grid: each card holds the course code, the course name, then "weeks sections room building teacher". */
    @Test
    public void courseTableGridCardsKeepTheirOwnCourseNames() {
        // The number in each td-content class gives the weekday, so "td-content 2" is Wednesday.
        // The third span is read as weeks, sections, room, building and teacher, and the room is
        // written as "building.room", for example 教1.101. "2-16" without an even marker keeps
        // every week from 2 to 16.
        CtInfo info = parse(new app.timetable5.GridCourseTableParser(), "<html><body>"
                + "<select id=\"allSemesters\"><option selected=\"selected\">2023-2024学年第二学期</option></select>"
                + "<table class=\"table courseTable\"><tr><th></th><th>星期一</th><th>星期三</th></tr>"
                + "<tr><td class=\"td-content 0\"><div class=\"tdHtml\"><span>A0001</span><span>高等数学</span>"
                + "<span>1-16 1-2 101 教1 李老师</span></div></td>"
                + "<td class=\"td-content 2\"><div class=\"tdHtml\"><span>B0002</span><span>大学英语</span>"
                + "<span>2-16 3-4 203 外语楼 王老师</span></div></td></tr></table></body></html>");

        assertEquals(List.of(
                "高等数学 0 0-1 [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15] 李老师 教1.101",
                "大学英语 2 2-3 [1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15] 王老师 外语楼.203"),
                courseLines(info));
    }

    /** A tasklesson course list (one td row each) beside the arranged grid. */
    static String taskLessonList(String... rows) {
        // Rows alternate between the griddata-even and griddata-odd classes, starting with even at
        // index 0.
        StringBuilder html = new StringBuilder("<div id=\"tasklesson\"><div class=\"grid\"><table class=\"gridtable\"><tbody>");
        for (int i = 0; i < rows.length; i++) {
            html.append("<tr class=\"griddata-").append(i % 2 == 0 ? "even" : "odd").append("\">")
                    .append(rows[i]).append("</tr>");
        }
        return html.append("</tbody></table></div></div>").toString();
    }

    /** The arranged grid (galraTraCourseTable, four sections a day): Monday 1-2 and Wednesday 3-4. */
    static String arrangedGrid(String mondayTitle, String wednesdayTitle) {
        // Cell ids run through the week in steps of four sections per day. TD0_0 is Monday from
        // section 0, and TD10_0 = 2×4 + 2 is Wednesday from section 2. rowspan 2 makes each cell
        // two sections long, and the three empty rows bring the grid to four section rows.
        return "<table id=\"galraTraCourseTable\"><tbody>"
                + "<tr><td id=\"TD0_0\" class=\"infoTitle\" rowspan=\"2\" title=\"" + mondayTitle + "\"></td>"
                + "<td id=\"TD10_0\" class=\"infoTitle\" rowspan=\"2\" title=\"" + wednesdayTitle + "\"></td></tr>"
                + "<tr></tr><tr></tr><tr></tr></tbody></table>";
    }

    @Test
    public void galraTraGridTitlesWithFullWidthOrNoParenthesesAreRead() {
        // Monday's teacher sits in full-width parentheses "（李老师）" and is still read. Wednesday's
        // title has no parentheses at all, so its teacher reads "未知", while "2-16" still gives its
        // weeks and room.
        CtInfo info = parse(new app.timetable5.GalraTraGridParser(), "<html><body>"
                + taskLessonList("<td>1</td><td>A0001</td><td>高等数学</td><td>4.0</td><td>A0001-01</td><td>必修</td><td></td>",
                        "<td>2</td><td>B0002</td><td>大学英语</td><td>2.0</td><td>B0002-03</td><td>必修</td><td></td>")
                + arrangedGrid("高等数学（李老师）;(1-16,教1-101)", "大学英语;(2-16,外语楼203)") + "</body></html>");

        assertEquals(List.of(
                "高等数学 0 0-1 [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15] 李老师 教1-101",
                "大学英语 2 2-3 [1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15] 未知 外语楼203"),
                courseLines(info));
    }

    @Test
    public void aGridEntryForACourseMissingFromTheTaskListIsSkipped() {
        // The task list names only B0002. The Wednesday entry for C0003 has no task-list row, so
        // it is dropped, and the parse still reports code 0.
        CtInfo info = parse(new app.timetable5.TaskLessonFallbackParser(), "<html><body>"
                + taskLessonList("<td>1</td><td>B0002</td><td>2.0</td><td>王老师</td><td>1-16</td><td>大学英语</td>"
                        + "<td></td><td>王老师</td>")
                + arrangedGrid("大学英语(B0002)(王老师);(1-16,外语楼203)", "形势与政策(C0003)(赵老师);(1-8,礼堂)")
                + "</body></html>");

        assertEquals(0, info.getParseResult().code);
        assertEquals(List.of("大学英语 0 0-1 [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15] 王老师 外语楼203"),
                courseLines(info));
    }

    @Test
    public void everySchoolSystemTypeIsOfferedTheGradeParsers() {
        // Each platform type must map to the very same GRADE_PARSERS array object, not to an equal
        // copy, and the type name is used as the failure message.
        for (String type : PlatformRegistry.INSTANCE.platformClasses.keySet()) {
            assertSame(type, ParserRegistry.GRADE_PARSERS, ParserRegistry.instance.cyvavexTypeParsers.get(type));
        }
        // Also fixes parser.grade2.GradeParser as the first grade parser for "ZhengFang".
        assertEquals(parser.grade2.GradeParser.class, ParserRegistry.instance.cyvavexTypeParsers.get("ZhengFang")[0]);
    }

    @Test
    public void qiangZhiCellWithAnEmptyLineStaysOneCourse() {
        // The blank line left by "<br><br>" between the name and the teacher must not split the
        // cell into two courses.
        String page = "<select id=\"xnxq01id\"><option selected=\"selected\">2023-2024-2</option></select>"
                + "<table id=\"kbtable\"><tr><th></th></tr><tr><th>第一大节</th><td><div class=\"kbcontent\">高等数学<br><br>"
                + "<font title=\"老师\">李老师</font><br><font title=\"周次(节次)\">1-2(周)[01-02节]</font><br>"
                + "<font title=\"教室\">A101</font></div></td><td></td><td></td><td></td><td></td><td></td><td></td></tr></table>";
        assertEquals(List.of("高等数学 0 0-1 [0, 1] 李老师 A101"),
                courseLines(parse(new cyvavex.timetable.LoginTimetableParser(), page)));
    }

    @Test
    public void centerTableCellWithOneCourseGivesItsSchedule() {
        // The first table is the course list, and the table inside the nested center is the grid.
        // In the grid, the first valign="top" cell is Monday, and "(1-2节)" and "1-2周" give
        // sections 0-1 and weeks [0, 1].
        String page = "<div><center><div><table><tr><td>课程</td></tr><tr><td>高等数学</td><td>4</td><td>4</td><td>64</td>"
                + "<td>必修</td><td>李老师</td></tr></table><center><table><tr><td>节次</td></tr><tr>"
                + "<td valign=\"top\">高等数学<br>(1-2节)<br>李老师<br>A101<br>1-2周</td><td valign=\"top\"></td>"
                + "<td valign=\"top\"></td><td valign=\"top\"></td><td valign=\"top\"></td><td valign=\"top\"></td>"
                + "<td valign=\"top\"></td></tr></table></center></div></center></div>";
        assertEquals(List.of("高等数学 0 0-1 [0, 1] 李老师 A101"),
                courseLines(parse(new parser.table.CenterTableParser(), page)));
    }

    @Test
    public void zeroGridCourseWithoutTimeDoesNotStopTheImport() {
        // The row layout is: number, name, seven empty cells, teacher, and then the tail cells. In
        // the second row the time sits in the title of a span several cells after the teacher.
        String empty = "<td></td>";
        // The 体育 row has no time cell at all. It is still imported, with weekday 0, section 0-0,
        // week [0] and room 未知, and the row after it is still read.
        String page = "<select id=\"myXnxqSelect\"><option>2023-2024-2</option></select><table class=\"zero-grid\">"
                + "<tr><td>1</td><td>体育</td>" + empty.repeat(7) + "<td>王老师</td>" + empty.repeat(5) + "</tr>"
                + "<tr><td>2</td><td>高等数学</td>" + empty.repeat(7) + "<td>李老师</td>" + empty.repeat(2)
                + "<td><span title=\"1-2周 星期一[1-2节]A101\">1-2周</span></td>" + empty.repeat(2) + "</tr></table>";
        assertEquals(List.of("体育 0 0-0 [0] 王老师 未知", "高等数学 0 0-1 [0, 1] 李老师 A101"),
                courseLines(parse(new parser.schedule2.ZeroGridParser(), page)));
    }

    @Test
    public void kbCellBesideARowspanCellKeepsItsWeekday() {
        // The w attribute gives the weekday. The second row's only cell has w="2", which makes it
        // Tuesday, weekday 1, even though the Monday cell above still spans into that row.
        String page = "<div class=\"combobox-item combobox-item-selected\">2023-20242</div><table id=\"kb\">"
                + "<tr><td w=\"1\" rowspan=\"2\"><div><p>高等数学<span>1-2周</span>李老师<span>A101</span></p></div></td>"
                + "<td w=\"2\"></td></tr>"
                + "<tr><td w=\"2\"><div><p>大学物理<span>1-2周</span>张老师<span>C303</span></p></div></td></tr></table>";
        assertEquals(List.of("高等数学 0 0-1 [0, 1] 李老师 A101", "大学物理 1 1-1 [0, 1] 张老师 C303"),
                courseLines(parse(new parser.timetable.kb.KbTimetableParser(), page)));
    }

    @Test
    public void personalTimetableWithoutTheCourseListGridKeepsItsCourses() {
        // Year and semester come from the two selects. "周一第1,2节{第1-2周}" gives Monday, sections 0-1
        // and weeks [0, 1], even though the page has no course-list grid.
        String page = "<select id=\"xnd\"><option selected=\"selected\">2023-2024</option></select>"
                + "<select id=\"xqd\"><option selected=\"selected\">2</option></select>"
                + "<table id=\"Table1\"><tr><td>时间</td></tr><tr><td>星期一</td></tr>"
                + "<tr><td align=\"Center\">高等数学<br>周一第1,2节{第1-2周}<br>李老师<br>A101</td></tr></table>";
        assertEquals(List.of("高等数学 0 0-1 [0, 1] 李老师 A101"),
                courseLines(parse(new timetable.parsers.set6.PersonalTimetableParser(), page)));
    }

    @Test
    public void courseTimeWithoutAWeekRangeDoesNotStopTheImport() {
        // 体育 has no "{…周}" part. It falls back to week [0], and the 高等数学 cell that follows it is
        // still read.
        String page = "<table id=\"Table2\"><tr><td><select id=\"xnd\"><option selected=\"selected\">2023-2024</option>"
                + "</select><select id=\"xqd\"><option selected=\"selected\">2</option></select></td></tr></table>"
                + "<table id=\"Table1\"><tr><td>时间</td></tr><tr><td>星期一</td></tr>"
                + "<tr><td align=\"Center\">体育<br>周一第1,2节<br>王老师<br>操场</td>"
                + "<td align=\"Center\">高等数学<br>周二第1,2节{第1-2周}<br>李老师<br>A101</td></tr></table>";
        // All three parsers must give the same two lines. The weekday comes from "周二" in the text,
        // not from the cell's position in the row.
        for (BaseParser parser : List.of(new timetable.parsers.set6.StudentScheduleParser(),
                new timetable.parsers.set6.PersonalTimetableParser(), new app.timetable.parse2.StudentTimetableParser())) {
            assertEquals(List.of("体育 0 0-0 [0] 王老师 操场", "高等数学 1 0-1 [0, 1] 李老师 A101"),
                    courseLines(parse(parser, page)));
        }
    }

    @Test
    public void gridEntryWithASpaceInTheCourseNameIsReadWhole() {
        // The space in "大学英语 II" stays part of the name, and "(1-2,B202)" gives weeks [0, 1] and
        // room B202. The cell has no rowspan, so it covers one section, 0-0.
        String page = "<table id=\"galraTraCourseTable\"><tr><td id=\"TD0_0\" class=\"infoTitle\">"
                + "大学英语 II(EN102)(王老师)<br>(1-2,B202)</td></tr></table>";
        assertEquals(List.of("大学英语 II 0 0-0 [0, 1] 王老师 B202"),
                courseLines(parse(new parser.timetable.GridTimetableParser(), page)));
    }

    @Test
    public void gradeRowKeepsItsCreditAndReadsTheGradePoint() {
        // Fills gradeTable and document directly and then calls the no-argument parse, so nothing
        // else sets up the parser.
        cyvavex.parser.ParserBase parser = new app.grade.GradeParser();
        parser.gradeTable = new com.velnovik.parser.cyvavex.bean.grade.GradeTable();
        // From the name cell on, the columns are the name, credit "4.0", hours, type, exam form
        // and school. Score 90 and grade point 3.7 sit further right, after the weighting text.
        parser.document = org.jsoup.Jsoup.parse("<table id=\"xsdcjcxGridIdGrid\"><tbody><tr id=\"1\">"
                + "<td>2023-2024-1</td><td>[MA101]高等数学</td><td>4.0</td><td>64</td><td>必修</td><td>考试</td>"
                + "<td>数学学院</td><td>平时30%</td><td>90</td><td>3.7</td><td>正常</td><td>否</td></tr></tbody></table>");
        parser.parse();
        com.velnovik.parser.cyvavex.bean.grade.GradeInfo grade = parser.gradeTable.getGradeList().get(0);
        assertEquals("4.0 90 3.7", grade.getCredit() + " " + grade.getGrade() + " " + grade.getGradePoint());
    }

    /** A 个人课表 page whose first section row holds the given Monday cell. */
    static String personalTimetable(String mondayCell) {
        // The Monday cell comes after the row's number cell and its "1-2节" cell, which is why
        // every course in it gets sections 0-1.
        return "<div class=\"Contentbox\"><div><div class=\"address\"><a>个人课表</a></div>"
                + "<div class=\"xfyq_area mt10\"><div class=\"xfyq_con\"><table><tr><td>节次</td></tr>"
                + "<tr><td>1</td><td>1-2节</td><td>" + mondayCell + "</td></tr></table></div></div></div></div>";
    }

    @Test
    public void personalTimetableCourseWithoutARoomKeepsTheNextCoursesApart() {
        // 高等数学 ends at "李老师[1-2]周" with no room before the next line, so its room is 未知. Reading
        // on must still start 大学英语 as a course of its own.
        String roomless = "高等数学<br>李老师[1-2]周<br>大学英语<br>王老师[1-2]周B202";
        assertEquals(List.of("高等数学 0 0-1 [0, 1] 李老师 未知", "大学英语 0 0-1 [0, 1] 王老师 B202"),
                courseLines(parse(new parser.timetable.lesson.PersonalTimetableParser(), personalTimetable(roomless))));
        // Adding a third course shows that the courses after the one with no room stay apart as
        // well.
        assertEquals(List.of("高等数学 0 0-1 [0, 1] 李老师 未知", "大学英语 0 0-1 [0, 1] 王老师 B202",
                        "大学物理 0 0-1 [0, 1] 张老师 C303"),
                courseLines(parse(new parser.timetable.lesson.PersonalTimetableParser(),
                        personalTimetable(roomless + "<br>大学物理<br>张老师[1-2]周C303"))));
    }

    @Test
    public void tutorScheduleDatesRunningIntoJanuaryGiveTheWholeTerm() {
        // "一1-2" gives Monday and sections 0-1. The dates "9月4日至1月7日" cross into the following
        // year, and the end date must still be read as falling after the start.
        String page = "<div class=\"content-wrapper\"><div class=\"content\"><div><table><tbody>"
                + "<tr><td>《2023-2024学年第一学期》课程表</td></tr><tr><td><table class=\"tblnoborder\"><tbody>"
                + "<tr name=\"1\"><td>1</td><td>MA101</td><td>高等数学</td><td>4</td><td>64</td><td>李老师</td>"
                + "<td>一1-2</td><td>A101</td><td>周三</td><td>B101</td><td>南校区</td><td>9月4日至1月7日</td></tr>"
                + "</tbody></table></td></tr></tbody></table></div></div></div>";
        // The range from 4 September to 7 January is expected to cover 18 weeks, indexes 0 to 17.
        assertEquals(List.of("高等数学 0 0-1 [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17] 李老师 A101"),
                courseLines(parse(new app.timetable.TutorScheduleParser(), page)));
    }
}
