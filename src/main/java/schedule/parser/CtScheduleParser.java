/*
 * Parses the grid timetable shown under the active first tab. isPageValid requires that grid,
 * otherwise it sets code 100100 and a guidance message; parseExtra assumes the grid exists, then
 * walks rows, day cells and course blocks, building one CourseInstance with one CiSchedule per
 * block and merging it into ctInfo's course collection.
 */
package schedule.parser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.text.SplitUtil;

/**
 * 穿越式课表解析。
 */
public class CtScheduleParser extends BaseParser {
	static {
		LoggerFactory.getLogger(CtScheduleParser.class);
	}

	@Override
	public boolean isPageValid() {
		if (getTimetableTable() != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据！您可以：数字化校园 -> 学生信息系统 -> 我的课表 -> 穿越式课表，课表展示完整后再导入。";
		return false;
	}

	@Override
	public void parseExtra() {
		Elements trList = getTimetableTable().select("> div");
		for (int i = 0; i < trList.size(); i++) {
			Element tr = trList.get(i);
			Elements tdList = tr.select("> div");
			// Rows with fewer than eight child divs are skipped; the first child is not a day
			// cell, hence j starts at 1.
			if (tdList == null || tdList.size() < 8) {
				continue;
			}
			// data-row_id is 1-based, so row 3 becomes section index 2; a non-numeric value throws
			// NumberFormatException.
			final int rowNumber = Integer.parseInt(tr.attr("data-row_id").trim()) - 1;
			for (int j = 1; j < tdList.size(); j++) {
				Element td = tdList.get(j);
				// 页面元素的dayIndex从1开始；
				final int dayIndex = Integer.parseInt(td.attr("data-col_id").trim()) - 1;
				Elements divList = td.select("> div.gridContent");
				for (Element div : divList) {
					CourseInstance course = new CourseInstance(ctInfo.getCtOption());
					String pValue;
					final CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
					ParseUtils.setSectionRange(schedule, rowNumber, rowNumber, dayIndex);
					Elements pList = div.select("> p");
					// First paragraph gives name and weeks, last gives teacher and room; blocks
					// with fewer than three are skipped unmerged.
					if (pList.size() < 3) {
						continue;
					}
					{
						Element p = pList.get(0);
						course.setCourseName(p.select("> span").last().ownText().trim());
						pValue = p.ownText().trim();
						schedule.setWeekIndexList(pValue);
					}
					{
						Element p = pList.last();
						pValue = SplitUtil.collapse(p.ownText().trim(), "\u3000");
						// First item is the teacher; a second, if present, is the classroom.
						String items[] = pValue.split("\u3000");
						schedule.setTeacherName(items[0]);
						if (items.length > 1) {
							schedule.setClassRoomName(items[1]);
						}
					}
					course.mergeCourseSchedule(schedule);
					ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
				}
			}
		}
	}

	public Element getTimetableTable() {
		Element tabElement = document.select("a#tab1").first();
		if (tabElement == null) {
			return null;
		}
		// The grid counts only while its tab link's parent has the active class.
		if (!tabElement.parent().hasClass("active")) {
			return null;
		}
		return document.select("#tab1GridDiv").first();
	}
}
