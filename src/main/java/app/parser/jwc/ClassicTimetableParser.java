/*
 * Reads a grid timetable in which each cell id names a weekday and a section. isPageValid requires
 * a table.kb element. parseTermInfo takes the selected option of the term select. parseExtra
 * creates one course for each entry block, fills it from that block's title text, merges it into
 * the shared result, and finally adds a reminder to select all weeks.
 */
package app.parser.jwc;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ClassicTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ClassicTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if(document.select("table.kb").first() != null) return true;
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无完整课表数据！请找到课表（教务系统 -> 信息查询 -> 课表查询），将「周次」切换到「全部」查询后再导入。";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // Without a selected option, the term is left unchanged.
        Element select = document.select("select#xnxqdm > option[selected]").first();
        if(select == null) return;
        String term = select.text().trim();
        ctInfo.getYearSemester().parseSemesterText(term);
    }

    @Override
    public void parseExtra() {
        // 查找课表表格
        Element table = document.select("table.kb").first();
        Elements trs = table.getElementsByTag("tr");

        // 查找所有课程信息
        for(int i = 1; i < trs.size(); i++) {
            Element tr = trs.get(i);
            Elements tds = tr.select("td[id]");
            // Rows with fewer than seven id-bearing cells are skipped.
            if(tds == null || tds.size() < 7) continue;
            // id 由两个以「-」分隔的序号组成
            for(Element td : tds) {
                String[] weekday_section = td.attr("id").trim().split("-");
                // Both numbers in the id are one-based and are stored zero-based: id "3-5" gives
                // weekday 2 and section 4, and that section serves as both begin and end.
                int weekday = Integer.parseInt(weekday_section[0]) - 1;
                int section = Integer.parseInt(weekday_section[1]) - 1;
                Elements kbcontents = td.select("div.content > div.kbdiv");
                for(Element kbcontent : kbcontents) {
                    CourseInstance info = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    ParseUtils.setWeekdaySection(schedule, weekday, section, section);

                    // 信息在 title 属性中，每行为「字段：值」
                    String[] fields = kbcontent.attr("title").trim().split("\n");
                    for(int l = 0; l < fields.length; l++) {
                        String field = fields[l];
                        // Splitting at the last full-width colon means a value can never contain
                        // one while a field name can; lines without a colon are ignored, and so
                        // are unknown field names.
                        int index = field.lastIndexOf("：");
                        if(index < 0) continue;
                        String type = field.substring(0, index).trim();
                        String value = field.substring(index + 1).trim();
                        if(type.equals("课程名称")) info.setCourseName(value);
                        else if(type.equals("课程编号")) info.setCourseId(value);
                        else if(type.equals("周次")) {
                            schedule.setWeekIndexList(value);
                        }
                        else if(type.equals("授课教师")) schedule.setTeacherName(value);
                        else if(type.equals("教学场地")) schedule.setClassRoomName(value);
                        else if(type.equals("考核方式")) info.setCourseAttribute(value);
                    }

                    // === 保存 ===
                    info.mergeCourseSchedule(schedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(info);
                }
            }
        }

        // Added once per parse, after all cells, even when no course was found.
        ctInfo.getParseDesc().descriptions.add("请务必选择「全部」周次以导入所有课程");
    }
}
