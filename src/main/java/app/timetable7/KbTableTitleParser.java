/*
 * Reads courses from title attribute text rather than cell markup. Every div with a title inside
 * the cells of the kbTable table holds one or more course blocks written as key：value lines.
 * isPageValid requires both the kbTable and productPie elements, and parseExtra relies on that
 * check. Each block gives one course with one schedule, merged straight into the course list held
 * by ctInfo.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import app.dom.ScheduleTextUtils;

import org.jsoup.nodes.Element;

/**
 * 课表解析器.
 */
public class KbTableTitleParser extends BaseParser {

	static {
		org.slf4j.LoggerFactory.getLogger(KbTableTitleParser.class);
	}

	@Override
	public boolean isPageValid() {
		Element table = document.getElementById("kbTable");
		Element el = document.getElementById("productPie");
		if (table != null && el != null) {
			//产品饼形图
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据！请登录教务系统看到课表后，再导入";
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
		final String lineBreak = "\\n";
		Element kbContent = null;
		String[] arrContent = null;
		String[] arrText = null;
		ArrayList<Element> trList = document.getElementById("kbTable").getElementsByTag("tr");
		ArrayList<Element> tdList = null;
		ArrayList<Element> elList = null;
		for (int row = 1; row < trList.size(); row++) {
			tdList = trList.get(row).getElementsByTag("td");
			if (tdList == null || tdList.size() < 7) {
				continue;
			}
			for (int col = 0; col < tdList.size(); col++) {
				elList = tdList.get(col).select("div[title]");
				for (int idx2 = 0; idx2 < elList.size(); idx2++) {
					kbContent = elList.get(idx2);
					// Blank lines separate the course blocks in the title; each block is then
					// split into single lines.
					arrContent = kbContent.attr("title").trim().split("\\n\\n");
					for (String str : arrContent) {
						arrText = str.split(lineBreak);
						// Blocks with fewer than three lines are skipped.
						if (arrText.length < 3) {
							continue;
						}
						CiSchedule cs;
						CourseInstance ci;
						ci = new CourseInstance(ctInfo.getCtOption());
						cs = new CiSchedule(ctInfo.getCtOption());

						for (String text : arrText) {
							// The key and value are split at the full-width colon. Lines without
							// one are skipped, and any text after a second colon is dropped.
							String[] arr = text.split("：");
							if (arr.length < 2) {
								continue;
							}
							String key = arr[0].trim();
							String value = arr[1].trim();
							if (key.equals("课程名称")) {
								ci.setCourseName(value);
							} else if (key.equals("上课教师")) {
								cs.setTeacherName(value);
							} else if (key.equals("周次")) {
								cs.setWeekIndexList(value);
							} else if (key.equals("星期")) {
								cs.setWeekdayIndex(value);
							} else if (key.equals("节次")) {
								// The section text is split after two characters, so "0304"
								// becomes "03-04".
								cs.setBeginEndSectionIndex(value.substring(0, 2) + "-" + value.substring(2));
							} else if (key.equals("上课地点")) {
								cs.setClassRoomName(value);
							}
						}
						ci.mergeCourseSchedule(cs);
						ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
					}
				}
			}
		}
	}
}
