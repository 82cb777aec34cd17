/*
 * Builds ctInfo course instances from the room-occupancy timetable. parsePrelude must run before
 * parseExtra, because it scans the setContentArray scripts and files hidden course cards into
 * courseInfoMap by key. parseExtra then reads each visible cell, one weekday per PuTongCell
 * column. When a cell carries a showMoreInfomation link, it adds the cards filed under that link's
 * key. Every card, visible or hidden, becomes one CourseInstance with one schedule, merged into
 * the course list.
 */
package timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInfo;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.HashMap;

import app.parse.BaseParser;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

/**
 * 课表解析
 */
public class CyvavexTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(CyvavexTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        final Element el = document.select("table#TableLCRoomOccupy").first();
        if (el != null) return true;

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 课表查询 -> 我的课表，课表展示完整后再导入。";
        return false;
    }

    @Override
    public void parseTermInfo() {
        final Element termEl = document.select("input#cobTermNo_I").first();
        if (termEl == null) return;

        String termText = termEl.attr("value").trim();
        //去掉第一个[及其后的内容
        int end = termText.indexOf("[");
        // An index of 0, or a missing [, keeps the whole text.
        if (end > 0) {
            termText = termText.substring(0, end);
        }
        // When 学年 is absent, every 第 becomes 学年第 so the semester parser sees the full form.
        if (termText.indexOf("学年") < 0) {
            termText = termText.replace("第", "学年第");
        }
        ctInfo.getYearSemester().parseSemesterText(termText);
    }

    /**
     * 解析courseInfo，按 setContentArray 中的 key 存入 courseInfoMap
     */
    private void parseCourseInfo(ArrayList<Element> scriptElements) {

        for (Element script : scriptElements) {
            String scriptText = script.data().trim();
            if (!scriptText.startsWith("setContentArray")) continue;

            // end points at the quote just before the last comma, so value runs from just after
            // the first (' up to, but not including, that quote.
            int end = scriptText.lastIndexOf(",") - 1; //-1是去除单引号
            final String key = ScheduleTextUtils.substringTrimEnd(scriptText, 1, end + 2);
            String value = scriptText.substring(scriptText.indexOf("('") + 2, end);
            final CourseInfo courseInfo = new CourseInfo();
            // Fields are ^-separated: 0 is the name, 1 the teacher, 2 the room, and 4 a
            // [weeks][sections] pair.
            String[] fields = value.split("\\^");
            courseInfo.setCourseName(fields[0].trim().replace("[]", ""));
            courseInfo.setTeacherName(fields[1].trim());
            courseInfo.setClassRoomName(fields[2].trim());
            // Splitting [1-16][3-4] on ][ yields [1-16 and 3-4], and the replaces leave 1-16 and
            // 3-4.
            String[] rangeParts = fields[4].trim().split("\\]\\[");
            courseInfo.setWeekNoRange(rangeParts[0].replace("[", ""));
            courseInfo.setSectionNoRange(rangeParts[1].replace("]", ""));
            // Scripts sharing a key accumulate in one list rather than replacing each other.
            ArrayList<CourseInfo> infos = courseInfoMap.get(key);
            if (infos == null) infos = new ArrayList<>();
            infos.add(courseInfo);
            courseInfoMap.put(key, infos);
        }
    }

    @Override
    public void parseExtra() {
        final Element table = document.select("table#TableLCRoomOccupy").first();
        final ArrayList<Element> trs = table.getElementsByTag("tr");
        for (int i = 1; i < trs.size(); i++) {
            final Element tr = trs.get(i);
            final ArrayList<Element> tds = tr.select("td.PuTongCell");
            // Rows with fewer than 6 PuTongCell cells are skipped.
            if (tds == null || tds.size() < 6) continue;

            for (int column = 0; column < tds.size(); column++) {
                String[] content = ScheduleHelper.splitHtml(tds.get(column), "<br>");
                // A cell needs at least four lines: name link, teacher link, room, and
                // week/section text.
                if (content.length < 4) continue;

                final CourseInfo courseInfo = new CourseInfo();
                // weekdayNo is 1-based; the schedule later subtracts 1 to get its 0-based index.
                final int weekdayNo = column + 1;
                courseInfo.setWeekdayNo(weekdayNo);//星期
                String line = content[0];
                // Name and teacher are the inner text of a link, taken after the first "> and
                // before the last </.
                courseInfo.setCourseName(line.substring(line.indexOf("\">") + 2, line.lastIndexOf("</")).replace("[]", ""));//课程名(代码)
                line = content[1];
                line = line.substring(line.indexOf("\">") + 2, line.lastIndexOf("</"));
                courseInfo.setTeacherName(line);//教师名
                courseInfo.setClassRoomName(content[2]);
                line = content[3].trim();

                // A line like 1-16[3-4] splits on [ into 1-16 and 3-4].
                String[] rangeParts = line.split("\\[");
                courseInfo.setWeekNoRange(rangeParts[0]);
                courseInfo.setSectionNoRange(rangeParts[1].replace("]", ""));

                final ArrayList<CourseInfo> courseInfos = new ArrayList<>();
                courseInfos.add(courseInfo);//基础课程信息

                // Only the first line with showMoreInfomation at a position above 0 is used,
                // because the loop breaks after it.
                for (int lineIndex = 4; lineIndex < content.length; lineIndex++) {
                    line = content[lineIndex];
                    int index = line.indexOf("showMoreInfomation");
                    if (index > 0) {//有view按钮，获取了下面，说明有隐藏卡片
                        int end = line.lastIndexOf("')\"");
                        // showMoreInfomation is 18 characters long, so +20 also skips the two
                        // characters after it. The key then ends before the last ')". A key with
                        // no map entry adds nothing.
                        line = line.substring(index + 20, end);

                        ArrayList<CourseInfo> hiddenCourseInfoArrayList = courseInfoMap.get(line);
                        if (hiddenCourseInfoArrayList != null) {
                            for (CourseInfo hiddenCourseInfo : hiddenCourseInfoArrayList) {
                                // The map's objects are changed in place, so a card reached from
                                // more than one cell keeps the weekday of the last one.
                                hiddenCourseInfo.setWeekdayNo(weekdayNo);
                                courseInfos.add(hiddenCourseInfo);
                            }
                        }
                        break;
                    }
                }
                for (CourseInfo info : courseInfos) {
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule sche = new CiSchedule(ctInfo.getCtOption());
                    ci.setCourseName(info.getCourseName());
                    sche.setTeacherName(info.getTeacherName());
                    sche.setClassRoomName(info.getClassRoomName());
                    sche.setWeekIndexList(info.getWeekNoRange());
                    sche.setBeginEndSectionIndex(info.getSectionNoRange());
                    sche.setWeekdayIndex(info.getWeekdayNo() - 1);
                    ci.mergeCourseSchedule(sche);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }

    /**
     * parseCourseInfo fills this map and parseExtra reads it. Each key maps to the hidden cards
     * from every script that used it.
     */
    public HashMap<String, ArrayList<CourseInfo>> courseInfoMap = new HashMap<>();

    @Override
    public void parsePrelude() {
        final ArrayList<Element> scriptElements = document.select("script:containsData(setContentArray)");
        parseCourseInfo(scriptElements);
    }
}
