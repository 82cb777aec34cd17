/*
 * Reads a timetable page into course instances. isPageValid checks for the kbtable element and,
 * when it is absent, stores code 100100 and a message on the parse result. parseTermInfo passes
 * the value attribute of the selected xnxq01id element to the year-semester parser. parseExtra
 * walks the table: each cell's div.kbcontent is split on the dashed separator into entries, each
 * entry is rebuilt as a run of titled font tags and re-parsed with Jsoup, and the fonts fill a
 * CourseInstance and a CiSchedule. Each filled course is handed on through
 * ScheduleLoopHelper.mergeAndAdvance, and parseExtra reads kbtable without a null check, so it
 * depends on the page having passed isPageValid.
 */
package cyvavex.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.course.ScheduleLoopHelper;
import org.slf4j.LoggerFactory;

/**
 * 课表解析 - 针对“教务管理系统 -> 学期理论课表”<br>
 * 
 */
public class AdminTimetableParser extends BaseParser {

	static{
		// The class logger is created when the class loads.
		LoggerFactory.getLogger(AdminTimetableParser.class);
	}

	/**
	 * 检测页面是否有效<br>
	 */
	@Override
	public boolean isPageValid() {
		// Without the kbtable element nothing can be parsed, so the result gets error code 100100
		// and a message naming the page to open.
		if(document.getElementById("kbtable")==null){
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据，请依次：教务管理系统 -> 学期理论课表，看到课表后再导入";
			return false;
		}
		return true;
	}
	
	/**
	 * 解析学期信息<br>
	 */
	@Override
	public void parseTermInfo(){
		Element xnxqElement = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
		// The value attribute, not the option's visible text, is what parseSemesterText receives
		// here.
		String yearAndSemester = xnxqElement.attr("value").trim();
		ctInfo.getYearSemester().parseSemesterText(yearAndSemester);
	}
	
	/**
	 * 解析课表<br>
	 */
	@Override
	public void parseExtra() {
		Element table = document.getElementById("kbtable");
		Elements trList = table.getElementsByTag("tr");
		// The loop starts at 1, so the first tr is treated as a header row and never read.
		for(int i=1; i<trList.size(); i++){
			Element tr = trList.get(i);
			Elements tdList = tr.getElementsByTag("td");
			if(tdList==null) continue;
						
			for(int j=0; j<tdList.size(); j++){
				Element td = tdList.get(j);
				/* 检测是否有课，无则跳过 */
				int weekdayIndex = (j==0? 6: j-1);
				Element kbcontent = td.select("div.kbcontent").first();
				// Cells without div.kbcontent, or whose content has no 周次(节次) font, hold no course
				// and are skipped.
				if(kbcontent==null) continue;
				Elements zcElements = kbcontent.select("font[title='周次(节次)']");
				if(zcElements.size()<=0) continue;
				
				/* 采用分解式解析kbcontent */
				String contentHTML = kbcontent.html();
				// Courses sharing one cell are separated by this dashed line, and each piece
				// becomes its own CourseInstance.
				String[] contents = contentHTML.split("---------------------");
				CourseInstance newCI;
				// Each step passes the course built in the body to mergeAndAdvance, which returns
				// the next index.
				for(int iContent=0, hContent=contents.length; iContent<hContent; iContent=ScheduleLoopHelper.mergeAndAdvance(ctInfo, newCI, iContent, 1)){
					String content = contents[iContent];
					String[] contentPieces = content.split("<br>");
					
					String lastFontHTML = "";
					/* 组装font标签的HTML */
					for(int k=0; k<contentPieces.length; k++){
						contentPieces[k] = contentPieces[k].trim();
						// Blank pieces and pieces containing a link are dropped before the font
						// HTML is assembled.
						if(contentPieces[k].length()<=0 || contentPieces[k].indexOf("<a href")>=0) continue;					
						
						// A piece that is not already a titled font is taken as course text and
						// wrapped in a 课程 font, so all fields can be read by title. For example,
						// "Maths" is appended as <font title="课程">Maths</font>.
						if(contentPieces[k].indexOf("<font title=")<0){
							lastFontHTML = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(lastFontHTML, "<font title=\"课程\">"), contentPieces[k], "</font>");
						}
						else{
							lastFontHTML = ParseUtils.newBuilderFrom(lastFontHTML).append(contentPieces[k]).toString();
						}
					}
					
					/* 解析fontHTML */
					Document contentDoc = Jsoup.parse(lastFontHTML);
					newCI = new CourseInstance(ctInfo.getCtOption());
					CiSchedule newCS = new CiSchedule(ctInfo.getCtOption());
					// The schedule's weekday is set from weekdayIndex before any font is read.
					Iterator iterator = ScheduleHelper.setWeekdayAndIterateTag(newCS, weekdayIndex, contentDoc, "font");
					while(iterator.hasNext()){
						Element fontElement = (Element)iterator.next();
						String fontTitle = fontElement.attr("title");
						if(fontTitle.equals("课程")){
							ScheduleTextUtils.setCourseNameFromText(fontElement, newCI);
						}
						else if(fontTitle.equals("老师")){
							ScheduleTextUtils.copyTeacherName(fontElement, newCI, newCS);
						}
						else if(fontTitle.equals("周次(节次)")){
							String zcsj = fontElement.text().trim();
							// setWeekIndexListAndFind returns a position in the text. setBeginEndSectionFromText continues
							// from that position, so the sections are read after the weeks.
							int bitIndex = ScheduleHelper.setWeekIndexListAndFind(zcsj, ")", 0, newCS, "[", 1);
							ScheduleTextUtils.setBeginEndSectionFromText(zcsj, "节]", bitIndex, newCS);
						}
						else if(fontTitle.equals("教室")){
				    		TimetableHelper.setClassRoomFromElement(fontElement, newCS);
						}
					}

					//判断是否调课
					if(newCI.getCourseName().endsWith("P"))
						newCI.getRemark().setOtherInfo("P表示部分调课");
					if(newCI.getCourseName().endsWith("O"))
						newCI.getRemark().setOtherInfo("O表示整体调课");
								
					// The schedule is attached before the loop update passes newCI to
					// mergeAndAdvance.
					newCI.mergeCourseSchedule(newCS);
				}
				
			}
		}
	}
}
