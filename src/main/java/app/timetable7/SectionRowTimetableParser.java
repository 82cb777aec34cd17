/*
 * Parses a kbtable grid whose rows carry a section number in their header cell, turning each
 * course cell into course instances. The section range comes from the row header, the weekday from
 * the column index, and the course name, teacher, weeks and room from titled font tags rebuilt
 * from each cell segment. Each finished CourseInstance is handed to
 * ScheduleLoopHelper.mergeAndAdvance in the loop update instead of being stored here. parseExtra
 * uses kbtable without a null check, and isPageValid is the check that it exists.
 */
package app.timetable7;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.TimetableHelper;
import app.timetable.ParseUtils;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/** 节行课表 */
public class SectionRowTimetableParser extends BaseParser
{
	static
	{
		LoggerFactory.getLogger(SectionRowTimetableParser.class);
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
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
			return false;
		}
	}

	@Override
	public void parseTermInfo()
	{
		Element xnxq = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
		String t = xnxq.text().trim();

		ctInfo.getYearSemester().parseSemesterText(t);
	}

	@Override
	public void parseExtra()
	{
		Element box = document.getElementById("kbtable");
		Elements trs = box.getElementsByTag("tr");

		for (int a = 1; a < trs.size(); a++)
		{
			Element tr = trs.get(a);
	
			// Rows without a header cell, such as a remarks row, are skipped.
			if (tr.getElementsByTag("th").isEmpty()) continue;
			/** 第一列（节次）的数据 */
			String strRow1Th = tr.getElementsByTag("th").first().ownText().trim();

			/** 空行 */
			if (strRow1Th.length() > 0)
			{
				/** 节次不足4个字符时，重复一遍 */
				if (strRow1Th.length() < 4)
				{
					// Short labels are doubled so the fixed two-digit slicing below still works:
					// "01" becomes "0101", giving start and end section 0.
					strRow1Th = ParseUtils.concat(strRow1Th, strRow1Th);
				}

				Elements tds = tr.getElementsByTag("td");
				// A full week row needs at least seven day cells; narrower rows are ignored.
				if (tds != null && tds.size() >= 7)
				{
					// The first two digits are the start section and the rest the end, both made
					// zero-based: "0102" gives 0 and 1.
					int beginJieshu = Integer.parseInt(strRow1Th.substring(0, 2)) - 1;
					int endJieshu = Integer.parseInt(strRow1Th.substring(2)) - 1;

					for (int b = 0; b < tds.size(); b++)
					{
						Element td = tds.get(b);
						/** 有课的单元格 */
						Element div = td.select("div.kbcontent").first();
						if (div != null)
						{
							/** 有周次，如果页面样式变了，那下面的代码就对不上了 */
							Element fontZhouCi = div.select("font[title='周次(节次)']").first();
							// Cells without a week font are skipped entirely, so only cells
							// carrying week data produce courses.
							if (fontZhouCi != null)
							{
								String[] arrHtml2 = div.html().split("---------------------");
								int cnt = arrHtml2.length;
								CourseInstance ci;

								/** 每段课程解析后交给 ScheduleLoopHelper，并得到下一段的下标 */
								for (int i = 0; i < cnt; i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, i, 1))
								{
									// Each <br>-separated line becomes one piece; loose lines are
									// wrapped as 课程 fonts and font lines kept, so every value sits
									// under a titled font.
									String[] arr = arrHtml2[i].split("<br>");

									String html = "";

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

									Element doc2 = Jsoup.parse(html);
									ci = new CourseInstance(ctInfo.getCtOption());
									CiSchedule sche = new CiSchedule(ctInfo.getCtOption());

									// Every segment in the cell shares the row's section range,
									// with column b as the weekday.
									ParseUtils.setSectionRange(sche, beginJieshu, endJieshu, b);

									for (Element f : doc2.getElementsByTag("font"))
									{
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
											TimetableHelper.setWeekIndexFromElement(f, sche);
										}
										else if (title.equals("教室"))
										{
											TimetableHelper.setClassRoomFromElement(f, sche);
										}
									}

									// The schedule must be attached here, before the loop update
									// passes ci on.
									ci.mergeCourseSchedule(sche);
								}

							}

						}
					}
				}
			}

		}
	}
}
