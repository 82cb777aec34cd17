/*
 * Parses the timetable in the element with id kbtable, reading one course per dash-separated
 * segment of each cell's kbcontent div. isPageValid must pass before parseExtra, which assumes the
 * table exists. parseTermInfo reads the selected xnxq01id option as the year-and-term text. In
 * each segment, loose text lines become 课程 fonts, and every font is then read by its title into a
 * course and a schedule. ScheduleLoopHelper.mergeAndAdvance receives each course, and location
 * text from 上课校区 and 教室 fonts is gathered per segment into the classroom name.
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
public class KbTableBlockParser extends BaseParser {

	static {
		org.slf4j.LoggerFactory.getLogger(KbTableBlockParser.class);
	}

	@Override
	public boolean isPageValid() {
		Element table = document.getElementById("kbtable");
		if (table != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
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
		ArrayList<Element> trList = document.getElementById("kbtable").getElementsByTag("tr");
		ArrayList<Element> tdList = null;
		Document aDiv = null;
		CourseInstance ci;
		CiSchedule cs;
		Iterator<Element> itor = null;
		String ciText = "";
		// Row 0 is skipped, so the first tr is treated as a header.
		for (int row = 1; row < trList.size(); row++) {
			tdList = trList.get(row).getElementsByTag("td");
			if (tdList != null) {
				for (int col = 0; col < tdList.size(); col++) {
					el = tdList.get(col);
					kbContent = el.select("div.kbcontent").first();
					// Cells with no 周次(节次) font hold no schedulable course and are skipped.
					if (kbContent != null && kbContent.select("font[title='周次(节次)']").size() > 0) {
						rowTitle = "";
						final String sp = "---------------------";
						arrContent = kbContent.html().split(sp);
						// The increment runs after the body, so ci is always the course built from
						// the current segment when it reaches ScheduleLoopHelper.mergeAndAdvance. Its
						// return value becomes the next index.
						for (int idx = 0; idx < arrContent.length;
								idx = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, idx, 1)) {
							// 上课地点文本, 每门课单独拼接
							ciText = "";
							// Dropping every <br> and then placing one before each "<font title"
							// leaves one font per line, with bare text such as a course name on
							// its own line. For example, "高数<br><font title=…>" becomes the lines
							// "高数" and "<font title=…>".
							lines = arrContent[idx].replaceAll("<br>", "")
									.replaceAll("<font title", "<br><font title").split("<br>");
							// The segment is rebuilt in place from the normalised lines, so blank
							// lines vanish and bare text is wrapped as a 课程 font.
							arrContent[idx] = "";
							for (int i = 0; i < lines.length; i++) {
								lines[i] = lines[i].trim();
								if (lines[i].length() > 0) {
									if (lines[i].indexOf("<font title") < 0) {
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
							// The column index col is what is handed over as the weekday source
							// for this schedule.
							itor = ScheduleHelper.setWeekdayAndIterateTag(cs, col, aDiv, "font");
							while (itor.hasNext()) {
								el = itor.next();
								rowTitle = el.attr("title");
								if (rowTitle.equals("课程")) {
									ScheduleTextUtils.setCourseNameFromText(el, ci);
								} else if (rowTitle.equals("老师")) {
									ScheduleTextUtils.copyTeacherName(el, ci, cs);
								} else if (rowTitle.equals("周次(节次)")) {
									final String weekText = el.text().trim();
									int wiResult = ScheduleHelper.setWeekIndexListAndFind(weekText, ")", 0, cs, "[", 1);
									ScheduleTextUtils.setBeginEndSectionFromText(weekText, "节]", wiResult, cs);
								} else if (rowTitle.equals("上课校区")) {
									// The first location fragment becomes the text as is; later
									// 上课校区 or 教室 fragments are added to it through the helpers
									// with the "=>" separator.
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
								} else if (rowTitle.equals("考核方式")) {
									ScheduleTextUtils.setCourseAttribute(el, ci);
								}
							}
							cs.setClassRoomName(ciText);
							ci.mergeCourseSchedule(cs);
							// A course name ending in P or O gets the matching note in its remark.
							// A name can end with only one of them, so at most one note is set.
							if (ci.getCourseName().endsWith("P")) {
								ci.getRemark().setOtherInfo("P表示部分调课");
							}
							if (ci.getCourseName().endsWith("O")) {
								ci.getRemark().setOtherInfo("O表示整体调课");
							}
						}
					}
				}
			}
		}
	}
}
