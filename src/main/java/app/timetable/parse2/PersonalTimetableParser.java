/*
 * Parses a personal timetable page. isPageValid checks for the weekly table and the title
 * paragraph, and parseTermInfo reads the term from that paragraph. parseExtra walks each cell's
 * spans in order and emits one course per time, name and classroom group into the shared
 * collection on ctInfo. parseHeader marks teachers as not required, since the spans read here
 * carry none.
 */
package app.timetable.parse2;

import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PersonalTimetableParser extends BaseParser {
    static {
        org.slf4j.LoggerFactory.getLogger(PersonalTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Missing either element sets error code 100100 and a message pointing the user to the
        // personal timetable page.
        if (this.document.select("table#Table6").first() == null || this.document.select("#clstb > div.com-tit.com-tit-pcenter.clearfix > p").first() == null) {
            this.ctInfo.getParseResult().code = 100100;
            this.ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 信息查询 -> 学生个人课表，再导入！";
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void parseTermInfo() {
        String text = document.select("#clstb > div.com-tit.com-tit-pcenter.clearfix > p").first().text().trim();
        // The first character is skipped and the text is cut just before 学期教学; the remainder is
        // handed to parseSemesterText.
        String ssm = text.substring(1, text.indexOf("学期教学"));
        this.ctInfo.getYearSemester().parseSemesterText(ssm);
    }

    @Override
    public void parseExtra() {
        Elements tdElementList;
        int i;
        ArrayList<Element> trElementList = this.document.select("table#Table6").first().select("tbody > tr");
        // The row index i is used as the weekday index for every course found in that row.
        for (i = 0; i < trElementList.size(); ++i) {
            tdElementList = (trElementList.get(i)).select("td.contp");
            for (Element tdElement : tdElementList) {
                CourseInstance courseInstance;
                CiSchedule courseSchedule;
                ArrayList<Element> spanElementList = tdElement.select("span");
                if (spanElementList.size() <= 0) {
                    continue;
                }
                String courseName = "";
                String timeText = "";
                String classRoomName = "";
                for (int j = 0; j < spanElementList.size(); ++j) {
                    Element element = spanElementList.get(j);
                    String className = element.className().trim();
                    String ownText = element.ownText().trim();
                    // 每个 time 开始一门新课程
                    if (className.equals("time")) {
                        courseName = "";
                        timeText = "";
                        classRoomName = "";
                    }
                    if (className.equals("time")) {
                        timeText = ownText;
                    } else if (className.equals("kejie")) {
                        courseName = ownText;
                    } else if (className.equals("didian")) {
                        classRoomName = ownText;
                    }
                    if (!className.equals("didian")) continue;
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseInstance.setCourseName(courseName);
                    courseSchedule.setWeekdayIndex(i);
                    // The time text is split at " (". For example, "1-2节 (1-16周)" gives "1-2节" as
                    // the sections and " (1-16周)" as the weeks.
                    int indexOf = timeText.indexOf(" (");
                    courseSchedule.setBeginEndSectionIndex(timeText.substring(0, indexOf));
                    courseSchedule.setWeekIndexList(timeText.substring(indexOf));
                    courseSchedule.setClassRoomName(classRoomName);
                    courseInstance.mergeCourseSchedule(courseSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }

    @Override
    public void parseHeader() {
        // Schedules from this page need no teacher, because the spans read in parseExtra give
        // none.
        this.ctInfo.getCtOption().setCsRequireTeacher(false);
    }


}
