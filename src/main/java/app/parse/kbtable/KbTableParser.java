/*
 * Checks that a timetable page contains the course container, reads the current term, and collects
 * courses from two layouts into the shared ctInfo. The grid layout gives one schedule per item
 * div, with the weeks, weekday, sections and room read from a comma-separated text. An optional
 * card area adds courses that get a name, id, weeks, teacher and class number but no weekday or
 * sections. isPageValid records code 100100 and a message when the container is missing, and
 * parseExtra relies on it having passed first.
 */
package app.parse.kbtable;

import app.parse.BaseParser;
import app.text.SplitUtil;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

public class KbTableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kcb_container") != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！登录教务系统看到课表后，再导入。";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The term text is taken from the value attribute of element dqxnxq2 and parsed into
        // ctInfo's year and semester.
        String yearTermVal = document.getElementById("dqxnxq2").attr("value").trim();  //从页面加载出当前学期
        ctInfo.getYearSemester().parseSemesterText(yearTermVal);
    }

    @Override
    public void parseExtra() {
        //1、常规排课信息***********************************************************
        ArrayList<Element> trEles = document.getElementById("kcb_container").getElementsByTag("tr");
        // Every row after the first counts as one section, so a container with 13 tr rows sets 12
        // sections.
        ctInfo.setSectionCount(trEles.size() - 1);   //设置课程节数
        for (int i = 1; i < trEles.size(); i++) {  //遍历 tr节
            ArrayList<Element> tdEles = trEles.get(i).select("td[data-week]");  //只遍历正常的课程
            // Rows with fewer than seven data-week cells are skipped, so only full week rows are
            // read.
            if (tdEles == null || tdEles.size() < 7) {
                continue;
            }

            for (int j = 0; j < tdEles.size(); j++) {  // 遍历 td天
                ArrayList<Element> itemDivs = tdEles.get(j).select("div.mtt_arrange_item");  //每一天的课程
                for (Element itemDiv : itemDivs) {    // 遍历每一个课程
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    //课程序号与课程名称
                    String kcmcStr = itemDiv.select("div.mtt_item_kcmc").first().ownText().trim();
                    // Spaces are collapsed before the split so that the token positions stay
                    // stable. If two or more tokens result, the first is the course id and the
                    // second the name, and later tokens are ignored.
                    kcmcStr = SplitUtil.collapse(kcmcStr, " ");
                    String[] kcmcArr = kcmcStr.split(" ");
                    if (kcmcArr.length <= 1) {
                        courseInstance.setCourseName(kcmcArr[0].trim());
                    } else {
                        courseInstance.setCourseId(kcmcArr[0].trim());
                        // A trailing bracket part is cut from the name only when '[' is past index
                        // 0. For example, "Physics[2]" becomes Physics, while "[2]" stays as it
                        // is.
                        int bracketIndex = kcmcArr[1].lastIndexOf("[");
                        if (bracketIndex > 0) {
                            courseInstance.setCourseName(kcmcArr[1].substring(0, bracketIndex).trim());
                        } else {
                            courseInstance.setCourseName(kcmcArr[1].trim());
                        }
                    }
                    // 教学班
                    String jxbmcStr = itemDiv.select("div.mtt_item_jxbmc").first().ownText().trim();
                    // The teaching-class text is stored as the course's teacher name and copied to
                    // the schedule below.
                    courseInstance.setTeacherName(jxbmcStr);

                    //上课时间地点; an item without the room div is skipped.
                    Element roomElement = itemDiv.select("div.mtt_item_room").first();
                    if (roomElement == null) continue;
                    String roomStr = roomElement.ownText().trim();
                    // The room text is read by position as weeks, weekday, sections and room. The
                    // weekday and section parts are passed on as raw strings for CiSchedule to
                    // interpret.
                    String[] roomArr = roomStr.split(",");
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseSchedule.setTeacherName(courseInstance.getTeacherName());
                    courseSchedule.setWeekIndexList(roomArr[0]);
                    courseSchedule.setWeekdayIndex(roomArr[1]);
                    courseSchedule.setBeginEndSectionIndex(roomArr[2]);
                    courseSchedule.setClassRoomName(roomArr[3]);

                    courseInstance.mergeCourseSchedule(courseSchedule);  //合并排课信息到此课
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);         //合并课程
                }
            }
        }
        //2、卡片形式的排课信息*********************************************************
        Element xxqkcbEle = document.getElementsByClass("wpk-container").first();
        // Without a card area the method ends after the grid entries.
        if (xxqkcbEle == null) {
            return;
        }
        ArrayList<Element> cardEles = xxqkcbEle.select("div.kbck-card-unset");  //遍历每一个课程卡片
        for (int i = 0; i < cardEles.size(); i++) {
            Element cardEle = cardEles.get(i);
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());  //课程
            CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());  //排课信息
            ArrayList<Element> spanEles;
            // Card children are read by position: row 0 gives the name and id from its first two
            // spans, and rows 1 to 3 each use their second span.
            ArrayList<Element> cardTr = cardEle.children();
            //课程名称与课程号
            spanEles = cardTr.get(0).getElementsByTag("span");
            courseInstance.setCourseName(spanEles.get(0).ownText());
            courseInstance.setCourseId(spanEles.get(1).ownText());
            //周次
            spanEles = cardTr.get(1).getElementsByTag("span");
            courseSchedule.setWeekIndexList(spanEles.get(1).ownText());
            //教师
            spanEles = cardTr.get(2).getElementsByTag("span");
            courseSchedule.setTeacherName(spanEles.get(1).ownText());
            //教学班序号
            spanEles = cardTr.get(3).getElementsByTag("span");
            // The class number has no field of its own, so it is stored as text in the course
            // remark.
            courseInstance.getRemark().setOtherInfo("教学班序号：" + spanEles.get(1).ownText());

            // Card schedules carry only weeks and teacher; their weekday and sections are never
            // set here.
            courseInstance.mergeCourseSchedule(courseSchedule);  //合并排课信息到此课
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);         //合并课程
        }

    }

}
