/*
 * Reads the semester timetable grid (the element with id kbtable) and turns every course cell into
 * course instances stored in ctInfo. isPageValid checks that the table exists, and parseExtra then
 * uses it without a null check; parseTermInfo reads the selected term separately. Each cell is
 * split into course segments, and each segment is rebuilt into titled font tags. Those tags fill
 * one CourseInstance and one CiSchedule, whose weekday comes from the cell's column. The week text
 * is cut out of the class-name font rather than read from a ready-made week font.
 */
package app.timetable7;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.TimetableHelper;
import app.timetable.ParseUtils;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/** 班级课表 */
public class ClassTimetableParser extends BaseParser
{
	static
	{
		LoggerFactory.getLogger(ClassTimetableParser.class);
	}

	@Override
	public boolean isPageValid()
	{
		Element box = document.getElementById("kbtable");
		if (box != null)
		{
			return true;
		}
		else
		{
			// Failure is reported through the shared parse result: code 100100 plus a hint telling
			// the user how to reach the theory timetable page.
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
			return false;
		}
	}

	@Override
	public void parseTermInfo()
	{
		// Picks the option of the xnxq01id select that carries selected="selected"; its trimmed
		// text is handed to the semester parser.
		Element xnxq = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
		String t = xnxq.text().trim();

		ctInfo.getYearSemester().parseSemesterText(t);
	}

	@Override
	public void parseExtra()
	{
		Element box = document.getElementById("kbtable");
		Elements trs = box.getElementsByTag("tr");

		// Row 0 is the header, so scanning starts at 1; the cell index b is the column and later
		// becomes the weekday.
		for (int a = 1; a < trs.size(); a++)
		{
			Element tr = trs.get(a);
			Elements tds = tr.getElementsByTag("td");
			if (tds != null)
			{
				for (int b = 0; b < tds.size(); b++)
				{
					Element td = tds.get(b);
					/** 有课的单元格 */
					Element div = td.select("div.kbcontent").first();
					if (div != null)
					{
						// One cell may hold several courses separated by a dash line; each piece
						// is parsed as its own small document.
						String[] segments = div.html().split("---------------------");
						Document segmentDocument;
						for (String segment : segments)
						{
							segmentDocument = Jsoup.parse(segment);

							Element classFont = segmentDocument.select("font[title*=班级]").first();
							if (classFont != null)
							{
								// The class font holds the class name and, after a <br>, the week
								// text; with fewer than two parts there is no week text and the
								// segment is dropped.
								String[] classParts = classFont.html().split("<br>");
								if (classParts.length < 2)
								{
									segmentDocument = null;
								}
								else
								{
									String weekText = classParts[1].replace("</span>", "");

									// Moves the week text into its own font titled 周次(节次) and
									// removes the class font, so the title dispatch below sees
									// week data instead of class text.
									segmentDocument.body().append("<font title=\"周次(节次)\">" + weekText + "</font><br>");
									classFont.remove();

									// Strips every <br>, then puts one before each font tag, so
									// the split yields one piece per font plus loose text:
									// "Math<font title=…>X</font>" becomes "Math" and the font.
									String[] arr = segmentDocument.body().html().replaceAll("<br>", "").replaceAll("<font title", "<br><font title").split("<br>");

									String html = "";
									// Loose text is wrapped as a 课程 font and font pieces pass
									// through unchanged, so every value ends up under a titled
									// font.
									for (int c = 0; c < arr.length; c++)
									{
										arr[c] = arr[c].trim();
										if (arr[c].length() > 0)
										{
											/** 补充必要的 html标签，供后面 element 提取文本使用，比如<font title="教室"> */

											if (arr[c].indexOf("<font title=") < 0)
											{
												/** 没有 font */
												html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">"), arr[c], "</font>");
											}
											else
											{
												html = ParseUtils.newBuilderFrom(html).append(arr[c]).toString();
											}
										}
									}

									segmentDocument = Jsoup.parse(html);
								}
							}
							else
							{
								segmentDocument = null;
							}

							if (segmentDocument != null)
							{
								CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
								CiSchedule sche = new CiSchedule(ctInfo.getCtOption());

								// Sets the schedule weekday from column b and yields the segment's
								// font elements; each title routes its text to the course name,
								// teacher, weeks and sections, or location.
								Iterator<Element> it = ScheduleHelper.setWeekdayAndIterateTag(sche, b, segmentDocument, "font");
								while (it.hasNext())
								{
									Element f = it.next();

									String title = f.attr("title");
									if (title.equals("课程"))
									{
										ScheduleTextUtils.setCourseNameFromText(f, ci);
									}
									else if (title.equals("老师"))
									{
										ScheduleTextUtils.copyTeacherName(f, ci, sche);
									}
									else if (title.equals("周次(节次)"))
									{
										String text = f.text().trim();
										// The week setter runs first, and its return value is
										// passed to the section setter along with the same text.
										ScheduleTextUtils.setBeginEndSectionFromText(text, "节]", ScheduleHelper.setWeekIndexListAndFind(text, ")", 0, sche, "[", 1), sche);
									}
									else if (title.equals("上课地点"))
									{
										TimetableHelper.setClassRoomFromElement(f, sche);
									}
								}

								// The schedule is attached to the course before the course is
								// merged into the shared course list in ctInfo.
								ci.mergeCourseSchedule(sche);

								ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
							}
						}

					}
				}
			}
		}
	}
}
