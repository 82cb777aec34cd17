/*
 * Imports a full-term timetable from an Ant Design page. isPageValid requires a primary button
 * labelled 导出课表 and a table inside a spin container; otherwise it records code 100100 and a hint.
 * parseTermInfo takes the text before 学年学期 and passes it to the shared year-semester parser.
 * parseExtra walks the table. Each td after the first is a weekday column, and each direct div in
 * a cell is one course block. That block's child divs are fields tagged by an img alt text. Each
 * block becomes one CourseInstance with one CiSchedule, merged into ctInfo's shared course list.
 */
package app.parser.antdesign;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * ant pro 形式的课表导入
 */
public class AntScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(AntScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element btn = null;
        // The first button whose trimmed text equals 导出课表 is kept; other primary buttons in the
        // box are ignored.
        Elements elements = document.select("div.page_content > div > div > div.page_btn_box > button.ant-btn.ant-btn-primary");
        for (Element element : elements) {
            if (element.text().trim().equals("导出课表")) {
                btn = element;
                break;
            }
        }
        if (btn == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 我的课表 -> 更多，课表展示完整后再导入。";
            return false;
        }
        Element scheduleTable = document.select("div.ant-spin-nested-loading > div.ant-spin-container table").first();
        if (scheduleTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 我的课表 -> 更多，课表展示完整后再导入。";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // containsOwn matches only a div's own text, so an outer wrapper div is not picked just
        // because a child holds the phrase.
        Element termEl = document.select("div:containsOwn(学年学期)").first();
        if (termEl == null) {return;}
        String termText = termEl.ownText().trim();
        int index = termText.indexOf("学年学期");
        // Also returns when the phrase starts the text (index 0), so an empty year-semester string
        // is never parsed.
        if (index <= 0) {return;}
        String yearSemester = termText.substring(0, index);
        ctInfo.getYearSemester().parseSemesterText(yearSemester);
    }

    @Override
    public void parseExtra() {
        // Same selector as isPageValid, so this reads the table that check found.
        Element scheduleTable = document.select("div.ant-spin-nested-loading > div.ant-spin-container table").first();

        ArrayList<Element> ctRows = scheduleTable.getElementsByTag("tr");
        for (int i = 0; i < ctRows.size(); ++i) {
            Element ctCols = ctRows.get(i);
            ArrayList<Element> tds = ctCols.select("td");
            // A row needs one leading label cell plus seven weekday cells; header or shorter rows
            // are skipped.
            if (tds == null || tds.size() < 8) {continue;}
            for (int j = 1; j < tds.size(); ++j) {
                // 周一、二、三、四、五、六、日
                Element tdElement = tds.get(j);
                // Column 1 maps to weekday index 0, column 7 to index 6.
                int weekdayIndex = j - 1;
                Elements tdDivs = tdElement.select("> div");
                for (Element div : tdDivs) {
                    // Fresh objects are made per block div, so two courses stacked in one cell
                    // become separate instances.
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    ciSchedule.setWeekdayIndex(weekdayIndex);
                    Elements childDivs = div.select("> div");
                    for (Element childDiv : childDivs) {
                        // A child div without an img is treated as the course name field.
                        String fieldType = "课程";
                        Element imgEl = childDiv.select("img").first();
                        if (imgEl != null) {
                            fieldType = imgEl.attr("alt").trim();
                        }
                        if (fieldType.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(childDiv, ci);
                        } else if (fieldType.equals("时间")) {
                            Elements spans = childDiv.select("span");
                            // The helper reads weeks from span 0 and returns the span used next
                            // for the section text. Commas become dashes, so "1,2" is passed on as
                            // "1-2".
                            Element sectionSpan = ScheduleHelper.setWeekIndexListFromText(spans.get(0), ciSchedule, spans, 1);
                            String sectionText = sectionSpan.text().trim().replace(",", "-");
                            // For this inst id the section text is rebuilt from span 1, mapping
                            // named periods to numbered ones. For example, 课外一 becomes 第5,6节 and
                            // then 第5-6节 after the comma replacement.
                            if (ctInfo.getInstId() == 103618) {
                                sectionText = spans.get(1).text().replace("课外一", "第5,6节")
                                        .replace("课外二", "第9,10节")
                                        .replace("晚上", "第11,12节")
                                        .trim().replace(",", "-");
                            }
                            ciSchedule.setBeginEndSectionIndex(sectionText);
                        } else if (fieldType.equals("地点")) {
                            // Only the first span's text is used as the room.
                            String classRoomName = childDiv.select("span").first().text().trim();
                            ciSchedule.setClassRoomName(classRoomName);
                        } else if (fieldType.equals("教师")) {
                            String teacherName = childDiv.select("span").first().text().trim();
                            ciSchedule.setTeacherName(teacherName);
                        }
                    }
                    // The schedule is attached only after all child divs are read, so field order
                    // within a block does not matter.
                    ci.mergeCourseSchedule(ciSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }
}
