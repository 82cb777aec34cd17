/*
 * Builds course instances from a weekly grid timetable held in the element with id kbgrid_table_0.
 * All three overridden methods fetch that table through getTimetableTable, and isPageValid fails
 * with code 100100 when it is missing. parseExtra skips the two header rows and reads each
 * id-bearing cell, whose id gives the weekday. Each div.timetable_con in a cell becomes one course
 * instance with one schedule. Fields come from labelled entries in one of two markup variants, and
 * labels that are not recognised are ignored.
 */
package app.timetable.parse2;

import app.timetable.TimetableHelper;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class KbGridTimetableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbGridTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // The table is looked up again on every call rather than cached.
        if (getTimetableTable() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 信息查询 -> 学生课表查询，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The first h6.pull-left inside the title div holds the whole term text, which
        // parseSemesterText splits into year and semester.
        String termInfo = getTimetableTable().select("tbody div.timetable_title > h6.pull-left").first().text().trim();
        ctInfo.getYearSemester().parseSemesterText(termInfo);
    }

    @Override
    public void parseExtra() {
        Element table = getTimetableTable();

        // tr: 表格标题行、星期几行，td：节次和课程这一格
        Elements trs = table.select("tbody > tr");
        // Starting at 2 skips the title row and the weekday row.
        for (int i = 2; i < trs.size(); i++) {
            Elements tds = trs.get(i).select("td[id]");
            for (Element td : tds) {
                // id = 星期几 - 第几节课
                String[] wi = td.attr("id").split("-");
                int w = Integer.valueOf(wi[0]) - 1;

                for (Element div : td.select("div.timetable_con")) {
                    // 有 span[data-original-title] 元素的格式
                    if (div.select("span[data-original-title]").size() > 0) {
                        CourseInstance tbCi = new CourseInstance(ctInfo.getCtOption());
                        CiSchedule tbCs = new CiSchedule(ctInfo.getCtOption());

                        // 课程名称
                        // <span class="title" href="javascript:void(0);" data-toggle="tooltip" data-placement="top" title="" data-html="true" data-container="body" data-original-title="小学教育经典阅读">小学教育经典阅读&nbsp;</span>
                        Element nameTag = div.select("span.title").first();
                        // Some pages mark the name with u.title instead of span.title; if neither
                        // exists, the next line throws.
                        if (nameTag == null) { // (if span.title not found)
                            nameTag = div.select("u.title").first();
                        }
                        tbCi.setCourseName(nameTag.text().trim());

                        // 课程星期
                        tbCs.setWeekdayIndex(w);

                        // In this variant the label is the span's data-original-title attribute
                        // and the value is the text of the element right after it.
                        Iterator<Element> it = div.select("span[data-original-title]").iterator();
                        String remark = "";
                        while (it.hasNext()) {
                            Element p = it.next();
                            String val = p.nextElementSibling().text().trim();
                            String prop = p.attr("data-original-title");

                            // "(08-10节)(0-11周)" split on ")" gives "(08-10节" for the sections and
                            // "(0-11周" for the weeks; the leading "(" is passed on to the setters.
                            if (prop.equals("节/周")) { // (08-10节)(0-11周)
                                String[] sectionAndWeeks = val.split("\\)");
                                tbCs.setBeginEndSectionIndex(sectionAndWeeks[0].trim());
                                tbCs.setWeekIndexList(sectionAndWeeks[1].trim());
                            } else if (prop.equals("上课地点")) {
                                tbCs.setClassRoomName(val);
                            } else if (prop.equals("教师")) {
                                tbCs.setTeacherName(val);
                            } else if (prop.equals("学分")) {
                                tbCi.setCredit(val);
                            } else if (prop.equals("课程学时组成")) {
                                // Remark pieces are appended in the order the labels appear on the
                                // page, each prefixed with a full-width "；" and its label.
                                remark = TimetableHelper.concatThreeStrings(remark, "；课程学时组成：", val);
                            } else if (prop.equals("总学时")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；总学时：", val);
                            } else if (prop.equals("周学时")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；周学时：", val);
                            } else if (prop.equals("选课备注")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；选课备注：", val);
                            } else if (prop.equals("考核方式")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；考核方式：", val);
                            } else if (prop.equals("教学班名称")) {
                                // Unlike the other labels, this one has no leading "；", so it
                                // joins directly onto whatever remark text came before it.
                                remark = TimetableHelper.concatThreeStrings(remark, "教学班名称：", val);
                            } else if (prop.equals("教学班组成")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；教学班组成：", val);
                            }
                        }
                        // The remark is stored even when no remark label was found.
                        tbCi.getRemark().setOtherInfo(remark);

                        // Each div yields exactly one schedule, so a course spread over several
                        // cells reaches mergeCourseInstance as several separate instances.
                        tbCi.mergeCourseSchedule(tbCs);

                        ctInfo.getCourseInstanceJson().mergeCourseInstance(tbCi);
                    } else { // 其它格式：p 中的 span[title] 与 font
                        CourseInstance tbCi = new CourseInstance(ctInfo.getCtOption());
                        CiSchedule tbCs = new CiSchedule(ctInfo.getCtOption());

                        // 课程名称
                        Element nameTag = div.select("span.title").first();
                        if (nameTag == null) { // (if span.title not found)
                            nameTag = div.select("u.title").first();
                        }
                        tbCi.setCourseName(nameTag.text().trim());

                        // 课程星期
                        tbCs.setWeekdayIndex(w);

                        // In this variant each p is one labelled line: the title of its first span
                        // is the label and its direct font child holds the value.
                        Iterator<Element> it = div.select("p").iterator();
                        String remark = "";
                        while (it.hasNext()) {
                            Element p = it.next();
                            String prop = p.select("span").first().attr("title").trim(); // .glyphicon-book[title='课程学时组成']
                            String val = p.select(">font").first().text().trim();

                            // The value is split on ")" exactly as in the first variant: the first
                            // piece goes to the sections and the second to the weeks.
                            if (prop.equals("节/周")) { // (周一[02-05节]  {6-16周(双周)})
                                String[] sectionAndWeeks = val.split("\\)");
                                tbCs.setBeginEndSectionIndex(sectionAndWeeks[0].trim());
                                tbCs.setWeekIndexList(sectionAndWeeks[1].trim());
                            } else if (prop.equals("上课地点")) {
                                tbCs.setClassRoomName(val);
                            } else if (prop.equals("教师")) {
                                tbCs.setTeacherName(val);
                            } else if (prop.equals("学分")) {
                                tbCi.setCredit(val);
                            } else if (prop.equals("课程学时组成")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；课程学时组成：", val);
                            } else if (prop.equals("总学时")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；总学时：", val);
                            } else if (prop.equals("周学时")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；周学时：", val);
                            } else if (prop.equals("选课备注")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；选课备注：", val);
                            } else if (prop.equals("考核方式")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；考核方式：", val);
                            } else if (prop.equals("教学班名称")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "教学班名称：", val);
                            } else if (prop.equals("教学班组成")) {
                                remark = TimetableHelper.concatThreeStrings(remark, "；教学班组成：", val);
                            }
                        }
                        // This is the same sequence of steps as in the first variant, so a change
                        // to either branch usually needs matching in the other.
                        tbCi.getRemark().setOtherInfo(remark);

                        tbCi.mergeCourseSchedule(tbCs);

                        ctInfo.getCourseInstanceJson().mergeCourseInstance(tbCi);
                    }
                }
            }
        }

    }

    /**
     * Returns null when the id is absent, which isPageValid uses as its failure signal.
     */
    public Element getTimetableTable() {
        return document.getElementById("kbgrid_table_0");
    }
}
