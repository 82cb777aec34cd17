/*
 * Parses a course-selection table whose rows (tr elements with a name attribute) each describe one
 * course, including a date range written as start 至 end. parseCourses makes two passes. The first
 * turns every row's range into seconds, filling weekStartTimes and weekEndTimes in row order and
 * tracking earliestWeekStart and latestWeekEnd. The second builds a CourseInstance per row and
 * turns that row's dates into week numbers counted from earliestWeekStart. The public fields carry
 * this state between the passes and remain on the parser after the call.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiRemark;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;

import org.slf4j.LoggerFactory;

import app.course.ScheduleLoopHelper;

import usagestats.UsageDatabase;

public class TutorScheduleParser extends BaseParser {

    /**
     * Holds the smallest positive start in seconds across rows. 0 means none has been seen yet;
     * once set, it is the origin for every week number.
     */
    public long earliestWeekStart = 0;
    /**
     * Holds the largest row end in seconds, taken after the next-year adjustment.
     */
    public long latestWeekEnd = 0;
    /**
     * The two lists hold one entry per row, in row order, and the second pass reads them by row
     * index. The first loop must therefore add exactly one entry to each list for every row.
     */
    public ArrayList<Long> weekStartTimes = new ArrayList<>();
    public ArrayList<Long> weekEndTimes = new ArrayList<>();

    static {
        LoggerFactory.getLogger(TutorScheduleParser.class);
    }

    @Override
    public boolean
    isPageValid() {
        if (document.select("div.content > div > table > tbody td > table.tblnoborder").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请：教务系统 -> 学生选课 -> 课表查询，课表显示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element termInfoElement = document
                .select("div.content-wrapper > div.content > div > table > tbody > tr > td").first();
        // The title has its 《 and 》课程表 wrappers removed, leaving the bare term phrase for
        // parseSemesterText.
        String termInfoText  = termInfoElement.text().replace("《", "");
        termInfoText = termInfoText.replace("》课程表", "").trim();
        ctInfo.getYearSemester().parseSemesterText(termInfoText);
    }

    @Override
    public void parseCourses() {
        Elements trElements = TimetableHelper.selectChildElements(document, "div.content > div > table > tbody td > table.tblnoborder", "tr[name]");
        for (Element trElement : trElements) {
            Elements tdElements = trElement.select("> td");
            // Column 11 holds the date range. Its own text, split on 至, gives the start and end
            // parts.
            String[] weekTimes = ScheduleHelper.splitOwnText(tdElements.get(11), "至");
            // A row without a range still adds 0 to both lists, which keeps indexes aligned. In
            // the second pass those zeros clamp to week range 1-1.
            if (weekTimes.length <= 1) {
                weekStartTimes.add((long)0);
                weekEndTimes.add((long)0);
                continue;
            }
            // weekTimes[0] is passed with the replacement pairs 月 to - and 日 to empty, so 9月5日
            // becomes 9-5. It is then prefixed with a year and parsed to seconds.
            long startTimes = UsageDatabase.parseDateToSeconds(ParseUtils.newBuilderFrom("2022-").append(ParseUtils.replaceBothAndTrim(weekTimes[0], "月", "-", "日", "")).toString());
            // Non-positive results are still stored in the list, but they never become the origin.
            if (startTimes > 0) {
                if (earliestWeekStart <= 0) {
                    earliestWeekStart = startTimes;
                } else {
                    earliestWeekStart = Math.min(earliestWeekStart, startTimes);
                }
            }
            weekStartTimes.add(startTimes);
            long endTimes = UsageDatabase.parseDateToSeconds("2022-" + ParseUtils.replaceBothAndTrim(weekTimes[1], "月", "-", "日", ""));
            // An end before the start runs into the next year, for example 9月5日至1月8日.
            if (endTimes < startTimes) endTimes += 365L * 86400L;
            // Keeps the largest end seen so far.
            latestWeekEnd = Math.max(latestWeekEnd, endTimes);
            weekEndTimes.add(endTimes);
        }
        CourseInstance ci;
        // ci is declared outside the loop so the update expression can pass
        // ScheduleLoopHelper.mergeAndAdvance the course built in the body.
        for (int flag = 0; flag < trElements.size(); flag = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, flag, 1)) {
            // flag is the row index. After each pass of the body, mergeAndAdvance's return value
            // becomes the next index.
            Elements tdElements = trElements.get(flag).select("> td");
            ci = new CourseInstance(ctInfo.getCtOption());
            ci.setCourseId(tdElements.get(1).ownText().trim());
            ci.setTeacherName(ScheduleTextUtils.setCreditFromOwnText(ScheduleTextUtils.setCourseNameFromOwnText(tdElements.get(2), ci, tdElements, 3), ci, tdElements, 5).ownText().trim());
            CiRemark remark = ci.getRemark();
            StringBuilder questionBuilder = ParseUtils.newBuilderFrom("答疑时间：");
            // As in the two remarks below, the helper receives the same builder. Its appends land
            // between the label and the returned element's own text, because the argument is
            // evaluated before the outer append.
            remark.setQuestionInfo(questionBuilder.append(ScheduleHelper.appendOwnTextThenGet(tdElements.get(8), questionBuilder, "；答疑地点：", tdElements, 9).ownText().trim()).toString());
            CiRemark timeRemark = ci.getRemark();
            StringBuilder timeBuilder = ParseUtils.newBuilderFrom("上课时间：");
            timeRemark.setCourseTime(timeBuilder.append(ScheduleHelper.appendOwnTextThenGet(tdElements.get(6), timeBuilder, "；上课日期：", tdElements, 11).ownText().trim()).toString());
            CiRemark otherRemark = ci.getRemark();
            StringBuilder otherBuilder = ParseUtils.newBuilderFrom("校区：");
            otherRemark.setOtherInfo(otherBuilder.append(ScheduleHelper.appendOwnTextThenGet(tdElements.get(10), otherBuilder, "；上课地点：", tdElements, 7).ownText().trim()).toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
            // Week numbers count whole 7-day spans from earliestWeekStart using integer division.
            // A start 14 days and an end 20 days after the origin both give 2, which is written
            // below as 3-3. Negative results clamp to 0.
            int weekListStart = (int)((weekStartTimes.get(flag) - earliestWeekStart) / 86400L / 7L);
            if (weekListStart < 0) {
                weekListStart = 0;
            }
            int weekListEnd = (int)((weekEndTimes.get(flag) - earliestWeekStart) / 86400L / 7L);
            if (weekListEnd < 0) {
                weekListEnd = 0;
            }
            // The own text of column 6 is split on spaces. Each token is matched on its own and
            // yields one schedule if it matches.
            String[] courseTimeStrArray = ScheduleHelper.splitOwnText(tdElements.get(6), " ");
            for (String courseTimeStr : courseTimeStrArray) {
                courseTimeStr = courseTimeStr.trim();
                // Worked example: 三3-4单 gives weekday 三, zero-based sections 2 and 3, and parity
                // 单. Trailing text after the match is ignored because only the start is anchored.
                Pattern pattern = Pattern.compile("^([一二三四五六七])([0-9]+)\\-([0-9]+)([单双]*)");
                Matcher matcher = pattern.matcher(courseTimeStr);
                if (!matcher.find()) {
                    ci.getParseDesc().descriptions.add(String.format("无法识别上课时间：%s", courseTimeStr));
                    continue;
                }
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setWeekdayIndex(matcher.group(1));
                schedule.setBeginSectionIndex(Integer.parseInt(matcher.group(2)) - 1);
                schedule.setEndSectionIndex(Integer.parseInt(matcher.group(3)) - 1);
                String doubleSingle = "";
                if (matcher.group(4).indexOf("单") >= 0) {
                    doubleSingle = "单";
                }
                // This check runs after the 单 check, so a token containing both characters ends up
                // as 双.
                if (matcher.group(4).indexOf("双") >= 0) {
                    doubleSingle = "双";
                }
                // Every slot in a row shares the row's one-based week range, such as 1-16 or
                // 1-16单.
                schedule.setWeekIndexList(String.format("%d-%d%s", weekListStart + 1, weekListEnd + 1, doubleSingle));
                // Every slot in the row takes its classroom from column 7.
                schedule.setClassRoomName(tdElements.get(7).ownText().trim());
                ci.mergeCourseSchedule(schedule);
            }
        }
    }

}
