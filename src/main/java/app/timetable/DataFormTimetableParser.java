/*
 * Reads a table under #dataForm in which each td.cell's id encodes a weekday and a starting
 * section, and its rowspan gives the length. Each cell is split on blank lines into course blocks,
 * and ScheduleLoopHelper.mergeAndAdvance moves the loop index after each block. Within a block,
 * each anchor is classified by the function named in its href: course name, teacher with week
 * text, or classroom.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import app.course.ScheduleLoopHelper;
import org.slf4j.LoggerFactory;

/**
 * @ClassName DataFormTimetableParser
 */
public class DataFormTimetableParser extends BaseParser {
	static {
		LoggerFactory.getLogger(DataFormTimetableParser.class);
	}

	@Override
	public boolean isPageValid() {
		if (document.select("#dataForm > table").first() != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请依次：教学管理系统 -> 学生端 -> 信息查询 -> 我的课表，课表展示完整后再导入！";
		return false;
	}
	@Override
	public void parseTermInfo() {
		Element trElement = document.select("#xnxq1 > option[selected]").first();
		if (trElement == null) return;
		ctInfo.getYearSemester().parseSemesterText(trElement.ownText().trim());
	}
	@Override
	public void parseExtra() {
		Iterator<Element> iterator = ScheduleHelper.selectInFirst(document, "#dataForm > table", "tbody > tr");
		while (iterator.hasNext()) {
			ArrayList<Element> tds = iterator.next().select("> td.cell");
			for (Element tdElement : tds) {
				// Cells with fewer than two links are treated as empty.
				if (tdElement.select("> a").size() < 2) continue;
				String id = tdElement.attr("id").trim();
				// The id's fifth character is the 1-based weekday and the rest is the 1-based
				// start section; e.g. id "xxxx312" gives dayIndex 2 and beginSectionIndex 11.
				int dayIndex = Integer.parseInt(id.substring(4, 5)) - 1;
				int beginSectionIndex = Integer.parseInt(id.substring(5)) - 1;

				// A cell without rowspan covers a single section, so begin and end are the same.
				int currentSpan = 1;
				if (tdElement.hasAttr("rowspan")) {
					currentSpan = Integer.parseInt(tdElement.attr("rowspan"));
				}
				String[] splits = ScheduleHelper.splitHtml(tdElement, "<br><br>");

				CourseInstance courseInstance;
				// A step of 1 is passed to the helper, and the helper's return value becomes the
				// next index.
				for (int i = 0; i < splits.length; i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, i, 1)) {
					courseInstance = new CourseInstance(ctInfo.getCtOption());
					CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());


					ParseUtils.setWeekdaySection(ciSchedule, dayIndex, beginSectionIndex, beginSectionIndex + currentSpan - 1);
					for (String split : splits[i].split("<br>")) {
						int pos1 = split.indexOf("<a href");
						if (pos1 < 0) continue;
						int pos2 = split.indexOf(")\">"), pos3 = split.indexOf("</a>");
						// The link text lies between ")\">" and "</a>". Any text after the anchor
						// is kept as remain, which is appended to the course name or used as the
						// week list.
						String temp = split.substring(pos2+3, pos3).trim();
						String remain = split.substring(pos3 + 4).trim();
						// The checks use > 0, so a marker found at position zero would not match.
						pos2 = split.indexOf("openKckb");
						// 课程名称
						if (pos2 > 0) courseInstance.setCourseName(temp + remain);

							// 老师姓名
						else if ((pos2 = split.indexOf("openJskb")) > 0) {
							ciSchedule.setTeacherName(temp.replace("（教师）",""));
							ciSchedule.setWeekIndexList(remain);
						}

							// 教室名称
						else if ((pos2 = split.indexOf("openCrkb")) > 0) {
							ciSchedule.setClassRoomName(temp);
						}


					}
					courseInstance.mergeCourseSchedule(ciSchedule);
				}

			}
		}
	}


}
