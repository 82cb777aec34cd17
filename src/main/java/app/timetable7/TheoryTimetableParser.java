/*
 * Parses the semester theory timetable page. The page is accepted only when kbtable exists and the
 * page title contains 学期理论课表. Rows carry no section label here; each course segment states its own
 * range on a line containing ]节, which is wrapped in a 节次 font and handed to the schedule. The
 * weekday comes from the column index. Course names ending in P or O get an explanatory remark.
 * Finished courses go to ScheduleLoopHelper.mergeAndAdvance in the loop update.
 */
package app.timetable7;

import app.course.ScheduleLoopHelper;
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

/** 学期课表 */
public class TheoryTimetableParser extends BaseParser
{
	static
	{
		LoggerFactory.getLogger(TheoryTimetableParser.class);
	}

	@Override
	public boolean isPageValid()
	{
		Element box = document.getElementById("kbtable");
		if (box != null)
		{
			// A kbtable alone is not enough: without a title containing 学期理论课表, control falls
			// through to the failure result below.
			Element title = document.selectFirst("div.Nsb_r_title");

			if (title != null)
			{
				String str = title.text().trim();
				if (str.indexOf("学期理论课表") >= 0)
				{
					return true;
				}
			}

		}

		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据，请依次：" +
				"教务管理系统 -> 学期理论课表，看到课表后再导入";
		return false;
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
		// Only direct child rows and cells are taken, so tables nested inside course cells are not
		// miscounted as rows or columns.
		Elements trs = box.select("> tbody > tr");

		for (int a = 1; a < trs.size(); a++)
		{
			Element tr = trs.get(a);
			Elements tds = tr.select("> td");

			for (int b = 0; b < tds.size(); b++)
			{
				Element td = tds.get(b);
				/** 有课的单元格 */
				Element div = td.select("div.kbcontent").first();
				if (div != null)
				{
					/** 有周次，如果页面样式变了，那下面的代码就对不上了 */
					Element fontZhouCi = div.select("font[title='周次(节次)']").first();
					// Cells without a week font are skipped, so only cells carrying week data
					// produce courses.
					if (fontZhouCi != null)
					{
						String[] arrHtml2 = div.html().split("---------------------");
						int cnt = arrHtml2.length;
						CourseInstance ci;

						/** 每段课程解析后交给 ScheduleLoopHelper，并得到下一段的下标 */
						for (int i = 0; i < cnt; i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, i, 1))
						{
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

										/** [01]节 */
										if (arr[c].indexOf("]节") > 0)
										{
											/** 节次 */
											html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"节次\">"), arr[c], "</font>");
										}
										else
										{
											html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">"), arr[c], "</font>");
										}
									}
									else
									{
										html = ParseUtils.newBuilderFrom(html).append(arr[c]).toString();
									}
								}
							}

							Document doc2 = Jsoup.parse(html);
							ci = new CourseInstance(ctInfo.getCtOption());
							CiSchedule sche = new CiSchedule(ctInfo.getCtOption());

							// Sets the weekday from column b and yields the rebuilt fonts in
							// document order.
							Iterator<Element> it = ScheduleHelper.setWeekdayAndIterateTag(sche, b, doc2, "font");
							while (it.hasNext())
							{
								Element f = it.next();
								String title2 = f.attr("title");
								if (title2.equals("课程"))
								{
									ScheduleTextUtils.setCourseNameFromText(f, ci);
								}
								else if (title2.equals("老师"))
								{
									ScheduleTextUtils.copyTeacherName(f, ci, sche);
								}
								else if (title2.equals("周次(节次)"))
								{
									TimetableHelper.setWeekIndexFromElement(f, sche);
								}
								else if (title2.equals("节次"))
								{
									// The whole 节次 text goes to the schedule, which derives the
									// begin and end sections from it; without such a line the
									// segment has no section range.
									sche.setBeginEndSectionIndex(f.text().trim());
								}
								else if (title2.equals("教室"))
								{
									TimetableHelper.setClassRoomFromElement(f, sche);
								}
							}

							/** 课程名以 P 或 O 结尾时补充说明 */
							if (ci.getCourseName().endsWith("P"))
							{
								ci.getRemark().setOtherInfo("P表示部分调课");
							}
							if (ci.getCourseName().endsWith("O"))
							{
								ci.getRemark().setOtherInfo("O表示整体调课");
							}

							// The schedule is attached before the loop update passes ci on.
							ci.mergeCourseSchedule(sche);
						}
					}

				}
			}

		}
	}
}
