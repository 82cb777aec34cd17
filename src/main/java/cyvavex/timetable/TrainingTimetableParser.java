/*
 * Parses the timetable page reached through training management into course instances, taking
 * section ranges from row labels of the form 'a、b节'. isPageValid requires kbtable and otherwise
 * stores code 100100 and a message. parseTermInfo passes the selected xnxq01id element's text to
 * the year-semester parser. parseExtra reads only rows whose th label contains 节 and that have at
 * least seven td cells, and splits each div.kbcontent on the dashed separator. It turns each entry
 * into titled fonts and builds a CourseInstance and CiSchedule from them, handing each course on
 * through ScheduleLoopHelper.mergeAndAdvance.
 */
package cyvavex.timetable;

import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.course.ScheduleLoopHelper;
import org.slf4j.LoggerFactory;

/**
 * 课表解析 - 针对“培养管理 -> 学期理论课表”<br>
 * 
 */
public class TrainingTimetableParser extends BaseParser {

	static{
		// The class logger is created when the class loads.
		LoggerFactory.getLogger(TrainingTimetableParser.class);
	}
	
	@Override
	public boolean isPageValid() {
		if(document.getElementById("kbtable")==null){
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
			return false;
		}
		return true;
	}
	
	@Override
	public void parseTermInfo(){
		Element xnxqElement = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
		String yearAndSemester = xnxqElement.text().trim();
		ctInfo.getYearSemester().parseSemesterText(yearAndSemester);
	}
	
	@Override
	public void parseExtra() {
		Element table = document.getElementById("kbtable");
		Elements trList = table.getElementsByTag("tr");
		// Row 0 is skipped as a header.
		for(int i=1; i<trList.size(); i++){
			Element tr = trList.get(i);
			
			Elements ths = tr.getElementsByTag("th");
			if(ths.size()<=0) continue;
			String td_firstText = ths.first().ownText().trim();
			// Only rows whose first th has 节 in its own text are section rows.
			if(td_firstText.indexOf("节")<0) continue;
			
			Elements tds = tr.getElementsByTag("td");
			// Rows with fewer than seven td cells are skipped.
			if(tds==null || tds.size()<7) continue;
			
			// The label has 节 removed and is split on 、; the first two numbers, each lowered by
			// one, give a zero-based range. For example, '1、2节' gives pieces [1, 2], start 0 and
			// end 1. A piece that is not an integer makes parseInt throw.
			String[] pieces = td_firstText.replace("节", "").split("、");
			int startSection = Integer.parseInt(pieces[0])-1;
			int endSection = Integer.parseInt(pieces[1])-1;
			// Every cell in the row shares the same range, and j is passed with it to
			// setSectionRange.
			for(int j=0; j<tds.size(); j++){
				Element td = tds.get(j);
				Element kbcontent = td.select("div.kbcontent").first();
				if(kbcontent==null) continue;
				
				Elements zcElements = kbcontent.select("font[title='周次(节次)']");
				if(zcElements.size()<=0) continue;
				
				/* 采用分解式解析kbcontent */
				String contentHTML = kbcontent.html();
				// Each dashed-line separated entry becomes one course.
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
						if(contentPieces[k].length()<=0) continue;						
						
						// Bare text is taken as the course name and wrapped in a 课程 font.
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
					// The row's range is set on the schedule before the fonts are read.
					ParseUtils.setSectionRange(newCS, startSection, endSection, j);
					Elements fontList = contentDoc.getElementsByTag("font");
					for(int k=0,l=fontList.size(); k<l; k++){
						Element fontElement = fontList.get(k);
						String fontTitle = fontElement.attr("title");
						if(fontTitle.equals("课程")){
							ScheduleTextUtils.setCourseNameFromText(fontElement, newCI);
						}
						else if(fontTitle.equals("老师")){
							ScheduleTextUtils.copyTeacherName(fontElement, newCI, newCS);
						}
						else if(fontTitle.equals("周次(节次)")){
				    		TimetableHelper.setWeekIndexFromElement(fontElement, newCS);
						}
						else if(fontTitle.equals("教室")){
				    		TimetableHelper.setClassRoomFromElement(fontElement, newCS);
						}
					}
					newCI.mergeCourseSchedule(newCS);
				}				
			}
		}
	}
}
