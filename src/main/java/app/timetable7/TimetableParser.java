/*
 * Parses the timetable in the element with id timetable. isPageValid must find that element before
 * parseExtra runs, and parseTermInfo reads the selected xnxq01id option as the year-and-term text.
 * Each dash-separated segment of a cell's kbcontent div is normalised into one font per line:
 * loose text is wrapped as a 课程 font and lines naming xsks or tzdbh are dropped. The fonts are
 * then read by title into a course and a schedule. ScheduleLoopHelper.mergeAndAdvance receives
 * each course, and 教学楼 and 教室 texts are joined into the classroom name.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 课表解析器.
 */
public class TimetableParser extends BaseParser {

	static {
		org.slf4j.LoggerFactory.getLogger(TimetableParser.class);
	}

	@Override
	public boolean isPageValid() {
		Element table = document.getElementById("timetable");
		if (table != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 我的课表 -> 学期理论课表，看到课表后再导入";
		return false;
	}

	@Override
	public void parseTermInfo() {
		Element el = ScheduleTextUtils.getByAttributeValue(document,
				"xnxq01id", "selected", "selected", 0);
		final String yearTerm = el.text().trim();
		ctInfo.getYearSemester().parseSemesterText(yearTerm);
	}

	@Override
	public void parseExtra() {
		Element el = null;
		Element kbContent = null;
		String[] arrContent = null;
		String[] lines = null;
		String rowTitle = "";
		ArrayList<Element> trList = document.getElementById("timetable").getElementsByTag("tr");
		ArrayList<Element> tdList = null;
		Document aDiv = null;
		CourseInstance ci;
		CiSchedule cs;
		Iterator<Element> itor = null;
		String ciText = "";
		for (int row = 1; row < trList.size(); row++) {
			tdList = trList.get(row).getElementsByTag("td");
			if (tdList != null) {
				for (int col = 0; col < tdList.size(); col++) {
					el = tdList.get(col);
					kbContent = el.select("div.kbcontent").first();
					// Only cells containing a 周次(节次) font are parsed; the others hold no course
					// schedule.
					if (kbContent != null && kbContent.select("font[title='周次(节次)']").size() > 0) {
						rowTitle = "";
						final String sp = "---------------------";
						arrContent = kbContent.html().split(sp);
						// The increment sends the course built in the body to
						// ScheduleLoopHelper.mergeAndAdvance and takes its return value as the next
						// index.
						for (int idx = 0, length = arrContent.length;
								idx < length; idx = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, idx, 1)) {
							// 上课地点文本, 每门课单独拼接
							ciText = "";
							// Unlike the kbtable parsers, this splits before every "<font", titled
							// or not, so each font tag starts its own line.
							lines = arrContent[idx].replaceAll("<br>", "")
									.replaceAll("<font", "<br><font").split("<br>");
							arrContent[idx] = "";
							for (int i = 0; i < lines.length; i++) {
								lines[i] = lines[i].trim();
								// Lines carrying name="xsks" or name="tzdbh" are left out of the
								// rebuilt segment, so they never reach the font loop below.
								if (lines[i].length() > 0
										&& lines[i].indexOf("name=\"xsks\" ") < 0
										&& lines[i].indexOf("name=\"tzdbh\" ") < 0) {
									// A line without "<font " is bare text and becomes the course
									// name font.
									if (lines[i].indexOf("<font ") < 0) {
										arrContent[idx] = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(
												arrContent[idx], "<font title=\"课程\">"), lines[i], "</font>");
									} else {
										arrContent[idx] = ParseUtils.newBuilderFrom(arrContent[idx])
												.append(lines[i]).toString();
									}
								}
							}
							aDiv = Jsoup.parse(arrContent[idx]);
							ci = new CourseInstance(ctInfo.getCtOption());
							cs = new CiSchedule(ctInfo.getCtOption());
							itor = ScheduleHelper.setWeekdayAndIterateTag(cs, col, aDiv, "font");
							while (itor.hasNext()) {
								el = itor.next();
								rowTitle = el.attr("title");
								if (rowTitle.equals("课程")) {
									ScheduleTextUtils.setCourseNameFromText(el, ci);
								} else if (rowTitle.equals("教师")) {
									ScheduleTextUtils.copyTeacherName(el, ci, cs);
								} else if (rowTitle.equals("周次(节次)")) {
									final String weekText = el.text().trim();
									int wiResult = ScheduleHelper.setWeekIndexListAndFind(weekText, ")", 0, cs, "[", 1);
									ScheduleTextUtils.setBeginEndSectionFromText(weekText, "节]", wiResult, cs);
								} else if (rowTitle.equals("教学楼")) {
									// The first 教学楼 or 教室 text is taken as is; later ones are
									// added through the helpers with the "=>" separator.
									if (ciText.length() <= 0) {
										ciText = el.text().trim();
									} else {
										ciText = ScheduleTextUtils.appendTextAndGetAll(el, new StringBuilder(), "=>", ciText);
									}
								} else if (rowTitle.equals("教室")) {
									if (ciText.length() <= 0) {
										ciText = el.text().trim();
									} else {
										ciText = ScheduleTextUtils.appendTextAndGet(el, TimetableHelper.newBuilderOfTwo(ciText, "=>"));
									}
								}
							}
							// The room is set even when no location font was seen, in which case
							// the text is empty.
							cs.setClassRoomName(ciText);
							ci.mergeCourseSchedule(cs);
						}
					}
				}
			}
		}
	}
}
