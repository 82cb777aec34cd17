/*
 * Recognises the English course table page by its toolbar title "Student Course Table" and its two
 * content tables. When all three are found, it returns true but stores code 100004 with a message
 * that the English version is not supported. Otherwise it stores code 100100 with a no-timetable
 * message and returns false.
 */
package app.timetable2;

import app.parse.BaseParser;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

public class EnglishTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(EnglishTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        final Element title = document.select("div#main > div.toolbar > div.toolbar-title > strong").first();
        final boolean valid1 = title != null && title.ownText().trim().equals("Student Course Table");

        if (valid1
                && document.select("#contentDiv > table").first() != null
                && document.select("#contentDiv > div.grid > table.gridtable").first() != null
        ) {
            ctInfo.getParseResult().code = 100004;
            ctInfo.getParseResult().msg = "暂不支持英文版的解析！请切换到中文版的教务系统后再导入！";
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> Courses -> Course Table，课表展示完整后再导入。";
        return false;
    }
}
