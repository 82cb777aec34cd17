/*
 * Reads the course-name timetable page inside kcb_container. The page counts as valid only when a
 * teacher div with the bh-pull-left class is also present. The semester comes from the value
 * attribute of dqxnxq2. Each course-name div in the weekday cells becomes one course. Its teacher
 * and room are looked up inside that div, and its schedule is built from the room text.
 */
package parser.schedule2;

import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TimetableCourseParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableCourseParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kcb_container") != null &&
                document.select("div.mtt_item_jxbmc.bh-pull-left").first() != null) return true;
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 我的课表，" +
                "看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        String semester = document.getElementById("dqxnxq2").attr("value").trim();
        ctInfo.getYearSemester().setSemester(semester);
    }

    @Override
    public void parseExtra() {
        Element table = document.getElementById("kcb_container");
        Elements trs = table.getElementsByTag("tr");
        // Every row after the first counts as one section, so 13 rows give 12.
        ctInfo.setSectionCount(trs.size() - 1);

        for (int i = 1; i < trs.size(); i++) {
            Elements tds = trs.get(i).select("td[data-week]");
            // Rows with fewer than seven data-week cells are skipped.
            if (tds == null || tds.size() < 7) continue;
            for (int k = 0; k < tds.size(); k++) {
                Elements divItems = tds.get(k).select("div.mtt_item_kcmc");
                for (Element divItem : divItems) {
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    String courseName = divItem.ownText().trim();
                    // A trailing bracket part is dropped, so "Physics[1]" becomes "Physics"; a
                    // bracket at position 0 is kept.
                    int lastIndexOfSquareBracket = courseName.lastIndexOf("[");
                    if (lastIndexOfSquareBracket > 0) {
                        courseInstance.setCourseName(courseName.substring(0,
                                lastIndexOfSquareBracket));
                    } else {
                        courseInstance.setCourseName(courseName);
                    }
                    Element teacherElement = divItem.select("div.mtt_item_jxbmc").first();
                    if (teacherElement != null) {
                        // text() takes in the text of nested elements too, unlike the ownText used
                        // for the course name.
                        courseInstance.setTeacherName(teacherElement.text().trim());
                    }

                    ciSchedule.setTeacherName(courseInstance.getTeacherName());

                    // A course without a room div is skipped. Its text is weeks, then from "星期" on: weekday,
                    // sections and an optional classroom, separated by commas.
                    Element roomElement = divItem.select("div.mtt_item_room").first();
                    if (roomElement == null) continue;
                    String time = roomElement.text().trim();
                    int firstIndexOfXingQi = time.indexOf("星期");
                    // The text must contain "星期"; everything before it, untrimmed, becomes the
                    // weeks. For example, "1-16周 星期一,1-2节,A101" gives the weeks "1-16周 ", the
                    // weekday "星期一", the sections "1-2节" and the room "A101".
                    ciSchedule.setWeekIndexList(time.substring(0, firstIndexOfXingQi));
                    String[] places = time.substring(firstIndexOfXingQi).split(",");
                    ciSchedule.setWeekdayIndex(places[0]);
                    ciSchedule.setBeginEndSectionIndex(places[1]);

                    // A missing or blank third part leaves the classroom unset.
                    if (places.length > 2 && places[2].trim().length() > 0) {
                        ciSchedule.setClassRoomName(places[2].trim());
                    }

                    courseInstance.mergeCourseSchedule(ciSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }

        }
    }
}
