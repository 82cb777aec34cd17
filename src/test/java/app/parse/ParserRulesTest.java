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

    static String weeks(String text) {
        CiSchedule cs = new CiSchedule(new CtOption());
        cs.setWeekIndexList(text);
        return cs.getWeekIndexList().toString();
    }

    static String sections(String text) {
        CiSchedule cs = new CiSchedule(new CtOption());
        cs.setBeginEndSectionIndex(text);
        return cs.getBeginSectionIndex() + "-" + cs.getEndSectionIndex();
    }

    static String term(String text) {
        CollegeYearSemester term = new CollegeYearSemester();
        term.parseSemesterText(text);
        return term.collegeYearBegin + "-" + term.collegeYearEnd + " " + term.semester;
    }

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

    @Test
    public void sectionTextsGiveZeroBasedFirstAndLastSection() {
        assertEquals("0-1", sections("01-02节"));
        assertEquals("2-3", sections("第三、四节"));
        assertEquals("9-11", sections("第十至十二节"));
        assertEquals("10-10", sections("第十一节"));
        assertEquals("2-4", sections("5-3"));
    }

    @Test
    public void termTextsGiveTheCollegeYearsAndTheSemester() {
        assertEquals("2024-2025 第一学期", term("2024-2025-1"));
        assertEquals("2023-2024 第二学期", term("2023-2024学年第2学期"));
        assertEquals("2023-2024 第二学期", term("2023~2024学年 第二学期"));
        assertEquals("2023-2024 秋季学期", term("2023-2024 秋季"));
        assertEquals("2023-2024 第一学期", term("23-24-上"));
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

    @Test
    public void zhengFangGridPageIsReadByTheFirstParserOfItsType() throws Exception {
        CtInfo info = new CtInfo();
        BaseParser parser = (BaseParser) PlatformRegistry.INSTANCE.platformClasses.get("ZhengFang")[0].newInstance();
        parser.parse(info, ZHENG_FANG_GRID, "null");

        assertFalse(info.getParseResult().tryOtherParser);
        assertEquals(0, info.getParseResult().code);
        assertEquals("2023-2024 第二学期", info.getYearSemester().collegeYearBegin + "-"
                + info.getYearSemester().collegeYearEnd + " " + info.getYearSemester().semester);
        List<String> lines = new ArrayList<>();
        for (CourseInstance ci : info.getCourseInstanceJson().getCourseInstanceList()) {
            CiSchedule cs = ci.getScheduleList().get(0);
            lines.add(ci.getCourseName() + " " + cs.getWeekdayIndex() + " " + cs.getBeginSectionIndex() + "-"
                    + cs.getEndSectionIndex() + " " + cs.getWeekIndexList() + " " + cs.getTeacherName() + " "
                    + cs.getClassRoomName());
        }
        assertEquals(List.of(
                "高等数学B(二) 0 0-1 [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15] 李老师 教1-101",
                "大学物理实验 2 2-3 [1, 3, 5, 7, 9, 11, 13, 15] 王老师 理科楼B203"), lines);
    }

    @Test
    public void everySchoolSystemTypeIsOfferedTheGradeParsers() {
        for (String type : PlatformRegistry.INSTANCE.platformClasses.keySet()) {
            assertSame(type, ParserRegistry.GRADE_PARSERS, ParserRegistry.instance.cyvavexTypeParsers.get(type));
        }
        assertEquals(parser.grade2.GradeParser.class, ParserRegistry.instance.cyvavexTypeParsers.get("ZhengFang")[0]);
    }
}
