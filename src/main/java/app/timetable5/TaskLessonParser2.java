/*
 * Parses a page that has both the galraTraCourseTable grid and the tasklesson gridtable, and
 * isPageValid rejects it if either is missing. parseCourses builds course records from the
 * tasklesson rows. parseExtra then reads each grid cell's title as course and week/room pairs,
 * skips suspended pairs and merges a schedule into the record found by course name, so it depends
 * on parseCourses running first. parseTermInfo copies the active year and term calendar cells when
 * they exist.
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
 * 解析 tasklesson 课程表格与 galraTraCourseTable 课表。
 */
public class TaskLessonParser2 extends BaseParser {
	public static final Logger log = LoggerFactory.getLogger(TaskLessonParser2.class);
	
	@Override
	public boolean isPageValid() {
		if(document.select("#galraTraCourseTable").first() == null 
			|| document.select("div#tasklesson > div.grid > table.gridtable").first() == null) {
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的 -> 我的课表，课表展示完整后再导入！";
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
		Element xueqi_tab = document.select("div#tasklesson > div.grid > table.gridtable").first();
		// Even rows are collected before odd rows.
		ArrayList<Element> eles = xueqi_tab.select("tr.griddata-even");
		eles.addAll(xueqi_tab.select("tr.griddata-odd"));
		
		Elements ancs;
		
		for (Element course_row : eles) {
			ancs = course_row.getElementsByTag("td");
			
			CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
			
			// ownText keeps only the element's direct text, so text in child elements is not part
			// of the course name.
			courseInstance.setCourseName(ScheduleHelper.setCourseIdFromText(ancs.get(6), courseInstance, ancs, 2).ownText().trim());
			
			StringBuilder builder = new StringBuilder();
			// The helper runs before the outer append, so anything it writes into builder comes
			// before the returned element's trimmed text.
			courseInstance.setCourseAttribute(builder.append(ScheduleHelper.appendTextThenGet(ancs.get(3), builder, ".", ancs, 4).text().trim()).toString());
			
			Element cell = ScheduleHelper.setCreditFromText(ancs.get(5), courseInstance, ancs, 7);
			
			cell = ScheduleTextUtils.setTeacherNameFromText(cell, courseInstance, ancs, 8);
			
			// The element returned by the teacher helper supplies the remark; empty text leaves it
			// unset.
			String value = cell.text().trim();
			if(value.length() > 0) {
				courseInstance.getRemark().setOtherInfo(value);
			}
			
			ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
		}
	}

	@Override
	public void parseExtra() {
		Element xueqi_tab = document.select("#galraTraCourseTable").first();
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
		ArrayList<String> weekRooms;
		String course;
		CourseInstance courseInstance;
		String[] week_location;
		
		for (Element xueqi_box : xueqi_js) {
			rowSpan_val = xueqi_box.attr("rowspan");
			
			nodeValueString = xueqi_box.attr("id");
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
			
			String[] tds_index0_preParse = TimetableHelper.splitAttrText(xueqi_box, "title", ";", ";");
			
			courses = new ArrayList<String>();
			weekRooms = new ArrayList<String>();
			
			// Entries are read in pairs, stepping by two; e.g. ["A(01) (Li)", "(1-8,R1)", "B
			// (Wang)", "(9停课)"] keeps only A, and a trailing entry without a partner is not read.
			for(value1 = 0; value1 < tds_index0_preParse.length - 1; value1+=2) {
				value2 = value1 + 1;
				//跳过停课的安排
				if((tds_index0_preParse[value2].endsWith("停课)"))) {
					continue;
				}
				
				courses.add(tds_index0_preParse[value1]);
				
				weekRooms.add(tds_index0_preParse[value2]);
			}
			for (value1 = 0; value1 < courses.size(); value1++) {
				nodeValueString = SplitUtil.collapse(courses.get(value1), " ");
				// The course is the text before the first space, with a trailing "(...)" removed
				// if it does not start the string; "Math(01) (Li)" gives "Math(01)" and then
				// "Math".
				value2 = nodeValueString.indexOf(" ");
				course = nodeValueString.substring(0,value2);
				
				value2 = course.lastIndexOf("(");
				if(value2 > 0)
					course = course.substring(0,value2);
				
				courseInstance = ctInfo.getCourseInstanceJson().getCourseInstance(course);
				// An entry naming no course of the task list is skipped.
				if(courseInstance == null)
					continue;
				
				// chuang jian schedule
				CiSchedule ci = new CiSchedule(ctInfo.getCtOption());
				ci.setWeekdayIndex(week);
				ci.setBeginSectionIndex(begin);
				ci.setEndSectionIndex(end);
				
				// Skipping the space and the "(" and dropping the last character turns "Math(01)
				// (Li)" into the teacher "Li".
				value2 = nodeValueString.indexOf(" ") + 2;
				ci.setTeacherName(nodeValueString.substring(value2,nodeValueString.length()-1));
				
				// Parentheses are removed and the rest is split on commas: the first part gives
				// the weeks and the second the room, and any further parts are not used.
				week_location = weekRooms.get(value1).replaceAll("\\(", "").replaceAll("\\)", "").split(",");
				ci.setWeekIndexList(week_location[0]);
				
				if(week_location.length > 1) {
					ci.setClassRoomName(week_location[1]);
				}
				
				courseInstance.mergeCourseSchedule(ci);
			}
		}
	}
}
