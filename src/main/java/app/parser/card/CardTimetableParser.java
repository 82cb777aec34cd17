/*
 * Reads a card-style timetable page into course instances. isPageValid checks for the timetable
 * body and records an error code and message when it is absent. parseTermInfo reads the term
 * label. parseExtra walks each weekday block and each card in it, building one course with one
 * schedule per card and merging it into the shared result. parseHeader marks teachers as not
 * required. parseExtra calls findTimetableBody without a null check, so it relies on the page
 * having already passed isPageValid.
 */
package app.parser.card;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.text.SplitUtil;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CardTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(CardTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if(this.findTimetableBody() != null) return true;

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // 查找学期
        Element selector = document.getElementById("allSemesters-selectized");
        if(selector == null || selector.previousElementSibling() == null) return;
        // The term label is the element just before the selectized control; "X（上）" becomes "X-1"
        // and "X（下）" becomes "X-2" before parsing.
        String term = selector.previousElementSibling().text().trim();
        term = term.replace("（上）", "-1");
        term = term.replace("（下）", "-2");
        ctInfo.getYearSemester().parseSemesterText(term);
    }

    @Override
    public void parseExtra() {
        Element body = findTimetableBody();
        Elements weekdayRows = body.select("div.weekday");
        for(Element dayRow : weekdayRows) {
            // 课程表的某天
            Elements cardViews = dayRow.select("div.card-view > div.card-content");
            for(Element card : cardViews) {
                CourseInstance info = new CourseInstance(ctInfo.getCtOption());
                info.setCourseId(card.getElementsByClass("card-content-code").first().text().trim());
                // The info block's HTML is split on <br>, so part 0 holds the name and part 1
                // holds the room and timing; a card without part 1 throws.
                String[] textArray = card.getElementsByClass("card-content-info").html().split("<br>");
                // textArray[0] 课程名称
                String courseName = textArray[0].trim();
                int index = textArray[0].indexOf("<sup");
                // Everything from a <sup tag onward is dropped, and &nbsp; entities become spaces.
                if(index >= 0) courseName = courseName.substring(0, index).trim().replaceAll("&nbsp;", " ").trim();
                info.setCourseName(courseName);

                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                // textArray[1] 教室、周次、星期、节次，以 &nbsp; 分隔
                String[] weekdayNameIndex = SplitUtil.collapse(textArray[1].trim(), " ").split("&nbsp;");
                schedule.setClassRoomName(weekdayNameIndex[0].trim());
                schedule.setWeekIndexList(weekdayNameIndex[1].trim());
                schedule.setWeekdayIndex(weekdayNameIndex[2].trim());
                schedule.setBeginEndSectionIndex(weekdayNameIndex[3].trim());

                // === 保存 ===
                info.mergeCourseSchedule(schedule);
                ctInfo.getCourseInstanceJson().mergeCourseInstance(info);
            }
        }
    }

    @Override
    public void parseHeader() {
        // 未获取老师信息
        ctInfo.getCtOption().setCsRequireTeacher(false);
    }

    // 课表主体，未找到时返回 null
    public Element findTimetableBody() {
        Element root = document.getElementById("table-content");
        if(root == null) return null;
        return root.select("div.time-table-body").first();
    }
}
