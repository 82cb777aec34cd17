/*
 * Parses the kbtable timetable cell by cell, where a cell's kbcontent div lists several courses
 * separated by <br>. parseExtra, which needs isPageValid to have found the table, wraps bare text
 * pieces as 课程 fonts and drops repeats of the piece just before. It then groups the fonts so that
 * each 课程 font opens a new course. Each group becomes one course with a schedule whose weekday is
 * the column index, and ScheduleLoopHelper.mergeAndAdvance receives each course in turn.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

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
public class KbTableBrParser extends BaseParser {

	static {
		org.slf4j.LoggerFactory.getLogger(KbTableBrParser.class);
	}

	@Override
	public boolean isPageValid() {
		Element table = document.getElementById("kbtable");
		if (table != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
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
		Element kbContent = null;
		String[] arrContent = null;
		Document aDiv = null;
		ArrayList<Element> trList = document.getElementById("kbtable").getElementsByTag("tr");
		ArrayList<Element> tdList = null;
		ArrayList<Element> elList = null;
		ArrayList<ArrayList<Element>> listList = null;
		for (int row = 1; row < trList.size(); row++) {
			tdList = trList.get(row).getElementsByTag("td");
			// Row 0 and any row with fewer than seven cells are skipped, so only full week rows
			// are read.
			if (tdList == null || tdList.size() < 7) {
				continue;
			}
			for (int col = 0; col < tdList.size(); col++) {
				kbContent = tdList.get(col).select("div.kbcontent").first();
				if (kbContent == null || kbContent.select("font[title='周次(节次)']").size() <= 0) {
					continue;
				}
				// Each non-blank <br> piece without a font title is bare text and is wrapped as a
				// 课程 font.
				arrContent = kbContent.html().split("<br>");
				for (int idx = 0; idx < arrContent.length; idx++) {
					if (arrContent[idx].indexOf("<font title=") < 0 && !arrContent[idx].trim().isEmpty()) {
						arrContent[idx] = TimetableHelper.appendTwoToString(
								ParseUtils.newBuilderFrom("<font title=\"课程\">"), arrContent[idx], "</font>");
					}
				}
				int idx = 0;
				String html = arrContent[idx];
				// Joins the pieces, keeping a piece only when it differs from the one before it,
				// so [A, A, B] gives A+B. Only adjacent repeats are dropped, so [A, B, A] keeps
				// all three.
				for (idx += 1; idx < arrContent.length; idx++) {
					//相邻2行的内容是不能相同的
					if (!(arrContent[idx].equals(arrContent[idx - 1]))) {
						html = ParseUtils.newBuilderFrom(html).append(arrContent[idx]).toString();
					}
				}
				aDiv = Jsoup.parse(html);
				elList = aDiv.getElementsByTag("font");
				listList = new ArrayList<>();
				ArrayList<Element> aList = null;
				// Fonts are grouped in order: a 课程 font closes the current group and starts
				// another, and any other font joins the current group. Each group therefore holds
				// one course name and the fonts after it.
				for (Element font : elList) {
					if (font.attr("title").equals("课程")) {
						//开始一个新课
						if (aList != null) {
							listList.add(aList);
						}
						aList = ScheduleHelper.listOf(font);
					} else {
						aList.add(font);
					}
				}
				// The last group has no following 课程 font to close it, so it is added after the
				// loop.
				if (aList != null) {
					listList.add(aList);
				}
				CourseInstance ci;
				CiSchedule cs;
				// There is one course per group. The increment passes the course just built to
				// ScheduleLoopHelper.mergeAndAdvance, whose return value is the next index.
				for (idx = 0; idx < listList.size(); idx = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, idx, 1)) {
					aList = listList.get(idx);
					ci = new CourseInstance(ctInfo.getCtOption());
					cs = new CiSchedule(ctInfo.getCtOption());
					cs.setWeekdayIndex(col);
					for (Element el : aList) {
						final String rowTitle = el.attr("title");
						if (rowTitle.equals("课程")) {
							ScheduleTextUtils.setCourseNameFromText(el, ci);
						} else if (rowTitle.equals("老师")) {
							ParseUtils.setTeacherFromElement(el, cs);
						} else if (rowTitle.equals("周次(节次)")) {
							final String ciText = el.text().trim();
							int wiResult = ScheduleHelper.setWeekIndexListAndFind(ciText, ")", 0, cs, "[", 1);
							ScheduleTextUtils.setBeginEndSectionFromText(ciText, "节]", wiResult, cs);
						} else if (rowTitle.equals("教室")) {
							TimetableHelper.setClassRoomFromElement(el, cs);
						}
					}
					// The remarks for the P and O suffixes are set before the schedule is merged.
					if (ci.getCourseName().endsWith("P")) {
						ci.getRemark().setOtherInfo("P表示部分调课");
					}
					if (ci.getCourseName().endsWith("O")) {
						ci.getRemark().setOtherInfo("O表示整体调课");
					}
					ci.mergeCourseSchedule(cs);
				}
			}
		}
	}
}
