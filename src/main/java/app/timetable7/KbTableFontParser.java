/*
 * Parses the kbtable timetable, reading each dash-separated segment of every cell's kbcontent div
 * as one course. Here the week and section text sits on the second <br> line of a font whose title
 * contains 班级. parseExtra lifts that line into its own 周次(节次) font, wraps loose text as 课程 fonts
 * and reads the fonts by title. Each course, with one schedule whose weekday comes from the
 * column, is merged straight into the course list held by ctInfo. parseExtra expects isPageValid
 * to have found the table.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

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
public class KbTableFontParser extends BaseParser {

	static {
		org.slf4j.LoggerFactory.getLogger(KbTableFontParser.class);
	}

	@Override
	public boolean isPageValid() {
		Element table = document.getElementById("kbtable");
		if (table != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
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
		String ciText = "";
		String lineBreak = "<br>";
		ArrayList<Element> trList = document.getElementById("kbtable").getElementsByTag("tr");
		ArrayList<Element> tdList = null;
		Document aDiv = null;
		String html = "";
		Element elCourseName = null;
		Iterator<Element> itor = null;
		CourseInstance ci;
		CiSchedule cs;
		for (int row = 1; row < trList.size(); row++) {
			tdList = trList.get(row).getElementsByTag("td");
			if (tdList == null) {
				continue;
			}
			for (int col = 0; col < tdList.size(); col++) {
				el = tdList.get(col);
				kbContent = el.select("div.kbcontent").first();
				if (kbContent == null) {
					continue;
				}

				final String sp = "---------------------";
				arrContent = kbContent.html().split(sp);
				for (int idx = 0; idx < arrContent.length; idx++) {
					aDiv = Jsoup.parse(arrContent[idx]);
					// Segments without a font whose title contains 班级, or where that font has
					// fewer than two lines, yield no course.
					elCourseName = aDiv.select("font[title*=班级]").first();
					if (elCourseName != null) {
						String[] arr = elCourseName.html().split(lineBreak);
						if (arr.length >= 2) {
							// 第2行是周次(节次), 转成单独的 font
							ciText = arr[1];
							ciText = ciText.replace("</span>", "");
							aDiv.body().append("<font title=\"周次(节次)\">" + ciText + "</font><br>");
							elCourseName.remove();
						} else {
							continue;
						}
					} else {
						continue;
					}

					// Removing every <br> and adding one before each "<font title" gives one font
					// per line; bare lines are then wrapped as 课程 fonts.
					lines = aDiv.body().html().replaceAll(lineBreak, "")
							.replaceAll("<font title", "<br><font title").split(lineBreak);
					html = "";
					for (int i = 0; i < lines.length; i++) {
						lines[i] = lines[i].trim();
						if (lines[i].length() > 0) {
							if (lines[i].indexOf("<font title=") < 0) {
								html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(
										html, "<font title=\"课程\">"), lines[i], "</font>");
							} else {
								html = ParseUtils.newBuilderFrom(html).append(lines[i]).toString();
							}
						}
					}
					aDiv = Jsoup.parse(html);

					ci = new CourseInstance(ctInfo.getCtOption());
					cs = new CiSchedule(ctInfo.getCtOption());
					itor = ScheduleHelper.setWeekdayAndIterateTag(cs, col, aDiv, "font");
					while (itor.hasNext()) {
						el = itor.next();
						rowTitle = el.attr("title");

						if (rowTitle.equals("课程")) {
							ScheduleTextUtils.setCourseNameFromText(el, ci);
						} else if (rowTitle.equals("老师")) {
							ScheduleTextUtils.copyTeacherName(el, ci, cs);
						} else if (rowTitle.equals("周次(节次)")) {
							ciText = el.text().trim();
							int wiResult = ScheduleHelper.setWeekIndexListAndFind(ciText, ")", 0, cs, "[", 1);
							ScheduleTextUtils.setBeginEndSectionFromText(ciText, "节]", wiResult, cs);
						} else if (rowTitle.equals("上课地点")) {
							TimetableHelper.setClassRoomFromElement(el, cs);
						}
					}
					ci.mergeCourseSchedule(cs);
					ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
				}
			}
		}
	}
}
