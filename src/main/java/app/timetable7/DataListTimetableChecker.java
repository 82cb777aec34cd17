/*
 * Reports whether the page has a dataList element, and writes a parse result in both cases. When
 * dataList is present, code 100103 says that page lacks some courses and points to the grid view.
 * When it is absent, the generic no-data code 100100 is used.
 */
package app.timetable7;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

/**
 * 页面含 dataList 时课程不全，提示点击【 课表显示（课表形式）】
 */
public class DataListTimetableChecker extends BaseParser
{
	static
	{
		LoggerFactory.getLogger(DataListTimetableChecker.class);
	}

	@Override
	public boolean isPageValid()
	{
		final Element box = document.getElementById("dataList");
		if (box != null)
		{
			/** 提示点击一下 课表显示（课表形式），看到课表后再导入 */
			ctInfo.getParseResult().code = 100103;
			ctInfo.getParseResult().msg = "此页面课程不全！请点击上方：课表显示（课表形式），看到课表后，再导入";
		}
		else
		{
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期课表，看到课表后再导入";
		}

		return box != null;
	}
}
