/*
 * Parses a gridtable student timetable in one pass. parseCourses first maps each header period's
 * start and end time to its position, then reads each body row of the grid into a course record
 * and splits the row's time column into one schedule per line, turning times into section
 * positions through those maps. parseTermInfo takes the first option of the year and term selects.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * 解析 gridtable 形式的学生课表。
 */
public class GridTimetableParser extends BaseParser {
	//节次开始、结束时间 -> 节次序号
	public Map<String, Integer> beginSections;
	/**
	 * Keyed by end time in the same way as beginSections; both maps are rebuilt on every
	 * parseCourses call.
	 */
	public Map<String, Integer> endSections;
	
	static {
		LoggerFactory.getLogger(GridTimetableParser.class);
	}
	
	@Override
	public boolean isPageValid() {
		if(document.select("#contentDiv > div.grid > table.gridtable").first() == null) {
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 学生课表，课表展示完整后再导入。";
			return false;
		}
		return true;
	}

	@Override
	public void parseTermInfo() {
		// The first option is read whether or not it is the selected one.
		Element xuenian_val = document.selectFirst("#semesterCalendar_year > option");
		ctInfo.getYearSemester().setYearRange(xuenian_val.ownText());
		
		Element xueqi_val = document.selectFirst("#semesterCalendar_term > option");
		ctInfo.getYearSemester().setSemester(xueqi_val.ownText());
	}

	@Override
	public void parseCourses() {
		String nodeValString;
		Element nodeValue;
		int index;
		beginSections = new TreeMap<String, Integer>();
		endSections = new TreeMap<String, Integer>();
		
		ArrayList<Element> arrs = TimetableHelper.selectChildElements(document, "#contentDiv > table", "> thead > tr > th > font");
		String[] arr_begin_end;
		for(index = 0; index < arrs.size(); index++) {
			// A header such as "8:00-8:45" is split on "-", and times shorter than five characters
			// get a leading "0", so the key becomes "08:00"; the position in the header list is
			// the section number.
			arr_begin_end = ScheduleHelper.splitOwnText(arrs.get(index), "-");
			
			nodeValString = arr_begin_end[0].trim();
			if(nodeValString.length() < 5)
				nodeValString = ParseUtils.concat("0", nodeValString);
			beginSections.put(nodeValString, index);
			
			nodeValString = arr_begin_end[1].trim();
			if(nodeValString.length() < 5)
				nodeValString = ParseUtils.concat("0", nodeValString);
			endSections.put(nodeValString, index);
		}
		
		Element course_row;
		Elements ancs;
		
		Iterator<Element> allCourseTRs = ScheduleHelper.selectInFirst(document, "#contentDiv > div.grid > table.gridtable", "> tbody > tr");
		
		while (allCourseTRs.hasNext()) {
			course_row = allCourseTRs.next();
			ancs = course_row.getElementsByTag("td");
			
			// Rows with fewer than 14 cells are skipped, so every column read below exists.
			if(ancs.size() < 14)
				continue;
			
			CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
			
			StringBuilder builder = new StringBuilder();
			
			// The same builder is passed first to the text helper and then to the course-id
			// helper, in that order.
			nodeValue = ScheduleHelper.appendTextThenGet(ancs.get(1), builder, ".", ancs, 5);
			
			nodeValue = ScheduleTextUtils.setCourseIdFromBuilder(nodeValue, builder, courseInstance, ancs, 2);
			
			nodeValue = ScheduleHelper.setCourseNameFromText(nodeValue, courseInstance, ancs, 3);
			
			courseInstance.setCourseAttribute(nodeValue.ownText().trim());
			
			nodeValue = ScheduleHelper.setCreditFromText(ancs.get(4), courseInstance, ancs, 6);
			
			nodeValue = ScheduleTextUtils.setTeacherNameFromText(nodeValue, courseInstance, ancs, 12);
			
			// The cell's HTML keeps its <br> separators; the remark shows them as newlines, and
			// the split below yields one schedule line per piece, with empty pieces skipped.
			nodeValString = nodeValue.html().trim();
			
			courseInstance.getRemark().setCourseTime(nodeValString.replaceAll("<br>", "\n"));
			
			String[] rowsParse = nodeValString.split("<br>");
			for (String timeRow : rowsParse) {
				if(timeRow.length() <= 0)
					continue;
				
				index = 0;
				// Fields are single-space separated in the order teacher, weekday, section range,
				// weeks, room; e.g. "Li 3 08:00-09:35 1-16 R101" sets begin to
				// beginSections["08:00"] and end to endSections["09:35"].
				String[] rowCols = timeRow.split(" ");
				//教师 星期 节次 周次 教室
				CiSchedule ci = new CiSchedule(ctInfo.getCtOption());
				ci.setTeacherName(rowCols[index++].trim());
				ci.setWeekdayIndex(rowCols[index++].trim());
				
				rowCols[index] = rowCols[index].trim();
				String[] arr_section_begin_end = rowCols[index++].split("-");
				nodeValString = arr_section_begin_end[0].trim();
				// A time that is not in the map leaves that section index unset.
				if(beginSections.containsKey(nodeValString))
					ci.setBeginSectionIndex(beginSections.get(nodeValString));
				
				nodeValString = arr_section_begin_end[1].trim();
				if(endSections.containsKey(nodeValString))
					ci.setEndSectionIndex(endSections.get(nodeValString));
				
				ci.setWeekIndexList(rowCols[index++]);
				ci.setClassRoomName(rowCols[index++]);
				
				courseInstance.mergeCourseSchedule(ci);
			}
			
			if (ancs.size() > 13) {
				// Column 13 becomes the remark's other info.
				courseInstance.getRemark().setOtherInfo(ancs.get(13).text().trim());
			}
			
			ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
		}
	}
}
