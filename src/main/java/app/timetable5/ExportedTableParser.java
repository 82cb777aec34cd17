/*
 * Runs the same galraTraCourseTable page check as the other parsers, with its own message,
 * followed by three steps that share ctInfo. parseTermInfo cuts the year and semester out of the
 * first h3 under #ExportA by fixed positions. parseCourses builds one CourseInstance per grid data
 * row and merges it into the course instance store. parseExtra then reads the infoTitle rows of
 * the timetable and attaches schedules only to instances it can find there by course name, so it
 * depends on parseCourses having run first.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * 解析带有 #ExportA 标题的课表页面
 */
public class ExportedTableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(ExportedTableParser.class);


    @Override
    public boolean isPageValid() {
        if (document.getElementById("galraTraCourseTable") != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
        return false;
    }

    /**
     * #ExportA 中的 h3 标题以 "起始年-结束年" 开头, 以学期结尾
     */
    @Override
    public void parseTermInfo() {

        Element exportA = document.getElementById("ExportA");
        if (exportA == null) {
            return;
        }
        // Positions are fixed: characters 0 to 3 become the begin year and 5 to 8 the end year,
        // with index 4 skipped as the separator. The final four characters become the semester
        // text.
        String title = exportA.getElementsByTag("h3").get(0).text().trim();
        ctInfo.getYearSemester().setCollegeYearBegin(title.substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(title.substring(5, 9));
        ctInfo.getYearSemester().setSemester(title.substring(title.length() - 4));
    }

    /**
     * 每行 tr.griddata-even / tr.griddata-odd 为一门课
     */
    @Override
    public void parseCourses() {

        // Even rows are collected before odd rows, so instances are merged grouped by row class
        // rather than in page order.
        ArrayList<Element> rows = document.select("tr.griddata-even");
        rows.addAll(document.select("tr.griddata-odd"));

        for (Element row : rows) {
            Elements data = row.getElementsByTag("td");

            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            // The helpers are nested, so each receives the previous one's return value along with
            // ci and a column index. Cell 4 goes in first, then columns 2, 3 and 5 are read. The
            // object returned by setTeacherAndGetRemark takes other info built from column 1's
            // trimmed text.
            ParseUtils.setTeacherAndGetRemark(
                    ScheduleHelper.setCreditFromText(
                            ScheduleHelper.setCourseNameFromText(
                                    ScheduleHelper.setCourseIdFromText(data.get(4), ci, data, 2),
                                    ci, data, 3),
                            ci, data, 5),
                    ci)
                    .setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ").append(data.get(1).text().trim()).toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }

    }

    @Override
    public void parseExtra() {
        ArrayList<Element> tbodyList;
        tbodyList = TimetableHelper.setSectionCountAndSelectByClass(
                document.getElementById("galraTraCourseTable"),
                "tbody tr", ctInfo, "infoTitle");

        if (tbodyList == null || tbodyList.size() == 0) {
            log.info("can not find td-infoTitle");
            return;
        }

        for (Element tr : tbodyList) {
            Integer rowspan = 1;
            if (tr.hasAttr("rowspan")) {
                rowspan = ParseUtils.parseIntAttr(tr, "rowspan");
            }
            int id = TimetableHelper.parseIntFrom(tr.attr("id").split("_")[0], 2);
            int weekDay = ParseUtils.divideBySectionCount(ctInfo, id);
            Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo, weekDay, id);
            Integer endSection = ParseUtils.adjustIndex(rowspan, beginSection, 1);

            String[] infoList = TimetableHelper.splitAttrText(tr, "title", ";", ";");
            ArrayList<String> nameList = new ArrayList<>();
            ArrayList<String> weekList = new ArrayList<>();
            // Name and week entries are paired, and a trailing unpaired entry is dropped.
            for (int i = 0; i < infoList.length - 1; i += 2) {
                nameList.add(infoList[i]);
                weekList.add(infoList[i + 1]);
            }
            for (int j = 0; j < nameList.size(); j++) {

                String sub = SplitUtil.collapse(nameList.get(j), " ");

                // bi is one past the last '(' and is 0 when the text has none. In that case the
                // whole text is used as the name and no teacher is set.
                int bi = sub.lastIndexOf('(') + 1;

                String name = bi > 0 ? sub.substring(0, bi - 1) : sub;
                // One more trailing parenthesised part is cut, so 'Calculus(C01)(T)' gives the
                // lookup key 'Calculus', with 'T)' left after bi for the teacher.
                int k = name.lastIndexOf('(');
                if (k > 0) {
                    name = name.substring(0, k);
                }
                // The lookup is by name against instances merged in parseCourses, and entries that
                // match none are logged and skipped.
                CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(name);
                if (ci == null) {
                    log.info("can not find course instance: " + name);
                    continue;
                }
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                ScheduleHelper.setDayAndSections(weekDay, cs, beginSection, endSection);
                if (bi > 0) {
                    ScheduleTextUtils.setTeacherNameReplaced(sub, bi, "\\)", "", cs);
                }

                // Every parenthesis is removed, not only the outer pair, before splitting on
                // commas. The classroom part is taken as it is, spaces included.
                String curWeekStr = weekList.get(j).replaceAll("\\(", "").replaceAll("\\)", "");
                String[] subs = curWeekStr.split(",");
                cs.setWeekIndexList(subs[0]);
                if (subs.length > 1) {
                    cs.setClassRoomName(subs[1]);
                }
                ci.mergeCourseSchedule(cs);
            }

        }
    }

}
