/*
 * Parses a timetable page that needs only the galraTraCourseTable grid. parseCourses builds course
 * records from every griddata-even row and then every griddata-odd row in the whole document, and
 * composes two remark texts from the exam and enrolment columns. parseExtra then reads each grid
 * cell's title, matches its entries to those records by course name and merges a schedule into
 * each, recording entries it cannot match in the parse descriptions. parseTermInfo takes year and
 * term from index attributes of the semester calendar.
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
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * 解析含 galraTraCourseTable 的课表页面。
 */
public class GalraTraParser3 extends BaseParser {
	public static final Logger log = LoggerFactory.getLogger(GalraTraParser3.class);
	
	@Override
	public boolean isPageValid() {
		if(document.getElementById("galraTraCourseTable") == null) {
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
			return false;
		}
		return true;
	}

	@Override
	public void parseTermInfo() {
		Element xuenian_tab = document.getElementById("semesterCalendar_yearTb");
		if(xuenian_tab == null) {
			log.warn("can not find semesterCalendar_yearTb");
			return;
		}
		ArrayList<String> years = new ArrayList<String>();
		ArrayList<String> terms = new ArrayList<String>();
		
		// Each indexed cell's text is split on "-": the part before it goes to years and the part
		// after it to terms, which later supplies the year end.
		Elements arrs = xuenian_tab.select("td[index]");
		String[] fenge;
		for (Element e : arrs) {
			fenge = e.text().split("-");
			years.add(fenge[0]);
			terms.add(fenge[1]);
		}
		
		// indexOfYear is used as a list position, which follows the order in which the td[index]
		// cells appear, not the values of their index attributes.
		int indexOfYear = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
		
		ctInfo.getYearSemester().setCollegeYearBegin(years.get(indexOfYear));
		ctInfo.getYearSemester().setCollegeYearEnd(terms.get(indexOfYear));
		
		Element xueqi_val = document.getElementById("semesterCalendar_term");
		String xueqi_text;
		// The term index counts from zero, so 1 is added before normalizing; index 0 becomes "1".
		int xueqi_val_int = Integer.parseInt(xueqi_val.attr("index"));
		
		xueqi_text = SemesterAliases.normalize(String.valueOf(xueqi_val_int + 1));
		
		ctInfo.getYearSemester().setSemester(xueqi_text);
	}

	@Override
	public void parseCourses() {
		// Rows are selected from the whole document, not from one table.
		ArrayList<Element> eles = document.select("tr.griddata-even");
		eles.addAll(document.select("tr.griddata-odd"));
		
		Elements ancs;
		for (Element e : eles) {
			ancs = e.getElementsByTag("td");
			
			CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
			
			// The element returned by the course-id helper supplies the course name, and the
			// element returned by the credit helper below supplies the teacher name.
			courseInstance.setCourseName(ScheduleHelper.setCourseIdFromText(ancs.get(4), courseInstance, ancs, 2).text().trim());
			
			courseInstance.setCourseAttribute("修读类别：" + ancs.get(7).text().trim());
			
			courseInstance.setTeacherName(ScheduleHelper.setCreditFromText(ancs.get(3), courseInstance, ancs, 5).text().trim());
			
			// Course time reads "考试方式：" plus column 9, with "；考试时间：" and column 10 appended only
			// when column 10 is not empty.
			String otherInfo = ScheduleTextUtils.appendTextAndGet(ancs.get(9), new StringBuilder().append("考试方式："));
			
			String value = ancs.get(10).text().trim();
			if(value.length() > 0) {
				otherInfo = TimetableHelper.concatThreeStrings(otherInfo, "；考试时间：", value);
			}
			
			courseInstance.getRemark().setCourseTime(otherInfo);
			
			// Other info chains labelled columns 6, 8 and 11, then adds "；" and column 12 when it
			// is not empty, so each row needs at least 13 cells.
			StringBuilder builder = new StringBuilder().append("选课状态：");
			builder = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(ancs.get(6), builder), "；是否允许期中退课：");
			
			builder = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(ancs.get(8), builder), "；是否在线教学：");
			
			otherInfo = ScheduleTextUtils.appendTextAndGet(ancs.get(11), builder);
			
			value = ancs.get(12).text().trim();
			if(value.length() > 0) {
				otherInfo = TimetableHelper.concatThreeStrings(otherInfo, "；", value);
			}
			
			courseInstance.getRemark().setOtherInfo(otherInfo);
			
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
		
		Integer rowSpan_val_int;
		
		Integer week;
		
		Integer value1, value2;
		Integer begin, end;
		
		String nodeValueString;
		ArrayList<String> courses;
		ArrayList<String> locations;
		String course;
		String teacher;
		int teacherStart;
		CourseInstance courseInstance;
		String[] week_location;
		
		for (Element xueqi_box : xueqi_js) {
			// A cell without a rowspan attribute spans one section.
			if(xueqi_box.hasAttr("rowspan")) {
				rowSpan_val_int = ParseUtils.parseIntAttr(xueqi_box, "rowspan");	
			}
			else {
				rowSpan_val_int = 1;
			}
			
			nodeValueString = xueqi_box.attr("id");
			nodeValueString = nodeValueString.split("_")[0];
			value1 = TimetableHelper.parseIntFrom(nodeValueString, 2);
			value2 = value1;
			
			week = ParseUtils.divideBySectionCount(ctInfo, value2);
			value1 = TimetableHelper.sectionIndexOffset(ctInfo, week, value1);
			begin = value1;
			end = ParseUtils.adjustIndex(rowSpan_val_int, begin, 1);
			
			String[] tds_index0_preParse = TimetableHelper.splitAttrText(xueqi_box, "title", ";", ";");
			
			courses = new ArrayList<String>();
			locations = new ArrayList<String>();
			//title 中课程与周次教室成对出现
			for(value2 = 0; value2 < tds_index0_preParse.length - 1; ) {
				value1 = ParseUtils.addTrimmedToList(tds_index0_preParse[value2], courses, value2, 1);
				value2 = ParseUtils.addTrimmedToList(tds_index0_preParse[value1], locations, value2, 2);
			}
			for (value2 = 0; value2 < courses.size(); value2++) {
				nodeValueString = SplitUtil.collapse(courses.get(value2), " ");
				// Course and teacher come from the parentheses: "Math(01)(Li)" gives course "Math"
				// and teacher "Li" once ")" is removed.
				teacherStart = nodeValueString.lastIndexOf("(") + 1;
				course = nodeValueString.substring(0,teacherStart - 1);
				value1 = course.lastIndexOf("(");
				if(value1 > 0)
					course = course.substring(0,value1);
				teacher = nodeValueString.substring(teacherStart).replaceAll("\\)", "");
				
				courseInstance = ctInfo.getCourseInstanceJson().getCourseInstance(course);
				// An entry whose course is unknown is reported as "无法识别：" plus its raw text
				// instead of being dropped silently.
				if(courseInstance == null) {
					nodeValueString = ParseUtils.newBuilderFrom("无法识别：").append(courses.get(value2)).toString();
					ctInfo.getParseDesc().descriptions.add(nodeValueString);
					continue;
				}
				
				// chuang jian schedule
				CiSchedule ci = new CiSchedule(ctInfo.getCtOption());
				ci.setWeekdayIndex(week);
				ci.setBeginSectionIndex(begin);
				ci.setEndSectionIndex(end);
				ci.setTeacherName(teacher);
				
				week_location = locations.get(value2).replaceAll("\\(", "").replaceAll("\\)", "").split(",");
				ci.setWeekIndexList(week_location[0]);
				
				// Up to three comma parts are read, and the second and third are joined back with
				// a comma, so "(1-16,R1,R2)" gives weeks "1-16" and room "R1,R2"; any further
				// parts are not used.
				if(week_location.length > 1) {
					ci.setClassRoomName(week_location[1]);
					
					if(week_location.length > 2)
						ci.setClassRoomName(week_location[1] + "," + week_location[2]);
				}
				
				courseInstance.mergeCourseSchedule(ci);
			}
		}
	}
}
