/*
 * Parses a timetable page whose rows are labelled by a th cell containing 第. Each row's section
 * range comes from that label instead of from the course text. isPageValid requires kbtable and
 * otherwise stores code 100100 with a message, and parseTermInfo passes the selected xnxq01id
 * element's text to the year-semester parser. For each qualifying row, parseExtra computes a
 * zero-based start and end section once. It then splits every div.kbcontent in the row's td cells
 * on the dashed line and builds one CourseInstance and CiSchedule per entry from its titled fonts,
 * handing each course on through ScheduleLoopHelper.mergeAndAdvance.
 */
package cyvavex.timetable;

import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.text.SectionNumberParser;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

/**
 * 课表解析 - 节次列（tr中的th）为“第xx节”形式的学期理论课表<br>
 */
public class SectionTimetableParser extends BaseParser {

	static{
		// The class logger is created when the class loads.
		LoggerFactory.getLogger(SectionTimetableParser.class);
	}
	
	@Override
	public boolean isPageValid() {
		if(document.getElementById("kbtable")==null){
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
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
		for(int i=1; i<trList.size(); i++){
			Element tr = trList.get(i);
			Elements ths = tr.getElementsByTag("th");
			// Rows without a th, or whose first th has no 第 in its own text, are not section rows
			// and are skipped.
			if(ths.isEmpty()) continue;
			String td_firstText = ths.first().ownText().trim();
			if(td_firstText.indexOf("第")<0) continue;
			
			Elements tds = tr.getElementsByTag("td");
			// Rows with fewer than seven td cells are skipped.
			if(tds==null || tds.size()<7) continue;
			
			// The label must yield at least one number, because get(0) follows without a check.
			List<Integer> sectionList = SectionNumberParser.parseNumbers(td_firstText);
			// Section numbers become zero-based: the first number and the item listItemFromEnd returns for
			// -1 are each lowered by one. A list [3, 4] gives start 2 and end 3.
			int startSection = sectionList.get(0)-1;
			int endSection = TimetableHelper.listItemFromEnd(sectionList, -1)-1;
			
			// The row's range is shared by all its cells, and each cell's column index j goes with
			// it to setSectionRange.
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
				// Each step hands the course built in the body to mergeAndAdvance, which returns
				// the next index.
				for(int iContent=0, hContent=contents.length; iContent<hContent; iContent=ScheduleLoopHelper.mergeAndAdvance(ctInfo, newCI, iContent, 1)){
					String content = contents[iContent];
					String[] contentPieces = content.split("<br>");
					String lastFontHTML = "";
					/* 组装font标签的HTML */
					for(int k=0; k<contentPieces.length; k++){
						contentPieces[k] = contentPieces[k].trim();
						if(contentPieces[k].length()<=0) continue;
						// Pieces containing 上课节次： are dropped, since this parser takes the section
						// range from the row label.
						if(contentPieces[k].indexOf("上课节次：")>=0) continue;
						
						// Bare text is taken as the course name and wrapped in a 课程 font, so it
						// can be read by title.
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
					// The row's range is set on the schedule before any font is read.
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
