/*
 * Reads a timetable page in two passes. parseCourses builds course records from the rows of the
 * table that follows a bold "课程列表:" heading. parseExtra reads the cells of the galraTraCourseTable
 * grid and attaches each cell's time slots to those records, found by course name, so it only has
 * effect after parseCourses has merged the courses into ctInfo. isPageValid requires both tables,
 * and parseTermInfo copies the active year and term cells of the semester calendar when they
 * exist.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * 解析“课程列表”表格与 galraTraCourseTable 课表。
 */
public class CourseListParser extends BaseParser {
	public static final Logger log = LoggerFactory.getLogger(CourseListParser.class);
	
	@Override
	public boolean isPageValid() {
		// A page missing either the grid or the course table fails with code 100100 and a message
		// telling the user to query the timetable first.
		if(document.getElementById("galraTraCourseTable") == null 
			|| getCourseTable() == null) {
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
			return false;
		}
		return true;
	}
	
	@Override
	public void parseTermInfo() {
		String cv_year, cv_term;
		Element cv_year_val;
		Element cv_term_val;
		
		cv_year_val = document.getElementById("semesterCalendar_yearTb");
		// A missing calendar table or a missing active cell leaves the year unset instead of
		// failing; the term below is handled the same way.
		if(cv_year_val != null)
			cv_year_val = cv_year_val.select("td.ui-state-active").first();
		if(cv_year_val != null) {
			cv_year = cv_year_val.ownText();
			ctInfo.getYearSemester().setYearRange(cv_year);
		}
		
		cv_term_val = document.getElementById("semesterCalendar_termTb");
		if(cv_term_val != null)
			cv_term_val = cv_term_val.select("td.ui-state-active > span").first();
		if(cv_term_val != null) {
			cv_term = cv_term_val.ownText();
			ctInfo.getYearSemester().setSemester(cv_term);
		}
	}

	@Override
	public void parseCourses() {
		Element xueqi_tab = getCourseTable();
		// Even rows are collected before odd rows, so courses are merged in that order rather than
		// in page order; this relies on isPageValid having found the table.
		ArrayList<Element> eles = xueqi_tab.select("tr.griddata-even");
		eles.addAll(xueqi_tab.select("tr.griddata-odd"));
		
		Elements ancs;
		Element cell;
		String value;
		
		for (Element e : eles) {
			ancs = e.getElementsByTag("td");
			
			CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
			
			// Each helper gets the current cell, the row's cells and a column index, and returns
			// the element passed to the next call; the last returned element's text becomes the
			// remark.
			cell = ScheduleHelper.setCourseIdFromText(ancs.get(4), courseInstance, ancs, 2);
			
			cell = ScheduleHelper.setCourseNameFromText(cell, courseInstance, ancs, 3); 
			
			cell = ScheduleHelper.setCreditFromText(cell, courseInstance, ancs, 5);
			
			cell = ScheduleTextUtils.setTeacherNameFromText(cell, courseInstance, ancs, 6);
			
			value = cell.text().trim();
			// Empty text leaves the remark's other info unset.
			if(value.length() > 0) {
				courseInstance.getRemark().setOtherInfo(value);
			}
			
			
			ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
		}
	}

	@Override
	public void parseExtra() {
		Element xueqi_tab = document.getElementById("galraTraCourseTable");
		ArrayList<Element> xueqi_js = TimetableHelper.setSectionCountAndSelectByClass(xueqi_tab, "tbody tr", ctInfo, "infoTitle");
		
		if(xueqi_js == null || xueqi_js.size() == 0) {
			log.warn("can not find td-infoTitle");
			return;
		}
		
		String rowSpan_val;
		Integer rowSpan_val_int;
		
		Integer week;
		
		Integer value1, value2;
		Integer begin, end;
		
		String nodeValueString;
		ArrayList<String> courses;
		ArrayList<String> prices;
		ArrayList<String> locations;
		String course;
		int teacherStart;
		CourseInstance courseInstance;
		String[] week_location;
		
		for (Element xueqi_box : xueqi_js) {
			rowSpan_val = xueqi_box.attr("rowspan");
			
			nodeValueString = xueqi_box.attr("id");
			// Only the id prefix before the first underscore is read; the number taken from it
			// gives both the weekday and the first section of the cell.
			nodeValueString = nodeValueString.split("_")[0];
			value1 = TimetableHelper.parseIntFrom(nodeValueString, 2);
			
			// An absent rowspan attribute gives an empty string and means the cell spans one
			// section.
			rowSpan_val_int = rowSpan_val.isEmpty() ? 1 : Integer.parseInt(rowSpan_val);
			
			value2 = value1;
			week = ParseUtils.divideBySectionCount(ctInfo, value2);
			value1 = TimetableHelper.sectionIndexOffset(ctInfo, week, value1);
			begin = value1;
			end = ParseUtils.adjustIndex(rowSpan_val_int, begin, 1);
			
			// The title attribute holds the cell's entries, separated by semicolons.
			String[] tds_index0_preParse = TimetableHelper.splitAttrText(xueqi_box, "title", ";", ";");
			
			courses = new ArrayList<String>();
			prices = new ArrayList<String>();
			locations = new ArrayList<String>();
			// Entries come as a course followed by either a week/room item or an extra item and
			// then the week/room item; e.g. ["A(01)(Li)", "x", "(1-8,R1)"] takes the three-item
			// branch because "x" has no digit before a comma, while ["A(01)(Li)", "(1-8,R1)"]
			// takes the two-item branch with an empty price.
			for(value2 = 0; value2 < tds_index0_preParse.length - 1; ) {
				courses.add(tds_index0_preParse[value2]);
				value1 = value2 + 1;
				
				//第二项不像“周次,教室”时，周次教室在第三项
				if(value2 + 2 < tds_index0_preParse.length && !tds_index0_preParse[value1].matches(".*[0-9]+.*,.*")) {
					prices.add(tds_index0_preParse[value1]);
					locations.add(tds_index0_preParse[value2 + 2]);
					value2 += 3;
				}
				else {
					prices.add("");
					locations.add(tds_index0_preParse[value1]);
					value2 += 2;
				}
			}
			for (value2 = 0; value2 < courses.size(); value2++) {
				nodeValueString = SplitUtil.collapse(courses.get(value2), " ");
				// The teacher starts after the last "(" and the course is the text before it, with
				// one more trailing "(...)" removed if it does not start the string; e.g.
				// "Math(01)(Li)" gives teacherStart 9 and course "Math".
				teacherStart = nodeValueString.lastIndexOf("(") + 1;
				course = nodeValueString.substring(0,teacherStart - 1);
				value1 = course.lastIndexOf("(");
				if(value1 > 0)
					course = course.substring(0,value1);
				
				courseInstance = ctInfo.getCourseInstanceJson().getCourseInstance(course);
				// An entry naming no course of the course list is skipped.
				if(courseInstance == null)
					continue;
				
				// chuang jian schedule
				CiSchedule ci = new CiSchedule(ctInfo.getCtOption());
				ScheduleHelper.setDayAndSections(week, ci, begin, end);
				
				// The collapsed entry and the teacher start index are passed on with ")" as the
				// pattern to replace by an empty string.
				ScheduleTextUtils.setTeacherNameReplaced(nodeValueString, teacherStart, "\\)", "", ci);
				
				// Parentheses are removed and the rest is split on commas, e.g. "(1-16,R101)"
				// gives weeks "1-16" and room "R101"; any parts after the second are not used.
				week_location = locations.get(value2).replaceAll("\\(", "").replaceAll("\\)", "").split(",");
				ci.setWeekIndexList(week_location[0]);
				
				if(week_location.length > 1) {
					ci.setClassRoomName(week_location[1]);
				}
				
				courseInstance.mergeCourseSchedule(ci);
			}
		}
	}
	
	/**
	  * 获取“课程列表:”标题后的课程表格
	  */
	public Element getCourseTable() {
		// Each missing step returns null; getElementsByTag also matches the sibling itself, so a
		// sibling that is itself a table is returned directly.
		Element xueqi_header = document.select("strong:matches(课程列表:)").first();
		if(xueqi_header == null)
			return null;
		Element xueqi_tab = xueqi_header.nextElementSibling();
		if(xueqi_tab == null)
			return null;
		xueqi_tab = xueqi_tab.getElementsByTag("table").first();
		
		return xueqi_tab;
	}
}
