/*
 * Reads the arranged-timetable page inside kcb_container. The semester comes from the value
 * attribute of dqxnxq2. parseExtra sets the section count from the grid's row count. It then turns
 * each arranged item in the weekday cells into a course with one schedule, filled from the name,
 * teacher and room divs. A second pass reads the unscheduled cards in wpk-container, which give a
 * name, an id, weeks and a teacher but no weekday or sections. Each course is merged into the
 * course collection as soon as it is built.
 */
package parser.schedule2;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.text.SectionNumberParser;
import app.text.SplitUtil;

public class TimetableArrangeParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableArrangeParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kcb_container") != null) return true;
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
        // The first row is not counted as a section, so a grid of 13 rows gives 12 sections.
        ctInfo.setSectionCount(trs.size() - 1);

        for (int i = 1; i < trs.size(); i++) {
            Elements tds = trs.get(i).select("td[data-week]");
            // Rows with fewer than seven data-week cells are skipped.
            if (tds == null || tds.size() < 7) continue;
            // k only walks the cells; the weekday comes from the room text, not from the cell
            // position.
            for (int k = 0; k < tds.size(); k++) {
                Elements divItems = tds.get(k).select("div.mtt_arrange_item");

                for (Element divItem : divItems) {
                    Element nameElement = divItem.select("div.mtt_item_kcmc").first();
                    if (nameElement == null) continue;
                    String courseIdAndName = SplitUtil.collapse(nameElement.ownText().trim(), " ");
                    // After collapse with a single space, the first token is taken as the course
                    // id and the second as the name; later tokens are ignored.
                    String[] idNameSplit = courseIdAndName.split(" ");

                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    // A single token is used as the name alone and no id is set.
                    if (idNameSplit.length <= 1) {
                        courseInstance.setCourseName(idNameSplit[0].trim());
                    } else {
                        courseInstance.setCourseId(idNameSplit[0].trim());
                        // "Algorithms[2]" keeps only "Algorithms". A bracket at position 0 leaves
                        // the token whole.
                        int indexOfSquare = idNameSplit[1].lastIndexOf("[");
                        if (indexOfSquare > 0) {
                            courseInstance.setCourseName(
                                    idNameSplit[1].substring(0, indexOfSquare).trim());
                        } else {
                            courseInstance.setCourseName(idNameSplit[1].trim());
                        }
                    }

                    Element teacherElement = divItem.select("div.mtt_item_jxbmc").first();
                    if (teacherElement != null) {
                        courseInstance.setTeacherName(teacherElement.ownText().trim());
                    }

                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    // The schedule's teacher is copied from the course, so it is set only when a
                    // teacher div was found.
                    ciSchedule.setTeacherName(courseInstance.getTeacherName());

                    Element locationElement = divItem.select("div.mtt_item_room").first();
                    if (locationElement != null) {
                        // The room text must split on commas into at least three parts: weeks,
                        // weekday and sections, with an optional fourth part for the classroom.
                        String[] locationComponent = ScheduleHelper.splitOwnText(locationElement,
                                ",");
                        ciSchedule.setWeekIndexList(locationComponent[0]);
                        ciSchedule.setWeekdayIndex(locationComponent[1]);

                        String sectionText = locationComponent[2];
                        // Each key of SectionNumberParser is used as a replaceAll pattern and
                        // swapped for its mapped replacement, one key after another, before the
                        // section range is parsed.
                        for (String key : SectionNumberParser.keys) {
                            sectionText =
                                    sectionText.replaceAll(key, SectionNumberParser.replacements.get(key));
                        }

                        ciSchedule.setBeginEndSectionIndex(sectionText);

                        if (locationComponent.length > 3) {
                            ciSchedule.setClassRoomName(locationComponent[3]);
                        }
                    }

                    // A course without a room div is still merged, with a schedule that has only
                    // its teacher.
                    courseInstance.mergeCourseSchedule(ciSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
        // Cards for courses without a time slot live in a separate container; if it is absent this
        // pass does nothing.
        Element element = document.getElementsByClass("wpk-container").first();
        if (element != null) {
            Elements divCards = element.select("div.kbck-card-unset");
            for (int i = 0; i < divCards.size(); i++) {
                Elements divElements = divCards.get(i).children();
                if (divElements.size() > 0) {
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    // 课程名称/课程号
                    Elements textElements = divElements.get(0).getElementsByTag("span");
                    // A card needs at least two spans in its first block, the name and then the
                    // id; otherwise it is skipped.
                    if (textElements.size() >= 2) {
                        courseInstance.setCourseName(textElements.get(0).ownText());
                        courseInstance.setCourseId(textElements.get(1).ownText());
                    } else continue;
                    // 上课周次
                    if (divElements.size() >= 2) {
                        textElements = divElements.get(1).getElementsByTag("span");
                        // The second block is used only if its first span carries the weeks label;
                        // otherwise the whole card is dropped.
                        if (textElements.size() >= 2 && textElements.get(0).ownText().equals("上课周次")) {
                            ciSchedule.setWeekIndexList(textElements.get(1).ownText());
                        } else continue;
                    } else continue;
                    // 上课教师
                    if (divElements.size() >= 3) {
                        textElements = divElements.get(2).getElementsByTag("span");
                        // The third block must carry the teacher label, or the card is dropped
                        // even though its name and weeks were read.
                        if (textElements.size() >= 2 && textElements.get(0).ownText().equals("上课教师")) {
                            ciSchedule.setTeacherName(textElements.get(1).ownText());
                        } else continue;
                    } else continue;

                    // These schedules never get a weekday or a section range.
                    courseInstance.mergeCourseSchedule(ciSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }
}
